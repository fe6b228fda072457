/*
 * SQL text with its argument count and a binder for those arguments.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlQuery {
    String getSql();
    void bindTo(SupportSQLiteProgram program);
    int getArgCount();
}
