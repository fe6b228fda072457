/*
 * Holds the per-key state of one DiskLruCache entry. This covers the value lengths, whether a
 * readable value exists, the editor currently working on it, a sequence number, and a clean file
 * and a temporary file for each value index.
 */
package diskcache;

import java.io.File;

import sqlite.CacheEditor;

public final class CacheEntry {

    public final DiskLruCache cache;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public CacheEditor currentEditor;
    public long sequenceNumber;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];

        // File names are the key, a dot and the index, with ".tmp" added for dirty files. The
        // builder is cut back to "key." after each index, so key "abc" with two values yields
        // abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder builder = new StringBuilder(key).append('.');
        int truncateTo = builder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            builder.append(i);
            this.cleanFiles[i] = new File(cache.directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, builder.toString());
            builder.setLength(truncateTo);
        }
    }

    public final String getLengths() {
        StringBuilder result = new StringBuilder();
        for (long size : this.lengths) {
            // Each length is preceded by a space, so lengths {5, 12} yield " 5 12" and no values
            // yield an empty string.
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
