/*
 * Lazily creates one Room database file named app_db. The synchronized getter makes concurrent
 * first calls build it only once.
 */
package com.database;

import android.content.Context;

import androidx.room.Room;

/**
 * The one AppDB of the process, which every service reaches through getInstance(context). It is
 * built on the application context, so no Activity is kept alive by it.
 */
public class DatabaseClient {
    private static DatabaseClient mInstance;
    private final AppDB appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "app_db").build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        // Only the first call's context is used; contexts passed later are ignored.
        if (mInstance == null) {
            mInstance = new DatabaseClient(context);
        }
        return mInstance;
    }

    /**
     * Returns the same AppDB on every call.
     */
    public AppDB getDatabase() {
        return appDatabase;
    }
}
