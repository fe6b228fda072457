package sqlite;

/**
 * SQL text and its arguments come separately; getArgCount reports how many bindTo binds.
 */
public interface SqlQuery {
    String getSql();
    void bindTo(SqliteProgram program);
    int getArgCount();
}
