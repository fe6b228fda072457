// Stand-in for a library internal (state machine).
package statemachine;

import payload.Payload;

public abstract class StateMachine {
    public abstract boolean isActive();

    public abstract void moveTo(SettingsTransform state, Payload payload);
}
