/*
 * Builds a space-separated name/version string from a set of LibraryVersion entries at
 * construction; describe() adds the registry holder's current entries after it.
 */
package libs.versions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {

    public final String libraryVersions;

    public final TypedHolder registry;

    public LibraryVersionInfo(Set versions, TypedHolder registry) {
        this.libraryVersions = joinLibraryVersions(versions);
        this.registry = registry;
    }

    /**
     * Each entry becomes name/version, with one space between entries and none after the last, so
     * {a/1, b/2} gives "a/1 b/2" in iteration order; a non-LibraryVersion element fails the cast.
     */
    public static String joinLibraryVersions(Set versions) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = versions.iterator();

        while(iterator.hasNext()) {
            LibraryVersion version = (LibraryVersion)iterator.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String describe() {
        TypedHolder holder = this.registry;
        // The emptiness test takes the set's own lock, as snapshot() does; with nothing registered
        // the fixed string returns without a trailing space.
        synchronized((Set)holder.target) {
            Set registered = Collections.unmodifiableSet((Set)holder.target);
            if (registered.isEmpty()) {
                return this.libraryVersions;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(this.libraryVersions);
        builder.append(" ");
        builder.append(joinLibraryVersions(this.registry.snapshot()));
        return builder.toString();
    }

}
