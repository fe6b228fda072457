package app.config.throttle;

/**
 * Intended to be used to schedule an action, that is specified as a callback
 */
public interface WaitCallback {

    /**
     * Method that's called after the wait has finished
     */
    void onWaitFinished();
}
