// Stand-in for a Firebase Auth internal (stored entry read from a parcel).
package app.session2;

public class StoredEntry {
    public StoredEntry(String first, String second, boolean flag) {
    }
}
