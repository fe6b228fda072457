/*
 * Room entity for one row of plan_details. It holds a purchased product with its order id,
 * purchase token, plan type, credit counts and expiry and renewal flags, linked to a user_details
 * row through user_detail_record_id. Free-trial day counts are kept as text.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "plan_details")
public class PlanDetail {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "user_detail_record_id")
    public Long user_detail_record_id;

    @ColumnInfo(name = "date_time")
    public String date_time;

    @ColumnInfo(name = "updated_date_time")
    public String updated_date_time;

    @ColumnInfo(name = "product_id")
    public String product_id;

    @ColumnInfo(name = "current_plan_type")
    public String current_plan_type;

    @ColumnInfo(name = "product_type")
    public String product_type;

    /**
     * PlanDetailService.insertOrUpdatePlan uses order_id to decide whether a plan already exists.
     */
    @ColumnInfo(name = "order_id")
    public String order_id;

    @ColumnInfo(name = "purchase_token")
    public String purchase_token;

    @ColumnInfo(name = "is_plan_renewed")
    public boolean is_plan_renewed;

    @ColumnInfo(name = "total_credit")
    public int total_credit;

    @ColumnInfo(name = "available_credit")
    public int available_credit;

    @ColumnInfo(name = "is_plan_expired")
    public boolean is_plan_expired;

    @ColumnInfo(name = "free_trial_day_count")
    public String free_trial_day_count;

    @ColumnInfo(name = "available_free_trial_day_count")
    public String available_free_trial_day_count;

}
