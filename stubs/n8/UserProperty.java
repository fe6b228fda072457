// Stand-in for a Google Analytics for Firebase (gms measurement) internal (user property parcel).
package n8;

public class UserProperty {
    public String name;

    public Object getValue() {
        return null;
    }
}
