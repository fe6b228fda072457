/*
 * Wraps the daily-limit DAO for callers holding an Android Context; each call fetches the database
 * through the DatabaseClient singleton and forwards to dailyLimitDao. insertOrUpdatePlan checks
 * whether the order already has a limit row, passing today's date from AppUtils. It then inserts,
 * updates or does nothing, depending on that check and the update flag.
 */
package com.database.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.entity.DailyLimitDetail;

import app.util.AppUtils;

public class DailyLimitService {
    private Context mContext;

    public DailyLimitService(Context context) {
        mContext = context;

    }

    public long insertDailyLimit(DailyLimitDetail dailyLimitDetail){
        long recordId = DatabaseClient.getInstance(mContext).getDatabase().dailyLimitDao().addDailyLimitDetails(dailyLimitDetail);
        return recordId;
    }

    public DailyLimitDetail fetchDailyLimitById(String orderId){
        return DatabaseClient.getInstance(mContext).getDatabase().dailyLimitDao().getDailyLimitByOrderId(orderId);
    }

    /**
     * Returns the new row id after an insert, the DAO's update result when a row exists and
     * isUpdateFlag is true, and 0 when a row exists but isUpdateFlag is false.
     */
    public long insertOrUpdatePlan (DailyLimitDetail dailyLimitDetail,boolean isUpdateFlag){
        long recordId = 0;
        String currentDate = AppUtils.getCurrentDate();
        if(isDailyLimitExists(dailyLimitDetail.order_id, currentDate)){
            if(isUpdateFlag){
                recordId = updateDailyLimitDetails(dailyLimitDetail);
            }
            return recordId;
        }else{
            recordId = insertDailyLimit(dailyLimitDetail);
        }
        return recordId;
    }

    public long updateDailyLimitForUsedById(long dailyLimitDetailId,long daily_count_limit,boolean isDailyLimitUsed){
        long recordId = 0;
        recordId = DatabaseClient.getInstance(mContext).getDatabase().dailyLimitDao().updateDailyLimitById(dailyLimitDetailId,daily_count_limit,isDailyLimitUsed);
        return recordId;
    }

    public long updateDailyLimitDetails(DailyLimitDetail dailyLimitDetail){
        return DatabaseClient.getInstance(mContext).getDatabase().dailyLimitDao().updateDailyLimitDetails(dailyLimitDetail);
    }
    public boolean isDailyLimitExists(String orderId,String currentDate){
        return DatabaseClient.getInstance(mContext).getDatabase().dailyLimitDao().isDailyLimitExist(orderId,currentDate);
    }
}
