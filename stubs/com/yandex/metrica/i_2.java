// Stand-in for a Yandex AppMetrica internal (task holder).
package com.yandex.metrica;

public abstract class i_2 {
    public Task b;

    public interface Task {
        void a();
    }
}
