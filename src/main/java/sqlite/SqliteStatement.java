package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Adds execution variants to the argument binding inherited from SupportSQLiteProgram.
 */
public interface SqliteStatement extends SupportSQLiteProgram {
    void execute();
    int executeUpdateDelete();
    long executeInsert();
    long simpleQueryForLong();
    String simpleQueryForString();
}
