// Stand-in for a Firebase Analytics measurement internal (app metadata parcel).
package measurement;

public class AppMetadata {
    public String packageName;
    public String appId;
}
