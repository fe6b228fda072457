// Stand-in for a Yandex AppMetrica internal (delayed activation barrier runnable).
package jobs;

public class WaitRunnable implements Runnable {
    public WaitRunnable(int kind, Object owner, Object callback) {
    }

    @Override
    public void run() {
    }
}
