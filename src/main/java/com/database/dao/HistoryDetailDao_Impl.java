/*
 * Stores and reads rows of the `history` table through a Room database, mapping each row to and
 * from a HistoryDetails object. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared delete-all statement, and every write method later reuses them.
 * Each write runs in its own transaction: setTransactionSuccessful is called only after the
 * statement succeeds, and endTransaction sits in a finally block, so an exception rolls the change
 * back. Reads take a pooled RoomSQLiteQuery and run it. They look up the cursor columns by name
 * and copy them field by field. They close the cursor and release the query in finally. The column
 * order in each SQL string must match the numbered bind calls that follow it.
 */
package com.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.database.entity.HistoryDetails;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class HistoryDetailDao_Impl implements HistoryDetailDao {
    /**
     * All adapters, statements, transactions and queries in this class go through this database.
     */
    private final RoomDatabase __db;
    /**
     * The statement is INSERT OR ABORT, so a constraint violation such as a duplicate key throws
     * instead of replacing the existing row.
     */
    private final EntityInsertionAdapter<HistoryDetails> __insertionAdapterOfHistoryDetails;
    /**
     * Matches rows by id alone; every other field of the object passed in is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<HistoryDetails> __deletionAdapterOfHistoryDetails;
    /**
     * Rewrites every column of the row whose id equals the object's id.
     */
    private final EntityDeletionOrUpdateAdapter<HistoryDetails> __updateAdapterOfHistoryDetails;
    /**
     * Compiled once and lent out per call through acquire and release, so repeated delete-all
     * calls reuse the same statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

    public HistoryDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Placeholders 1 to 15 follow the column list in createQuery, so moving a column in the
        // SQL requires moving its bind index here too.
        this.__insertionAdapterOfHistoryDetails = new EntityInsertionAdapter<HistoryDetails>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `history` (`id`,`session_id`,`user_id`,`user_cloud_id`,`template_id`,`thread_id`,`msg_id`,`gen_type`,`history_type`,`subject`,`message`,`sender`,`created_date`,`created_time`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryDetails value) {
                // Null fields are bound as SQL NULL explicitly. Passing a null boxed value to
                // bindLong would unbox it and throw NullPointerException.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }

                if (value.session_id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.session_id);
                }

                if (value.user_id == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.user_id);
                }
                if (value.user_cloud_id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.user_cloud_id);
                }
                // Unlike the fields around it, template_id has no null branch, so it is always
                // written as a number.
                stmt.bindLong(5, value.template_id);
                if (value.thread_id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.thread_id);
                }
                if (value.msg_id == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.msg_id);
                }
                if (value.gen_type == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.gen_type);
                }
                if (value.history_type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.history_type);
                }
                if (value.subject == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.subject);
                }
                if (value.message == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.message);
                }
                if (value.sender == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.sender);
                }

                if (value.created_date == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.created_date);
                }

                if (value.created_time == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.created_time);
                }

                // timestamp is also bound without a null branch, so the column always receives a
                // number.
                stmt.bindLong(15, value.timestamp);
            }
        };
        this.__deletionAdapterOfHistoryDetails = new EntityDeletionOrUpdateAdapter<HistoryDetails>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryDetails value) {
                // With a null id the WHERE clause becomes id = NULL, which matches no row in SQL,
                // so deleting an object without an id changes nothing.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        this.__updateAdapterOfHistoryDetails = new EntityDeletionOrUpdateAdapter<HistoryDetails>(__db) {
            @Override
            public String createQuery() {
                // id is both set and matched, and both come from the same field, so an update
                // never moves a row to a different id.
                return "UPDATE OR ABORT `history` SET `id` = ?,`session_id` = ?,`user_id` = ?,`user_cloud_id` = ?,`template_id` = ?,`thread_id` = ?,`msg_id` = ?,`gen_type` = ?,`history_type` = ?,`subject` = ?,`message` = ?,`sender` = ?,`created_date` = ?,`created_time` = ?,`timestamp` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryDetails value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }

                if (value.session_id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.session_id);
                }

                if (value.user_id == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.user_id);
                }
                if (value.user_cloud_id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.user_cloud_id);
                }
                stmt.bindLong(5, value.template_id);
                if (value.thread_id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.thread_id);
                }
                if (value.msg_id == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.msg_id);
                }
                if (value.gen_type == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.gen_type);
                }
                if (value.history_type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.history_type);
                }
                if (value.subject == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.subject);
                }
                if (value.message == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.message);
                }
                if (value.sender == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.sender);
                }
                if (value.created_date == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.created_date);
                }
                if (value.created_time == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.created_time);
                }
                stmt.bindLong(15, value.timestamp);
                // Placeholder 16 is the WHERE key. With a null id no row matches and the update
                // affects 0 rows.
                if (value.id == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.id);
                }
            }
        };
        // The DELETE has no WHERE clause, so it removes every row in the table and binds no
        // arguments.
        this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM history";
                return _query;
            }
        };
    }

    @Override
    public long addHistory(HistoryDetails historyDetails) {
        // Throws if the thread is inside a suspending Room transaction; this and the other
        // blocking methods must run outside one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfHistoryDetails.insertAndReturnId(historyDetails);
            // This must come before endTransaction in finally, or the insert is discarded.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllHistory() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the try block, so the release in finally always pairs
        // with a real acquire.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release runs after endTransaction even when the delete throws, so the shared
            // statement always returns for the next caller.
            __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
    }

    @Override
    public void deleteHistory(HistoryDetails historyDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the object into the delete statement and executes it.
            __deletionAdapterOfHistoryDetails.handle(historyDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateHistoryDetails(HistoryDetails historyDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // _total starts at 0 and adds the count from this single handle call, so it equals
            // that count.
            _total += __updateAdapterOfHistoryDetails.handle(historyDetails);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HistoryDetails> getAllHistory() {
        final String _sql = "SELECT * FROM history";
        // The second argument is 0 because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if
            // the table lacks any of these names, so a schema mismatch fails here rather than
            // partway through a row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
            final int _cursorIndexOfGenType = CursorUtil.getColumnIndexOrThrow(_cursor, "gen_type");
            final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // The list is presized to the cursor's row count, which is also its final size.
            final List<HistoryDetails> _result = new ArrayList<HistoryDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryDetails _item;
                _item = new HistoryDetails();
                // For a NULL column, what getLong returns is up to the Cursor implementation, so
                // isNull is checked first to keep a missing value as null instead of a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.session_id = null;
                } else {
                    _item.session_id = _cursor.getLong(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.user_id = null;
                } else {
                    _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfUserCloudId)) {
                    _item.user_cloud_id = null;
                } else {
                    _item.user_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
                }
                // template_id is read without an isNull check, so the field always gets a numeric
                // value.
                _item.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
                if (_cursor.isNull(_cursorIndexOfThreadId)) {
                    _item.thread_id = null;
                } else {
                    _item.thread_id = _cursor.getString(_cursorIndexOfThreadId);
                }
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _item.msg_id = null;
                } else {
                    _item.msg_id = _cursor.getString(_cursorIndexOfMsgId);
                }
                if (_cursor.isNull(_cursorIndexOfGenType)) {
                    _item.gen_type = null;
                } else {
                    _item.gen_type = _cursor.getString(_cursorIndexOfGenType);
                }
                if (_cursor.isNull(_cursorIndexOfHistoryType)) {
                    _item.history_type = null;
                } else {
                    _item.history_type = _cursor.getString(_cursorIndexOfHistoryType);
                }
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _item.subject = null;
                } else {
                    _item.subject = _cursor.getString(_cursorIndexOfSubject);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _item.sender = null;
                } else {
                    _item.sender = _cursor.getString(_cursorIndexOfSender);
                }

                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _item.created_date = null;
                } else {
                    _item.created_date = _cursor.getString(_cursorIndexOfCreatedDate);
                }

                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _item.created_time = null;
                } else {
                    _item.created_time = _cursor.getString(_cursorIndexOfCreatedTime);
                }

                // timestamp is likewise read without a null check.
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column lookup or a read
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HistoryDetails getLatestHistory() {
        // Example: if the table holds ids 3, 7 and 5, the query returns only the row with id 7.
        final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
            final int _cursorIndexOfGenType = CursorUtil.getColumnIndexOrThrow(_cursor, "gen_type");
            final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "history_type");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final HistoryDetails _result;
            // An empty result leaves the cursor unable to move to its first row, and the method
            // then returns null.
            if(_cursor.moveToFirst()) {
                _result = new HistoryDetails();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _result.session_id = null;
                } else {
                    _result.session_id = _cursor.getLong(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.user_id = null;
                } else {
                    _result.user_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfUserCloudId)) {
                    _result.user_cloud_id = null;
                } else {
                    _result.user_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
                }
                _result.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
                if (_cursor.isNull(_cursorIndexOfThreadId)) {
                    _result.thread_id = null;
                } else {
                    _result.thread_id = _cursor.getString(_cursorIndexOfThreadId);
                }
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _result.msg_id = null;
                } else {
                    _result.msg_id = _cursor.getString(_cursorIndexOfMsgId);
                }
                if (_cursor.isNull(_cursorIndexOfGenType)) {
                    _result.gen_type = null;
                } else {
                    _result.gen_type = _cursor.getString(_cursorIndexOfGenType);
                }
                if (_cursor.isNull(_cursorIndexOfHistoryType)) {
                    _result.history_type = null;
                } else {
                    _result.history_type = _cursor.getString(_cursorIndexOfHistoryType);
                }
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _result.subject = null;
                } else {
                    _result.subject = _cursor.getString(_cursorIndexOfSubject);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _result.sender = null;
                } else {
                    _result.sender = _cursor.getString(_cursorIndexOfSender);
                }

                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _result.created_date = null;
                } else {
                    _result.created_date = _cursor.getString(_cursorIndexOfCreatedDate);
                }

                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _result.created_time = null;
                } else {
                    _result.created_time = _cursor.getString(_cursorIndexOfCreatedTime);
                }

                _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean isHistoryExists(long sessionId) {
        // EXISTS always produces one row holding 1 or 0.
        final String _sql = "SELECT EXISTS(SELECT * FROM history WHERE session_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the session id to the query's single placeholder, at index 1.
        _statement.bindLong(_argIndex, sessionId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final boolean _result;
            // Example: if some row has session_id 12, calling with 12 reads 1 and returns true;
            // otherwise it reads 0 and returns false.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                // The else branch covers a result with no rows and returns false.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The list is empty because every column maps to a long, int or String, so no type converter
     * is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
