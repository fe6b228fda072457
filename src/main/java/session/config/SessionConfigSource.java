package session.config;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

/**
 * Source of session settings: a suspending fetch plus three nullable getters.
 */
public interface SessionConfigSource {

    Object fetchConfigs(Continuation continuation);

    Duration getSessionRestartTimeout();

    Boolean getSessionEnabled();

    Double getSamplingRate();
}
