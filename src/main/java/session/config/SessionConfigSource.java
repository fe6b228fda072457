package session.config;

import continuations.SuspendContinuation;
import time.TimeSpan;

/**
 * Source of session settings: a suspending fetch plus three nullable getters.
 */
public interface SessionConfigSource {

    Object fetchConfigs(SuspendContinuation continuation);

    TimeSpan getSessionRestartTimeout();

    Boolean getSessionEnabled();

    Double getSamplingRate();
}
