/*
 * Rejects a null or empty value at construction but keeps no copy of it.
 */
package app.session2;

public final class SingleValue extends authmodel.SingleValueModel {
    public SingleValue(String value) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }
}
