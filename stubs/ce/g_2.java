// Stand-in for a Yandex AppMetrica internal (SafeRunnable).
package ce;

public abstract class g_2 implements Runnable {
    public abstract void a() throws Throwable;

    @Override
    public void run() {
        try {
            a();
        } catch (Throwable ignored) {
        }
    }
}
