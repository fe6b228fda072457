/*
 * Declares the Room queries on plan_details. They cover insert, update and delete of whole
 * PlanDetail objects, and existence checks by order, by record, or by user and product type. They
 * also cover single-plan lookups for a user, a row count, and two updates that set the expiry flag
 * and available credit, one for a single record and one for all of a user's plans.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.entity.PlanDetail;

@Dao
public interface PlanDetailDao {

    @Insert
    long addPlanDetails(PlanDetail planDetail);

    @Update
    int updatePlanDetails(PlanDetail planDetail);

    @Delete
    void deletePlanDetails(PlanDetail planDetail);

    @Query("SELECT EXISTS(SELECT * FROM plan_details WHERE order_id=:order_id)")
    boolean isPlanExists(String order_id);

    /**
     * If several rows share the user and product, the query does not fix which one is returned.
     */
    @Query("SELECT * FROM plan_details where user_detail_record_id=:user_record_id AND product_id=:premium_product_id")
    PlanDetail getPlanById(long user_record_id, String premium_product_id);

    /**
     * Picks the user's plan with the largest id.
     */
    @Query("SELECT * FROM plan_details where user_detail_record_id=:user_record_id ORDER BY id DESC LIMIT 1")
    PlanDetail getLatestPlan(long user_record_id);

    @Query("SELECT EXISTS(SELECT * FROM plan_details WHERE user_detail_record_id=:user_record_id AND product_type=:productType)")
    boolean isPlanExistsBasedOnUser(long user_record_id, String productType);

    @Query("SELECT COUNT(*) FROM plan_details")
    long count();

    @Query("Update plan_details SET is_plan_expired=:isPlanExpired, available_credit=:availableCreditCount where id=:recordId")
    int updatePlanExpiresBasedOnRecordId(boolean isPlanExpired, int availableCreditCount, long recordId);

    /**
     * Changes every plan of the user and returns how many rows were changed.
     */
    @Query("Update plan_details SET is_plan_expired = :isPlanExpired, available_credit = :availableCreditCount where user_detail_record_id =:userRecordId")
    int updatePlanExpires(boolean isPlanExpired, int availableCreditCount, long userRecordId);

    @Query("SELECT EXISTS(SELECT * FROM plan_details WHERE id=:recordId)")
    boolean isPlanExistsBasedOnRecordId(long recordId);

}
