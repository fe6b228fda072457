/*
 * Supplies session settings read from the app's manifest metadata. The constructor loads the
 * metadata Bundle once. Each getter returns the stored value when its key is present, or null when
 * it is absent, so a caller can tell an unset value from a set one. fetchConfigs has nothing to
 * fetch and returns Unit at once.
 */
package session.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import time.TimeSpan;

public final class ManifestSessionConfigs implements SessionConfigSource {
    public final Bundle metaData;

    static {
        new MarkerAlpha(null);
    }

    public ManifestSessionConfigs(Context context) {
        try {
            Bundle bundle;
            Intrinsics.checkNotNull(context, "context");
            // Without GET_META_DATA, metaData is not filled in.
            Bundle appMetaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing metadata block becomes Bundle.EMPTY, so the getters need no null check and
            // simply report every key as absent.
            if (appMetaData == null) {
                bundle = Bundle.EMPTY;
            } else {
                bundle = appMetaData;
            }
            this.metaData = bundle;
        } catch (Throwable thrown) {
            // Any failure, including the checked error for an unknown package name, propagates
            // from the constructor with its original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object fetchConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Boolean getSessionEnabled() {
        Boolean enabled;
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            enabled = Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        } else {
            enabled = null;
        }
        return enabled;
    }

    @Override
    public final TimeSpan getSessionRestartTimeout() {
        TimeSpan timeout;
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is read as whole seconds; for example, 1800 becomes a 1800-second duration
            // wrapped in TimeSpan.
            timeout = new TimeSpan(DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"),
                    DurationUnit.SECONDS));
        } else {
            timeout = null;
        }
        return timeout;
    }

    @Override
    public final Double getSamplingRate() {
        Double samplingRate;
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            samplingRate = Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        } else {
            samplingRate = null;
        }
        return samplingRate;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
