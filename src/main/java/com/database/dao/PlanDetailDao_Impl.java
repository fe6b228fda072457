/*
 * Stores and reads PlanDetail rows in the plan_details table through the shared RoomDatabase. The
 * constructor builds three entity adapters (insert, delete, update) and two reusable UPDATE
 * statements, all bound to the same __db. Write methods wrap their statement in a transaction
 * begun and ended on __db. Read methods bind their arguments into a pooled RoomSQLiteQuery, walk
 * the returned cursor and then close and release both. Booleans are stored as 1/0 and nullable
 * fields as SQL NULL, and reads turn them back the same way, giving null, 0 or false when no row
 * matches.
 */
package com.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.entity.PlanDetail;

import java.util.Collections;
import java.util.List;

public final class PlanDetailDao_Impl implements PlanDetailDao {
  /**
   * Shared by every adapter and statement below. All transactions and queries in this class go
   * through it, so they all see the same database connection state.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so on a constraint conflict SQLite aborts the statement and the
   * exception reaches addPlanDetails, whose transaction then rolls back.
   */
  private final EntityInsertionAdapter<PlanDetail> __insertionAdapterOfPlanDetail;

  /**
   * Matches rows only by id; the other fields of the object passed in play no part in choosing the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<PlanDetail> __deletionAdapterOfPlanDetail;

  /**
   * Overwrites every column of the row whose id equals the object's id, including columns the
   * caller did not mean to change.
   */
  private final EntityDeletionOrUpdateAdapter<PlanDetail> __updateAdapterOfPlanDetail;

  /**
   * Compiled once and handed out through acquire; each acquire must be paired with a release, or
   * the statement cannot be reused. Its WHERE clause is on user_detail_record_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlanExpires;

  /**
   * Same SET clause as the statement above, but its WHERE clause is on the id column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlanExpiresBasedOnRecordId;

  public PlanDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanDetail = new EntityInsertionAdapter<PlanDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `plan_details` (`id`,`order_id`,`purchase_token`,`user_detail_record_id`,`product_id`,`product_type`,`current_plan_type`,`free_trial_day_count`,`available_free_trial_day_count`,`total_credit`,`available_credit`,`is_plan_expired`,`is_plan_renewed`,`date_time`,`updated_date_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanDetail value) {
        // Placeholder numbers follow the column order in createQuery, from 1 for id to 15 for
        // updated_date_time. Adding or moving a column means renumbering every bind after it in
        // both this adapter and the update adapter.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.order_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_id);
        }
        if (value.purchase_token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.purchase_token);
        }
        if (value.user_detail_record_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.user_detail_record_id);
        }
        if (value.product_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.product_id);
        }
        if (value.product_type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.product_type);
        }
        if (value.current_plan_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.current_plan_type);
        }
        // Trial day counts are bound as text, unlike the credit columns, so they come back as
        // strings in the read methods too.
        if (value.free_trial_day_count == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.free_trial_day_count);
        }
        if (value.available_free_trial_day_count == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.available_free_trial_day_count);
        }
        // The credits are primitives and are bound without a null check; the read methods take
        // them back with getInt.
        stmt.bindLong(10, value.total_credit);
        stmt.bindLong(11, value.available_credit);
        // Booleans are stored as 1 or 0. The read methods treat any nonzero value as true.
        final int _tmp;
        _tmp = value.is_plan_expired ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_plan_renewed ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.date_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.date_time);
        }
        if (value.updated_date_time == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.updated_date_time);
        }
      }
    };
    // Only the id is bound. A null id binds NULL, and `id = NULL` is never true in SQL, so no row
    // is deleted.
    this.__deletionAdapterOfPlanDetail = new EntityDeletionOrUpdateAdapter<PlanDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `plan_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Placeholders 1 to 15 carry the new values and placeholder 16 carries the WHERE id. The id is
    // therefore bound twice from the same field.
    this.__updateAdapterOfPlanDetail = new EntityDeletionOrUpdateAdapter<PlanDetail>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `plan_details` SET `id` = ?,`order_id` = ?,`purchase_token` = ?,`user_detail_record_id` = ?,`product_id` = ?,`product_type` = ?,`current_plan_type` = ?,`free_trial_day_count` = ?,`available_free_trial_day_count` = ?,`total_credit` = ?,`available_credit` = ?,`is_plan_expired` = ?,`is_plan_renewed` = ?,`date_time` = ?,`updated_date_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanDetail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.order_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_id);
        }
        if (value.purchase_token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.purchase_token);
        }
        if (value.user_detail_record_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.user_detail_record_id);
        }
        if (value.product_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.product_id);
        }
        if (value.product_type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.product_type);
        }
        if (value.current_plan_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.current_plan_type);
        }
        if (value.free_trial_day_count == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.free_trial_day_count);
        }
        if (value.available_free_trial_day_count == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.available_free_trial_day_count);
        }
        stmt.bindLong(10, value.total_credit);
        stmt.bindLong(11, value.available_credit);
        final int _tmp;
        _tmp = value.is_plan_expired ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_plan_renewed ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.date_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.date_time);
        }
        if (value.updated_date_time == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.updated_date_time);
        }
        // With a null id the WHERE clause matches nothing and handle reports 0 rows.
        if (value.id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.id);
        }
      }
    };
    // Because this filters on user_detail_record_id, one execution can change every plan row that
    // belongs to that user.
    this.__preparedStmtOfUpdatePlanExpires = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update plan_details SET is_plan_expired = ?, available_credit = ? where user_detail_record_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlanExpiresBasedOnRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update plan_details SET is_plan_expired=?, available_credit=? where id=?";
        return _query;
      }
    };
  }

  /**
   * Room asks for the type converters this DAO depends on. None are listed because every column
   * maps to a string, long, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the rowid SQLite assigned to the inserted row. setTransactionSuccessful is reached
   * only if the insert did not throw. Otherwise endTransaction in finally rolls the insert back
   * and the exception propagates.
   */
  @Override
  public long addPlanDetails(final PlanDetail planDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlanDetail.insertAndReturnId(planDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns nothing, so a delete that matched no row cannot be told apart from one that removed a
   * row.
   */
  @Override
  public void deletePlanDetails(final PlanDetail planDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlanDetail.handle(planDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the object's id. The running
   * total only ever receives this single handle call.
   */
  @Override
  public int updatePlanDetails(final PlanDetail planDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfPlanDetail.handle(planDetails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the flag as 1/0 at placeholder 1, the credit at 2 and the id argument at 3, which is
   * compared with user_detail_record_id. For example, a user with three plan rows passed as (true,
   * 0, 7) has all three rows set to expired with 0 credit, and the call returns 3.
   */
  @Override
  public int updatePlanExpires(final boolean isExpired, final int availableCredit, final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a fresh one if the shared one is
    // already in use. The release in finally lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanExpires.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isExpired ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, availableCredit);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    // Arguments are bound before the transaction starts, so the transaction covers only the
    // execution. It commits only if executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlanExpires.release(_stmt);
    }
  }

  /**
   * Same flow as updatePlanExpires, but the third argument is compared with the id column. It
   * returns how many rows had that id, 0 when none.
   */
  @Override
  public int updatePlanExpiresBasedOnRecordId(final boolean isExpired, final int availableCredit,
      final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanExpiresBasedOnRecordId.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isExpired ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, availableCredit);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlanExpiresBasedOnRecordId.release(_stmt);
    }
  }

  /**
   * Picks the matching row with the largest id. For example, if the user's rows have ids 4, 9 and
   * 12, it returns row 12. It returns null when the user has no rows.
   */
  @Override
  public PlanDetail getLatestPlan(final long userId) {
    final String _sql = "SELECT * FROM plan_details where user_detail_record_id=? ORDER BY id DESC LIMIT 1";
    // Takes a pooled query sized for one argument. The release in finally returns it to the pool,
    // so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The null argument means the query runs without a cancellation signal.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up once, before any row is read. getColumnIndexOrThrow throws
      // if a name is missing from the result, so these names must match the table's columns
      // exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final int _cursorIndexOfUserDetailRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_detail_record_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfCurrentPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "current_plan_type");
      final int _cursorIndexOfFreeTrialDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "free_trial_day_count");
      final int _cursorIndexOfAvailableFreeTrialDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "available_free_trial_day_count");
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
      final int _cursorIndexOfIsPlanExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_expired");
      final int _cursorIndexOfIsPlanRenewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_renewed");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date_time");
      final PlanDetail _result;
      // LIMIT 1 leaves at most one row. moveToFirst returns false on an empty result, which makes
      // the method return null.
      if(_cursor.moveToFirst()) {
        _result = new PlanDetail();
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
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _result.purchase_token = null;
        } else {
          _result.purchase_token = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        if (_cursor.isNull(_cursorIndexOfUserDetailRecordId)) {
          _result.user_detail_record_id = null;
        } else {
          _result.user_detail_record_id = _cursor.getLong(_cursorIndexOfUserDetailRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.product_type = null;
        } else {
          _result.product_type = _cursor.getString(_cursorIndexOfProductType);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentPlanType)) {
          _result.current_plan_type = null;
        } else {
          _result.current_plan_type = _cursor.getString(_cursorIndexOfCurrentPlanType);
        }
        if (_cursor.isNull(_cursorIndexOfFreeTrialDayCount)) {
          _result.free_trial_day_count = null;
        } else {
          _result.free_trial_day_count = _cursor.getString(_cursorIndexOfFreeTrialDayCount);
        }
        if (_cursor.isNull(_cursorIndexOfAvailableFreeTrialDayCount)) {
          _result.available_free_trial_day_count = null;
        } else {
          _result.available_free_trial_day_count = _cursor.getString(_cursorIndexOfAvailableFreeTrialDayCount);
        }
        // The credits are read as int even though they were bound with bindLong.
        _result.total_credit = _cursor.getInt(_cursorIndexOfTotalCredit);
        _result.available_credit = _cursor.getInt(_cursorIndexOfAvailableCredit);
        final int _tmp;
        // Any nonzero stored value becomes true, matching the 1/0 encoding used on insert and
        // update.
        _tmp = _cursor.getInt(_cursorIndexOfIsPlanExpired);
        _result.is_plan_expired = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPlanRenewed);
        _result.is_plan_renewed = _tmp_1 != 0;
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
      // The cursor is closed and the query released on both normal return and exception. The
      // returned PlanDetail is a fresh object that does not depend on either.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by user and product_id with no ORDER BY. When several rows match, only the first one
   * the cursor yields is returned, and which one that is is not fixed. A null productId binds
   * NULL, which matches no row, so the result is null.
   */
  @Override
  public PlanDetail getPlanById(final long userId, final String productId) {
    final String _sql = "SELECT * FROM plan_details where user_detail_record_id=? AND product_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final int _cursorIndexOfUserDetailRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_detail_record_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfCurrentPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "current_plan_type");
      final int _cursorIndexOfFreeTrialDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "free_trial_day_count");
      final int _cursorIndexOfAvailableFreeTrialDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "available_free_trial_day_count");
      final int _cursorIndexOfTotalCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_credit");
      final int _cursorIndexOfAvailableCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit");
      final int _cursorIndexOfIsPlanExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_expired");
      final int _cursorIndexOfIsPlanRenewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_plan_renewed");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date_time");
      final PlanDetail _result;
      // Any rows past the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new PlanDetail();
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
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _result.purchase_token = null;
        } else {
          _result.purchase_token = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        if (_cursor.isNull(_cursorIndexOfUserDetailRecordId)) {
          _result.user_detail_record_id = null;
        } else {
          _result.user_detail_record_id = _cursor.getLong(_cursorIndexOfUserDetailRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _result.product_type = null;
        } else {
          _result.product_type = _cursor.getString(_cursorIndexOfProductType);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentPlanType)) {
          _result.current_plan_type = null;
        } else {
          _result.current_plan_type = _cursor.getString(_cursorIndexOfCurrentPlanType);
        }
        if (_cursor.isNull(_cursorIndexOfFreeTrialDayCount)) {
          _result.free_trial_day_count = null;
        } else {
          _result.free_trial_day_count = _cursor.getString(_cursorIndexOfFreeTrialDayCount);
        }
        if (_cursor.isNull(_cursorIndexOfAvailableFreeTrialDayCount)) {
          _result.available_free_trial_day_count = null;
        } else {
          _result.available_free_trial_day_count = _cursor.getString(_cursorIndexOfAvailableFreeTrialDayCount);
        }
        _result.total_credit = _cursor.getInt(_cursorIndexOfTotalCredit);
        _result.available_credit = _cursor.getInt(_cursorIndexOfAvailableCredit);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPlanExpired);
        _result.is_plan_expired = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPlanRenewed);
        _result.is_plan_renewed = _tmp_1 != 0;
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

  /**
   * COUNT(*) always yields exactly one row, so the else branch that returns 0 is only a fallback.
   * An empty table reaches the first branch with a count of 0.
   */
  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM plan_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * EXISTS yields 1 or 0 in a single row, and that value is turned into a boolean. A null orderId
   * binds NULL, which compares false, so the result is false.
   */
  @Override
  public boolean isPlanExists(final String orderId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM plan_details WHERE order_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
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

  /**
   * True when at least one row has this id; no columns of the row are loaded.
   */
  @Override
  public boolean isPlanExistsBasedOnRecordId(final long id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM plan_details WHERE id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  /**
   * The second argument is matched against the product_type column, so the value passed must be a
   * product type for the check to find a row. A null value matches nothing and gives false.
   */
  @Override
  public boolean isPlanExistsBasedOnUser(final long userId, final String productId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM plan_details WHERE user_detail_record_id=? AND product_type=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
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
