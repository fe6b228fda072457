package app.session2;

public final class PairValue extends authmodel.PairValueModel {
    /**
     * Both strings must be non-empty when the object is constructed.
     */
    public PairValue(String first, String second) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(first);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(second);
    }
}
