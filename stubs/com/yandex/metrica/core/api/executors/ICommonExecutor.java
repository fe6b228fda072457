// Stand-in for a Yandex AppMetrica internal (ICommonExecutor).
package com.yandex.metrica.core.api.executors;

public interface ICommonExecutor {
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delayMillis);
}
