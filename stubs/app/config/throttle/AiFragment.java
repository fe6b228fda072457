// Stand-in for a Yandex AppMetrica internal (time provider).
package app.config.throttle;

public interface AiFragment {
    long currentSeconds();
}
