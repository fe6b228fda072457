/*
 * Gives the current wall-clock time in whole seconds, dropping the milliseconds.
 */
package app.config.throttle;

public final class UnixTimeSource implements AiFragment {
    @Override
    public final long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
