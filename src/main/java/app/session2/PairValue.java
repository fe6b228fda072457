/*
 * Holds two strings that must each be non-empty; the Play services checkNotEmpty precondition
 * rejects a null or empty argument before either field is set.
 */
package app.session2;

public final class PairValue extends authmodel.PairValueModel {
    public final String first;
    public final String second;

    public PairValue(String first, String second) {
        this.first = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(first);
        this.second = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(second);
    }
}
