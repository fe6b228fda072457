package session.config;

import base.UnitValue;
import continuations.SuspendContinuation;
import coroutineimpl.SuspendBlock;
import functions.TwoArgFunction;
import intrinsics.SuspendState;
import preferences.EditablePreferences;
import preferences.PreferenceKey;
import results.ResultChecks;
import support.AdConfigRefresher;

/**
 * Suspend block that writes or clears one preference key, then refreshes the store from the edited
 * preferences.
 */
public final class PutPreferenceAction extends SuspendBlock implements TwoArgFunction {
    public Object result;
    public final PreferenceKey key;
    public final ConfigStore store;
    public final Object value;

    public PutPreferenceAction(PreferenceKey key, ConfigStore store, Object value,
            SuspendContinuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.store = store;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        PutPreferenceAction putPreferenceAction = new PutPreferenceAction(this.key, this.store,
                this.value, continuation);
        // The preferences to edit arrive as the block's first argument and are kept in result.
        putPreferenceAction.result = obj;
        return putPreferenceAction;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        PutPreferenceAction putPreferenceAction = (PutPreferenceAction) create((EditablePreferences) prefs,
                (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        putPreferenceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        EditablePreferences prefs = (EditablePreferences) this.result;
        PreferenceKey key = this.key;
        Object value = this.value;
        // Throws at once if no preferences were supplied.
        prefs.getClass();
        // A null value removes the key instead of storing null.
        if (value != null) {
            AdConfigRefresher.checkNotNull(key, "key");
            prefs.put(key, value);
        } else {
            AdConfigRefresher.checkNotNull(key, "key");
            // This path edits the backing map directly instead of calling put, so mutability is
            // ensured first.
            prefs.ensureMutable();
            prefs.map.remove(key);
        }
        // This runs after the edit, so the store sees the new or removed value.
        ConfigStore.updateFromPreferences(this.store, prefs);
        return UnitValue.INSTANCE;
    }
}
