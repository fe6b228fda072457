/*
 * Opens a named database for reading or writing, toggles write-ahead logging, and is closed as a
 * Closeable.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enabled);
    SupportSQLiteDatabase getWritableDatabase();
    SupportSQLiteDatabase getReadableDatabase();
}
