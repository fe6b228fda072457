/*
 * Writes one preference inside a preferences edit as a two-argument suspend lambda, then refreshes
 * a ConfigStore from the edited preferences. create copies key, store and value into a new
 * instance and keeps the MutablePreferences argument in result. invoke runs that instance's
 * invokeSuspend at once and returns Unit.
 */
package session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PutPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final Preferences.Key key;
    public final ConfigStore store;
    public final Object value;

    public PutPreferenceAction(Preferences.Key key, ConfigStore store, Object value,
            Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PutPreferenceAction putPreferenceAction = new PutPreferenceAction(this.key, this.store,
                this.value, continuation);
        putPreferenceAction.result = obj;
        return putPreferenceAction;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        // The first argument must be MutablePreferences; otherwise this cast fails.
        PutPreferenceAction putPreferenceAction = (PutPreferenceAction) create((MutablePreferences) prefs,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        putPreferenceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.result;
        Preferences.Key key = this.key;
        Object value = this.value;
        // The getClass call throws a NullPointerException here if result is null, before any
        // write.
        prefs.getClass();
        // A null value deletes the key rather than storing null. The removal goes straight to the
        // internal map, so the not-frozen check is run first by hand.
        if (value != null) {
            Intrinsics.checkNotNull(key, "key");
            prefs.set(key, value);
        } else {
            Intrinsics.checkNotNull(key, "key");
            prefs.checkNotFrozen$datastore_preferences_core();
            prefs.getPreferencesMap$datastore_preferences_core().remove(key);
        }
        // The store is updated after the write or removal, so it sees the edited preferences.
        ConfigStore.updateFromPreferences(this.store, prefs);
        return Unit.INSTANCE;
    }
}
