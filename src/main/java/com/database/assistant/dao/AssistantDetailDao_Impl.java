/*
 * Implements AssistantDetailDao with hand-bound SQLite statements on the given RoomDatabase.
 * Writes go through three entity adapters built once in the constructor. Each write runs in a
 * transaction that is marked successful only after the adapter returns, so a thrown error changes
 * nothing. Reads acquire a pooled RoomSQLiteQuery, bind its argument, walk a cursor and release
 * both in a finally block. bindColumns and bindId hold the column positions of the INSERT and
 * UPDATE texts in one place, so a new column must be added to the SQL and to bindColumns together.
 */
package com.database.assistant.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.assistant.entity.AssistantDetails;

import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for assistant_details, in the same form as ThreadDetailDao_Impl.
 */
public final class AssistantDetailDao_Impl implements AssistantDetailDao {
  private final RoomDatabase __db;

  /**
   * Insert statement; the id is bound too, as NULL when unset.
   */
  private final EntityInsertionAdapter<AssistantDetails> __insertionAdapterOfAssistantDetails;

  /**
   * Deletes by id only; the other fields of the passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AssistantDetails> __deletionAdapterOfAssistantDetails;

  /**
   * Rewrites every column of the row whose id matches, including id itself.
   */
  private final EntityDeletionOrUpdateAdapter<AssistantDetails> __updateAdapterOfAssistantDetails;

  public AssistantDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantDetails = new EntityInsertionAdapter<AssistantDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `assistant_details` (`id`,`assistant_id`,`name`,`instruction`,`model`,`description`,`created_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDetails value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfAssistantDetails = new EntityDeletionOrUpdateAdapter<AssistantDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDetails value) {
        bindId(stmt, 1, value);
      }
    };
    this.__updateAdapterOfAssistantDetails = new EntityDeletionOrUpdateAdapter<AssistantDetails>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_details` SET `id` = ?,`assistant_id` = ?,`name` = ?,`instruction` = ?,`model` = ?,`description` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDetails value) {
        bindColumns(stmt, value);
        // Position 8 is the WHERE id, so the row is matched by the same id it is given.
        bindId(stmt, 8, value);
      }
    };
  }

  /**
   * Long ids go through bindLong; null becomes SQL NULL, which matches no row in a WHERE clause.
   */
  private static void bindId(SupportSQLiteStatement stmt, int index, AssistantDetails value) {
    if (value.id == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.id);
    }
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  // Binds the seven columns in the order of the INSERT and UPDATE column lists.
  private static void bindColumns(SupportSQLiteStatement stmt, AssistantDetails value) {
    bindId(stmt, 1, value);
    bindText(stmt, 2, value.assistant_id);
    bindText(stmt, 3, value.name);
    bindText(stmt, 4, value.instruction);
    bindText(stmt, 5, value.model);
    bindText(stmt, 6, value.description);
    // created_at is bound without a null check, unlike the text columns.
    stmt.bindLong(7, value.created_at);
  }

  /**
   * This entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long addAssistantDetails(final AssistantDetails assistantDetails) {
    // Throws when this thread is inside a suspending (coroutine) transaction, where blocking calls
    // are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAssistantDetails.insertAndReturnId(assistantDetails);
      // Reached only after the insert returns; an exception skips it, and endTransaction then
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssistantDetails(final AssistantDetails assistantDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the deleted count, which this method discards.
      __deletionAdapterOfAssistantDetails.handle(assistantDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAssistantDetails(final AssistantDetails assistantDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Adds the count of rows whose id matched, 0 when none did.
      _total += __updateAdapterOfAssistantDetails.handle(assistantDetails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM assistant_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // COUNT yields one row; the 0L fallback covers only a cursor with none.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AssistantDetails getAssistantById(final String assistantId) {
    final String _sql = "SELECT * FROM assistant_details WHERE assistant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and assistant_id=NULL is never true in SQL, so the result is null.
    if (assistantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, assistantId);
    }
    return queryOne(_statement);
  }

  @Override
  public AssistantDetails getLatestAssistant() {
    final String _sql = "SELECT * FROM assistant_details ORDER BY id DESC LIMIT 1";
    // With an empty table LIMIT 1 returns no row, and queryOne gives null.
    return queryOne(RoomSQLiteQuery.acquire(_sql, 0));
  }

  // Reads the first row of the query, or null when none matches, and releases the statement.
  private AssistantDetails queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up before the cursor moves, so a table lacking one of these
      // columns throws even for an empty result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAssistantId = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Only the first row is read; any further matching rows are ignored.
      final AssistantDetails _result = new AssistantDetails();
      // id is read as a nullable Long; the text columns come back null for NULL values.
      _result.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
      _result.assistant_id = _cursor.getString(_cursorIndexOfAssistantId);
      _result.name = _cursor.getString(_cursorIndexOfName);
      _result.instruction = _cursor.getString(_cursorIndexOfInstruction);
      _result.model = _cursor.getString(_cursorIndexOfModel);
      _result.description = _cursor.getString(_cursorIndexOfDescription);
      _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, so the pooled statement can be reused by the next
      // acquire.
      _statement.release();
    }
  }
}
