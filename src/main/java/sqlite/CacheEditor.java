/*
 * Represents one in-progress edit. In its DiskLruCache form it hands out the temporary file for
 * value 0 and can abandon the edit through the cache. Fields are typed as Object so the other
 * constructor can hold other data. newFile and abort cast them to cache types, so they need the
 * DiskLruCache constructor.
 */
package sqlite;

import entry.EntryData;

import java.io.File;
import java.io.IOException;

import collections.persistent.PersistentCollection;
import diskcache.CacheEntry;
import diskcache.DiskLruCache;
import listener.ItemSelectListener;

public final class CacheEditor {

    public final Object entry;
    public Object written;
    public Object cache;
    public boolean done;

    public CacheEditor(EntryData entry, ItemSelectListener written, PersistentCollection cache, boolean done) {
        this.entry = entry;
        this.written = written;
        this.cache = cache;
        this.done = done;
    }

    public CacheEditor(DiskLruCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        // A written flag per value is tracked only for entries with no readable value yet; for
        // readable entries written stays null.
        this.written = entry.readable ? null : new boolean[cache.valueCount];
    }

    public final void abort() throws IOException {
        // Passes false so the cache completes the edit as unsuccessful.
        DiskLruCache.completeEdit((DiskLruCache) this.cache, this, false);
    }

    public final File newFile() {
        synchronized ((DiskLruCache) this.cache) {
            CacheEntry alt = (CacheEntry) this.entry;
            // Fails once the entry's current editor is anything other than this one.
            if (alt.currentEditor != this) {
                throw new IllegalStateException();
            }
            // a new entry has no clean value yet, so mark the first value as written
            if (!alt.readable) {
                ((boolean[]) this.written)[0] = true;
            }
            File file = alt.dirtyFiles[0];
            ((DiskLruCache) this.cache).directory.mkdirs();
            return file;
        }
    }
}
