/*
 * Room entity for one row of user_details: a device id, the app version, a premium flag, and
 * creation and update times held as strings. UserDetailDao_Impl stores is_premium as 1 or 0.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_details")
public class UserDetail {
    @PrimaryKey(autoGenerate = true)
    public  Long id;

    @ColumnInfo(name = "device_id")
    public String device_id;

    @ColumnInfo(name = "app_version")
    public String app_version;

    @ColumnInfo(name = "is_premium")
    public boolean is_premium;

    @ColumnInfo(name = "date_time")
     public String date_time;

    @ColumnInfo(name = "updated_date_time")
    public String updated_date_time;
}
