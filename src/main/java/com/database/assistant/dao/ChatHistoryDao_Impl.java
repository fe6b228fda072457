/*
 * Implements ChatHistoryDao on the given RoomDatabase with an insertion adapter, a shared DELETE
 * statement and one cursor reader. The insert and the delete each run in their own transaction,
 * which is marked successful only if the statement returns. Both list reads go through queryList,
 * which maps every cursor row into a new ChatHistory and always releases the cursor and the
 * statement. Binding positions follow the column order of the INSERT text, so any column change
 * must touch createQuery, bind and queryList together.
 */
package com.database.assistant.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.assistant.entity.ChatHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for chat_history, in the same form as ThreadDetailDao_Impl.
 */
public final class ChatHistoryDao_Impl implements ChatHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatHistory> __insertionAdapterOfChatHistory;

  /**
   * Compiled once and handed out by acquire; release returns it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChatHistory;

  public ChatHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatHistory = new EntityInsertionAdapter<ChatHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `chat_history` (`id`,`user_cloud_id`,`session_id`,`msg_id`,`message`,`sender`,`created_date`,`created_time`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistory value) {
        // The nullable Long fields (id, session_id) bind NULL when unset; the text fields go
        // through bindText.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        bindText(stmt, 2, value.user_cloud_id);
        if (value.session_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.session_id);
        }
        bindText(stmt, 4, value.msg_id);
        bindText(stmt, 5, value.message);
        bindText(stmt, 6, value.sender);
        bindText(stmt, 7, value.created_date);
        bindText(stmt, 8, value.created_time);
        // timestamp is bound without a null check, unlike the other columns.
        stmt.bindLong(9, value.timestamp);
      }
    };
    this.__preparedStmtOfDeleteAllChatHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_history";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long addChatHistory(final ChatHistory chatHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid. On a constraint failure the exception skips
      // setTransactionSuccessful, and the insert is rolled back.
      final long _result = __insertionAdapterOfChatHistory.insertAndReturnId(chatHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChatHistory() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after the transaction ends, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatHistory.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChatHistory.release(_stmt);
    }
  }

  @Override
  public List<ChatHistory> getHistoryBySessionId(final long sessionId) {
    final String _sql = "SELECT * FROM chat_history WHERE session_id=? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Rows whose session_id is NULL never match this equality, so they appear in no session's
    // history.
    _statement.bindLong(1, sessionId);
    return queryList(_statement);
  }

  @Override
  public List<ChatHistory> getAllHistory() {
    final String _sql = "SELECT * FROM chat_history";
    // No ORDER BY, so rows come in whatever order SQLite returns.
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  // Reads every row of the query (an empty list when none) and releases the statement.
  private List<ChatHistory> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Indexes are resolved once before the loop; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cloud_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Presized to the row count; an empty result returns an empty list, never null.
      final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatHistory _item = new ChatHistory();
        // Nullable columns are checked with isNull first, since getLong cannot return null.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _item.user_cloud_id = _cursor.getString(_cursorIndexOfUserCloudId);
        _item.session_id = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getLong(_cursorIndexOfSessionId);
        _item.msg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.sender = _cursor.getString(_cursorIndexOfSender);
        _item.created_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.created_time = _cursor.getString(_cursorIndexOfCreatedTime);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even if the mapping throws, so the pooled statement is always returned.
      _statement.release();
    }
  }
}
