package sqlite;

/**
 * Adds execution variants to the argument binding inherited from SqliteProgram.
 */
public interface SqliteStatement extends SqliteProgram {
    void execute();
    int executeUpdateDelete();
    long executeInsert();
    long simpleQueryForLong();
    String simpleQueryForString();
}
