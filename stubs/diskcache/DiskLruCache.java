// Stand-in for a renamed disk-cache internal (DiskLruCache) that CacheEntry and CacheEditor belong to.
package diskcache;

import java.io.File;
import java.io.IOException;

import sqlite.CacheEditor;

public class DiskLruCache {
    public File directory;
    public int valueCount;

    // Ends the editor's edit: a success keeps its written files as the entry's values, a failure
    // deletes them.
    public static void completeEdit(DiskLruCache cache, CacheEditor editor, boolean success)
            throws IOException {
        // Unlike DiskLruCache, this writes no journal line, keeps no size total to trim, and never
        // checks the editor against the entry.
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.entry;
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    if (!dirty.renameTo(entry.cleanFiles[i])) {
                        throw new IOException("cannot rename " + dirty);
                    }
                    entry.lengths[i] = entry.cleanFiles[i].length();
                } else {
                    dirty.delete();
                }
            }
            entry.readable |= success;
            entry.currentEditor = null;
        }
    }
}
