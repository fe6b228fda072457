// Stand-in for a Yandex AppMetrica internal (source of a throttled task).
package app.config.throttle;

public class StoryFragment {
}
