// Stand-in for a Google Analytics for Firebase (gms measurement) internal (conditional user property parcel).
package n8;

public class ConditionalProperty {
    public UserProperty userProperty;
}
