/*
 * Room entity for one row of daily_limit_detail: a per-order count limit and a used flag, with
 * dates and times held as strings; id is left null on insert so SQLite assigns it.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "daily_limit_detail")
public class DailyLimitDetail {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "order_id")
    public String order_id;

    @ColumnInfo(name = "daily_count_limit")
    public long daily_count_limit;

    @ColumnInfo(name = "is_daily_limit_used")
    public boolean is_daily_limit_used;

    @ColumnInfo(name = "updated_date")
    public String updated_date;

    @ColumnInfo(name = "created_date")
    public String created_date;

    @ColumnInfo(name = "updated_time")
    public String updated_time;

    @ColumnInfo(name = "created_time")
    public String created_time;


}
