/*
 * Contract for a session settings source: a suspending fetch plus three boxed getters that may
 * return null.
 */
package session.config;

import kotlin.coroutines.Continuation;
import time.TimeSpan;

public interface SessionConfigSource {

    Object fetchConfigs(Continuation continuation);

    TimeSpan getSessionRestartTimeout();

    Boolean getSessionEnabled();

    Double getSamplingRate();
}
