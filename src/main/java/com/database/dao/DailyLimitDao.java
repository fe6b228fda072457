/*
 * Declares the Room queries for daily_limit_detail rows, keyed by order id and creation date:
 * fetch the newest row for an order, test whether a row exists for an order on a date, insert a
 * row, and update either a whole row or only its count and used flag.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.entity.DailyLimitDetail;

@Dao
public interface DailyLimitDao {

    @Query("SELECT * FROM daily_limit_detail where order_id=:order_id ORDER BY id DESC LIMIT 1")
    public DailyLimitDetail getDailyLimitByOrderId(String order_id);

    @Update
    public int updateDailyLimitDetails(DailyLimitDetail obj);

    @Insert
    public long addDailyLimitDetails(DailyLimitDetail obj);

    /**
     * Changes only the used flag and the count on the row with this id; every other column stays
     * as it is.
     */
    @Query("Update daily_limit_detail SET is_daily_limit_used=:isDailyLimitUsed, daily_count_limit=:dailyLimitCount  where id=:recordId")
    public int updateDailyLimitById(long recordId,long dailyLimitCount, boolean isDailyLimitUsed);


    @Query("SELECT EXISTS(SELECT * FROM daily_limit_detail WHERE order_id=:orderId AND created_date =:date ORDER BY id DESC LIMIT 1)")
    boolean isDailyLimitExist(String orderId, String date);
}
