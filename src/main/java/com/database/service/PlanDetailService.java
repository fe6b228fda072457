/*
 * Wraps the plan DAO for callers holding an Android Context, fetching the database from the
 * DatabaseClient singleton on each call. Besides plain forwarding, three methods pair an existence
 * check with a write. insertOrUpdatePlan keys on order_id, checkAndUpdatePlan on a record id
 * together with an order id, and checkAndUpdatePlanBasedOnOrderId on an id alone. Each returns 0
 * when its check leads to no write.
 */
package com.database.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.entity.PlanDetail;

public class PlanDetailService {
    private Context mContext;

    public PlanDetailService(Context context) {
        mContext = context;

    }

    public long insertPlan(PlanDetail planDetails){
        long recordId = DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().addPlanDetails(planDetails);
        return recordId;
    }
    public long getTotalCount(){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().count();
    }
    /**
     * Returns the insert's row id when no plan has this order_id, the update result when one does
     * and isUpdateFlag is true, and 0 when one does and the flag is false.
     */
    public long insertOrUpdatePlan (PlanDetail planDetails,boolean isUpdateFlag){
        long recordId = 0;
        if(isPlanExists(planDetails.order_id)){
            if(isUpdateFlag){
                recordId = updatePlan(planDetails);
            }
            return recordId;
        }else{
            recordId = insertPlan(planDetails);
        }
        return recordId;
    }

    public long updatePlan(PlanDetail planDetail){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().updatePlanDetails(planDetail);
    }
    public PlanDetail fetchLatestPlan(long id){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().getLatestPlan(id);
    }
    public PlanDetail fetchPlanById(long id,String orderId){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().getPlanById(id,orderId);
    }

    public boolean isPlanExists(String orderId){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().isPlanExists(orderId);
    }
    public long updatePlanFields(boolean is_plan_expired,int total_credit,long id){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().updatePlanExpires(is_plan_expired,total_credit,id);
    }

    public boolean isPlanExistsBaseOnRecordId(long id){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().isPlanExistsBasedOnRecordId(id);
    }
    public boolean isPlanExistsBaseOnUser(long record_id,String orderId){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().isPlanExistsBasedOnUser(record_id,orderId);
    }

    /**
     * The existence check uses both record_id and orderId, but the update is passed only
     * record_id, along with the new expiry flag and total credit.
     */
    public long checkAndUpdatePlan(long record_id,boolean is_plan_expired,int total_credit,String orderId){

        if(isPlanExistsBaseOnUser(record_id, orderId)){
            return updatePlanFields(is_plan_expired,total_credit,record_id);
        }else{
            return 0;
        }
    }
    public void deletePlan(PlanDetail planDetail){
        DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().deletePlanDetails(planDetail);
    }
    public long updatePlanBasedOnRecordId(boolean is_plan_expired,int total_credit,long id){
        return DatabaseClient.getInstance(mContext).getDatabase().planDetailDao().updatePlanExpiresBasedOnRecordId(is_plan_expired,total_credit,id);
    }

    /**
     * Checks and updates by id alone, with no order id involved; returns 0 without writing when
     * the check finds no plan.
     */
    public long checkAndUpdatePlanBasedOnOrderId(boolean is_plan_expired,int total_credit,long id){
        if(isPlanExistsBaseOnRecordId(id)){
            return updatePlanBasedOnRecordId(is_plan_expired,total_credit,id);
        }else{
            return 0;
        }
    }
}
