// Stand-in for a Google Analytics for Firebase (gms measurement) internal (app metadata parcel).
package n8;

public class AppMetadata {
    public String packageName;
    public String appId;
}
