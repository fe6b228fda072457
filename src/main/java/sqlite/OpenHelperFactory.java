/*
 * Builds a SqliteOpenHelper from a DatabaseConfiguration.
 */
package sqlite;

public interface OpenHelperFactory {
    SqliteOpenHelper create(DatabaseConfiguration configuration);
}
