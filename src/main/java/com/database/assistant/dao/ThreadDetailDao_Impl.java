/*
 * Implements ThreadDetailDao on a Room database for the thread_details table. The constructor
 * builds three prepared-statement adapters: insert, delete by id and update by id. Each adapter
 * binds a ThreadDetails's fields to numbered placeholders. The write methods run their adapter
 * inside a transaction begun and ended on __db. The read methods acquire a RoomSQLiteQuery, bind
 * its arguments, run it on __db and copy the first row into a new ThreadDetails or a scalar, and
 * then close the cursor and release the statement. Every method first asserts that it is not
 * running inside a suspending transaction.
 */
package com.database.assistant.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.database.assistant.entity.ThreadDetails;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class ThreadDetailDao_Impl implements ThreadDetailDao {
  /**
   * Database that all three adapters and all queries run against; every transaction and cursor in
   * this class is opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Single-row insert statement; the id it returns is the value addThreadDetails hands back.
   */
  private final EntityInsertionAdapter<ThreadDetails> __insertionAdapterOfThreadDetails;

  /**
   * Deletes by primary key only, so the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ThreadDetails> __deletionAdapterOfThreadDetails;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ThreadDetails> __updateAdapterOfThreadDetails;

  public ThreadDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadDetails = new EntityInsertionAdapter<ThreadDetails>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 must stay in the same order as the bind indices below. OR ABORT
        // makes a constraint conflict, such as a duplicate id, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `thread_details` (`id`,`thread_id`,`assistant_id`,`template_id`,`message`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadDetails value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.thread_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.thread_id);
        }
        if (value.assistant_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.assistant_id);
        }
        // template_id and created_at are primitive fields, so they can never be null and are
        // always bound as numbers; the int template_id is widened to long.
        stmt.bindLong(4, value.template_id);
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        stmt.bindLong(6, value.created_at);
      }
    };
    this.__deletionAdapterOfThreadDetails = new EntityDeletionOrUpdateAdapter<ThreadDetails>(__db) {
      @Override
      public String createQuery() {
        // In SQLite `id = NULL` is never true, so deleting an entity whose id is still null
        // removes no row.
        return "DELETE FROM `thread_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadDetails value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfThreadDetails = new EntityDeletionOrUpdateAdapter<ThreadDetails>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id, and WHERE uses the same id, so the key never changes; the entity is
        // matched only by id, whatever its thread_id or template_id.
        return "UPDATE OR ABORT `thread_details` SET `id` = ?,`thread_id` = ?,`assistant_id` = ?,`template_id` = ?,`message` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadDetails value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.thread_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.thread_id);
        }
        if (value.assistant_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.assistant_id);
        }
        stmt.bindLong(4, value.template_id);
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        stmt.bindLong(6, value.created_at);
        // Placeholder 7 is the WHERE id, bound a second time; a null id matches no row, so the
        // update returns 0.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.id);
        }
      }
    };
  }

  /**
   * No type converters are required because every column maps straight to a Long, String, int or
   * long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long addThreadDetails(final ThreadDetails threadDetails) {
    // Room check that throws if this blocking call is made inside a suspending transaction; the
    // read methods make the same check before they query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfThreadDetails.insertAndReturnId(threadDetails);
      // The transaction commits only if it was marked successful before endTransaction; if the
      // insert throws, the finally block ends it unmarked and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteThreadDetails(final ThreadDetails threadDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but that count is discarded here, so deleting
      // an absent id passes silently.
      __deletionAdapterOfThreadDetails.handle(threadDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateThreadDetails(final ThreadDetails threadDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Counts the rows changed; because the match is on the primary key, the result is 1 or 0,
      // where 0 means no row has that id.
      _total += __updateAdapterOfThreadDetails.handle(threadDetails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM thread_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal, so the query cannot be cancelled from here.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      long _result;
      // COUNT(*) always returns exactly one row, so the 0 fallback only guards against an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The close and release sit in finally so the cursor and pooled statement are freed even
      // when reading throws; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ThreadDetails fetchThreadById(final String threadId) {
    // Nothing in this query makes thread_id unique, so several rows may match; only the first
    // cursor row is returned, and no ORDER BY fixes which one it is.
    final String _sql = "SELECT * FROM thread_details WHERE thread_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null threadId binds NULL, and `thread_id = NULL` matches nothing in SQL, so the result is
    // null.
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Looks up each column index by name once before reading; getColumnIndexOrThrow throws if
      // the result set lacks the column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfAssistantId = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_id");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final ThreadDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new ThreadDetails();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfThreadId)) {
          _result.thread_id = null;
        } else {
          _result.thread_id = _cursor.getString(_cursorIndexOfThreadId);
        }
        if (_cursor.isNull(_cursorIndexOfAssistantId)) {
          _result.assistant_id = null;
        } else {
          _result.assistant_id = _cursor.getString(_cursorIndexOfAssistantId);
        }
        // template_id and created_at are read without a null check because the entity holds them
        // as primitives.
        _result.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
      } else {
        // No matching row yields null, so callers must check before reading fields;
        // ThreadDetailService.insertOrUpdateThread relies on an earlier existence check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ThreadDetails fetchThreadByTempId(final int templateId) {
    // Matches only on template_id, so any thread sharing that template can be returned, and when
    // several match only the first row is used.
    final String _sql = "SELECT * FROM thread_details WHERE template_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfAssistantId = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_id");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final ThreadDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new ThreadDetails();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        if (_cursor.isNull(_cursorIndexOfThreadId)) {
          _result.thread_id = null;
        } else {
          _result.thread_id = _cursor.getString(_cursorIndexOfThreadId);
        }
        if (_cursor.isNull(_cursorIndexOfAssistantId)) {
          _result.assistant_id = null;
        } else {
          _result.assistant_id = _cursor.getString(_cursorIndexOfAssistantId);
        }
        _result.template_id = _cursor.getInt(_cursorIndexOfTemplateId);
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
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
  public boolean isThreadExists(final String threadId, final int templateId) {
    // EXISTS yields a single 1 or 0 without copying any row. Both values must match in the same
    // row: ("t1", 5) is true only if some row has thread_id "t1" and template_id 5.
    final String _sql = "SELECT EXISTS(SELECT * FROM thread_details WHERE thread_id=? AND template_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    // Second placeholder, template_id; the argument index must follow the order of the ? marks in
    // _sql.
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Turns the SQL integer into a boolean: any nonzero value, in practice 1, means true.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isThreadExistsByTempId(final int templateId) {
    // Same EXISTS check as isThreadExists but on template_id alone, so any thread with that
    // template counts.
    final String _sql = "SELECT EXISTS(SELECT * FROM thread_details WHERE template_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
