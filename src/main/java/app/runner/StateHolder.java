/*
 * Holds a mutable StateStore reference in a public field, with no logic of its own.
 */
package app.runner;

import storage.StateStore;

public final class StateHolder {
    public StateStore store;
}
