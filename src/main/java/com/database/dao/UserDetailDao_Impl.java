/*
 * Implements UserDetailDao against the user_details table through a RoomDatabase. Inserts and
 * deletes go through adapter objects built once in the constructor. The premium-flag update reuses
 * one shared prepared statement. The three reads each take a pooled RoomSQLiteQuery per call and
 * walk a Cursor. Each write runs inside its own begin, setTransactionSuccessful and end sequence,
 * so an exception rolls it back. Every read closes its cursor and releases its query in a finally
 * block. Booleans are stored as 1 or 0 and read back as true when non-zero.
 */
package com.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.database.entity.UserDetail;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class UserDetailDao_Impl implements UserDetailDao {
  /**
   * Database that every statement runs against, and the owner of the transaction each write method
   * opens.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDetail> __insertionAdapterOfUserDetail;

  private final EntityDeletionOrUpdateAdapter<UserDetail> __deletionAdapterOfUserDetail;

  /**
   * Single compiled UPDATE shared across calls; updateUserDetails pairs each acquire with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserDetails;

  public UserDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetail = new EntityInsertionAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_details` (`id`,`device_id`,`app_version`,`is_premium`,`date_time`,`updated_date_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // Parameter positions follow the column list in the INSERT text, so 1 is id and 6 is
        // updated_date_time; each null field is bound as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.device_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.device_id);
        }
        if (value.app_version == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.app_version);
        }
        final int _tmp;
        // is_premium is a primitive and can never be null, so it is always bound as 1 or 0.
        _tmp = value.is_premium ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.date_time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date_time);
        }
        if (value.updated_date_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updated_date_time);
        }
      }
    };
    this.__deletionAdapterOfUserDetail = new EntityDeletionOrUpdateAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; with a null id the condition id = NULL matches nothing, so
        // nothing is deleted.
        return "DELETE FROM `user_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes is_premium on every row with the given device_id and leaves updated_date_time as
        // it was.
        final String _query = "Update user_details SET is_premium = ? where device_id =?";
        return _query;
      }
    };
  }

  @Override
  public long addUserDetail(final UserDetail userDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfUserDetail.insertAndReturnId(userDetail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserDetails(final UserDetail userDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row matched by the id bound above; the count it reports is dropped
      // because this method returns void.
      __deletionAdapterOfUserDetail.handle(userDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserDetails(final String deviceId, final boolean isPremium) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it, so the statement
    // goes back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserDetails.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isPremium ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null deviceId binds NULL, and device_id = NULL matches no row, so the call returns 0.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, for example 2 when two rows share the device id and 0
      // when none match.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserDetails.release(_stmt);
    }
  }

  @Override
  public boolean isUserExists(final String deviceId) {
    // EXISTS yields one row holding 1 or 0, so no user columns are read.
    final String _sql = "SELECT EXISTS(SELECT * FROM user_details WHERE device_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    // The null second argument means the query has no cancellation signal.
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

  @Override
  public UserDetail getUserByDeviceId(final String deviceId) {
    // No ORDER BY is given, so when several rows share a device_id, only the first one the cursor
    // returns is mapped.
    final String _sql = "SELECT * FROM user_details where device_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are found by name rather than by position, so the mapping does not depend on the
      // order SELECT * returns them in.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "device_id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndex(_cursor, "app_version");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "is_premium");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndex(_cursor, "date_time");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndex(_cursor, "updated_date_time");
      final UserDetail _result;
      // With no matching row, the method returns null rather than an empty UserDetail.
      if(_cursor.moveToFirst()) {
        _result = new UserDetail();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.device_id = null;
        } else {
          _result.device_id = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _result.app_version = null;
        } else {
          _result.app_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final int _tmp;
        // No null check is made here because the field is a primitive; any non-zero value maps to
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _result.is_premium = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _result.date_time = null;
        } else {
          _result.date_time = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
          _result.updated_date_time = null;
        } else {
          _result.updated_date_time = _cursor.getString(_cursorIndexOfUpdatedDateTime);
        }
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
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM user_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final long _result;
      // COUNT(*) yields one row, so the 0L branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Needs no type converters, because every field maps straight to an SQLite integer or text
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
