/*
 * Checks that the value is non-empty and info non-null; neither argument is stored here.
 */
package app.session2;

public final class ValueWithInfo extends authmodel.ValueInfoModel {
    public ValueWithInfo(String value, authmodel.InfoModel info) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(info);
    }
}
