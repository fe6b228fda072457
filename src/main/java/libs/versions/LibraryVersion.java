/*
 * Holds a library name and version, both required non-null at construction, as an immutable value:
 * equal when both strings match, hashed from both, and printed as LibraryVersion{libraryName=...,
 * version=...}.
 */
package libs.versions;

public final class LibraryVersion {
    
    public final String libraryName;
    
    public final String version;

    /**
     * The name is checked first, so when both arguments are null the exception names libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
            } else {
                throw new NullPointerException("Null version");
            }
        } else {
            throw new NullPointerException("Null libraryName");
        }
    }
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof LibraryVersion) {
                LibraryVersion other = (LibraryVersion)o;
                // Only another LibraryVersion can be equal; any other type, or null, falls through
                // to false.
                if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes so any two instances that equals accepts give the same value.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        builder.append(this.version);
        builder.append("}");
        return builder.toString();
    }
}
