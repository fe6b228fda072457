/*
 * Implements the daily-limit DAO on a Room database: each method binds its arguments to a SQL
 * statement, runs it and maps the result back. Reads take a pooled RoomSQLiteQuery, walk a Cursor
 * and release both in finally blocks. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached. The insert and the full-row update reuse two entity
 * adapters built once in the constructor, the id-based update reuses one shared prepared
 * statement, and all three are built on the same RoomDatabase.
 */
package com.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.entity.DailyLimitDetail;

import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;

public final class DailyLimitDao_Impl implements DailyLimitDao {
  /**
   * Database that every query and transaction in this class runs against.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DailyLimitDetail> __insertionAdapterOfDailyLimitDetail;

  private final EntityDeletionOrUpdateAdapter<DailyLimitDetail> __updateAdapterOfDailyLimitDetail;

  /**
   * One compiled statement reused across calls: each call must acquire it before binding and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDailyLimitById;

  public DailyLimitDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDailyLimitDetail = new EntityInsertionAdapter<DailyLimitDetail>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 8 below. OR ABORT makes a constraint
        // violation throw and undo this statement.
        return "INSERT OR ABORT INTO `daily_limit_detail` (`id`,`order_id`,`daily_count_limit`,`is_daily_limit_used`,`created_date`,`created_time`,`updated_date`,`updated_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyLimitDetail entity) {
        // A null field is bound as SQL NULL; the same null-or-value pattern applies to every
        // nullable column.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.order_id == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.order_id);
        }
        // daily_count_limit is a primitive long, so it is bound with no null check.
        statement.bindLong(3, entity.daily_count_limit);
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the read path turns any nonzero value back
        // into true.
        _tmp = entity.is_daily_limit_used ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.created_date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.created_date);
        }
        if (entity.created_time == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.created_time);
        }
        if (entity.updated_date == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.updated_date);
        }
        if (entity.updated_time == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.updated_time);
        }
      }
    };
    this.__updateAdapterOfDailyLimitDetail = new EntityDeletionOrUpdateAdapter<DailyLimitDetail>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the first eight rewrite every column, including id itself, and the
        // ninth is the WHERE id match.
        return "UPDATE OR ABORT `daily_limit_detail` SET `id` = ?,`order_id` = ?,`daily_count_limit` = ?,`is_daily_limit_used` = ?,`created_date` = ?,`created_time` = ?,`updated_date` = ?,`updated_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyLimitDetail entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.order_id == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.order_id);
        }
        statement.bindLong(3, entity.daily_count_limit);
        final int _tmp;
        _tmp = entity.is_daily_limit_used ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.created_date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.created_date);
        }
        if (entity.created_time == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.created_time);
        }
        if (entity.updated_date == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.updated_date);
        }
        if (entity.updated_time == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.updated_time);
        }
        // With a null id the WHERE clause becomes id = NULL, which matches no row, so the update
        // changes nothing and reports 0.
        if (entity.id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.id);
        }
      }
    };
    this.__preparedStmtOfUpdateDailyLimitById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is flag, count, id, which differs from the method's parameter order.
        final String _query = "Update daily_limit_detail SET is_daily_limit_used=?, daily_count_limit=?  where id=?";
        return _query;
      }
    };
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DailyLimitDetail getDailyLimitByOrderId(String order_id) {
    final String _sql = "SELECT * FROM daily_limit_detail where order_id=? ORDER BY id DESC LIMIT 1";
    // Takes a pooled query object sized for one argument; it is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order_id makes the condition order_id = NULL, which is never true, so the method then
    // returns null.
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    // Checks that the call is not made from inside a suspending transaction before running the
    // blocking query.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      // Column indexes are looked up once by name; a missing column makes this fail before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDailyCountLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count_limit");
      final int _cursorIndexOfIsDailyLimitUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily_limit_used");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      final DailyLimitDetail _result;
      // Only the first row is read; because of ORDER BY id DESC LIMIT 1 it is the highest id for
      // the order, so with rows 3 and 7 it returns row 7.
      if (_cursor.moveToFirst()) {
        _result = new DailyLimitDetail();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.order_id = null;
        } else {
          _result.order_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        // Read as a primitive long with no null check.
        _result.daily_count_limit = _cursor.getLong(_cursorIndexOfDailyCountLimit);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDailyLimitUsed);
        _result.is_daily_limit_used = _tmp != 0;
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
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _result.updated_date = null;
        } else {
          _result.updated_date = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _result.updated_time = null;
        } else {
          _result.updated_time = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long addDailyLimitDetails(DailyLimitDetail obj) {
    db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    db.beginTransaction();
    try {
      // Returns the row id that the insert produced.
      long _result = __insertionAdapterOfDailyLimitDetail.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateDailyLimitById(long recordId, long dailyLimitCount, boolean isDailyLimitUsed) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDailyLimitById.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Binds in SQL order, so updateDailyLimitById(5, 3, true) binds 1, then 3, then 5.
    _tmp = isDailyLimitUsed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dailyLimitCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, recordId);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released after the transaction ends so the next call can acquire the same statement.
      __preparedStmtOfUpdateDailyLimitById.release(_stmt);
    }
  }

  @Override
  public int updateDailyLimitDetails(DailyLimitDetail obj) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has this id.
      _total += __updateAdapterOfDailyLimitDetail.handle(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public boolean isDailyLimitExist(String orderId, String date) {
    // EXISTS yields a single 1 or 0; the inner ORDER BY and LIMIT do not change that answer.
    final String _sql = "SELECT EXISTS(SELECT * FROM daily_limit_detail WHERE order_id=? AND created_date =? ORDER BY id DESC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex = 2;
    // A null date or order id makes its comparison never true, so the result is false.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_statement, null);
    try {
      final boolean _result;
      // EXISTS always produces one row; the else branch falls back to false if the cursor is
      // empty.
      if (_cursor.moveToFirst()) {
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
