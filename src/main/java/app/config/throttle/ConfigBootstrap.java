package app.config.throttle;

import markers.DefaultArgsMarker;

public final class ConfigBootstrap {

    /**
     * The marker argument is ignored.
     */
    public ConfigBootstrap(DefaultArgsMarker marker) {
    }
}
