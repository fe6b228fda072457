/*
 * Wraps the user DAO for callers holding an Android Context, fetching the database from the
 * DatabaseClient singleton on each call. insertOrUpdateUser keys on device_id: a new device gets a
 * full row, while for an existing one only the premium flag can change.
 */
package com.database.service;

import android.content.Context;

import com.database.DatabaseClient;
import com.database.entity.UserDetail;

public class UserDetailService {
    private Context mContext;

    public UserDetailService(Context context) {
        mContext = context;

    }

    public long insertUser(UserDetail userDetails){
        long recordId = DatabaseClient.getInstance(mContext).getDatabase().userDetailDao().addUserDetail(userDetails);
        return recordId;
    }

    public long getTotalCount(){
        return DatabaseClient.getInstance(mContext).getDatabase().userDetailDao().count();
    }

    public boolean isUserExists(String deviceId){
        return DatabaseClient.getInstance(mContext).getDatabase().userDetailDao().isUserExists(deviceId);
    }

    public UserDetail fetchUserByDeviceId(String deviceId){
        return DatabaseClient.getInstance(mContext).getDatabase().userDetailDao().getUserByDeviceId(deviceId);
    }
    /**
     * Returns the new row id after an insert, the number of rows updated when the device exists
     * and isUpdateFlag is true, and 0 otherwise; fields other than is_premium are ignored on
     * update.
     */
    public long insertOrUpdateUser (UserDetail userDetails,boolean isUpdateFlag){
        long recordId = 0;
        if(isUserExists(userDetails.device_id)){
            if(isUpdateFlag){
                recordId = updateUser(userDetails.device_id,userDetails.is_premium);
            }
            return recordId;
        }else{
            recordId = insertUser(userDetails);
        }
        return recordId;
    }
    public long updateUser(String deviceId,boolean isPremium){
        return DatabaseClient.getInstance(mContext).getDatabase().userDetailDao().updateUserDetails(deviceId,isPremium);
    }
    public void deleteUser(UserDetail userDetail){
        DatabaseClient.getInstance(mContext).getDatabase().userDetailDao().deleteUserDetails(userDetail);
    }
}
