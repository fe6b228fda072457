/*
 * Runnable that passes the owning runner's payload, read when run rather than when constructed, to
 * that runner's dispatch method.
 */
package app.ads;

public final class ActionRunnable implements Runnable {
	public final AdTaskRunner owner;

	public ActionRunnable(AdTaskRunner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AdTaskRunner runner = this.owner;
		runner.dispatch(runner.payload);
	}
}
