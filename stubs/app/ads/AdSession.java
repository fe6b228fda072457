// Stand-in for a Google Mobile Ads SDK internal (interruptible ad task).
package app.ads;

public abstract class AdSession {
    public Thread thread;

    public static void bindThread(AdSession session, Thread thread) {
        session.thread = thread;
    }

    public abstract void execute();
}
