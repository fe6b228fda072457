package app.session2;

public final class ValueWithInfo extends authmodel.ValueInfoModel {
    /**
     * Requires a non-empty value and a non-null info object.
     */
    public ValueWithInfo(String value, authmodel.InfoModel info) {
        common.Checks.checkNotEmpty(value);
        common.Checks.checkNotNull(info);
    }
}
