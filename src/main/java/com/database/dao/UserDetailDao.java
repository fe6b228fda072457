/*
 * Declares Room operations on the user_details table: insert, delete, lookup and existence check
 * by device_id, a row count, and setting the premium flag.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.database.entity.UserDetail;

@Dao
public interface UserDetailDao {
    @Insert
    long addUserDetail(UserDetail userDetail);

    @Delete
    void deleteUserDetails(UserDetail userDetail);

    @Query("SELECT * FROM user_details where device_id=:user_device_id")
    UserDetail getUserByDeviceId(String user_device_id);

    @Query("SELECT EXISTS(SELECT * FROM user_details WHERE device_id=:user_device_id)")
    boolean isUserExists(String user_device_id);

    @Query("SELECT COUNT(*) FROM user_details")//get count
    long count();

    /**
     * The userId argument is compared with device_id. Returns how many rows changed.
     */
    @Query("Update user_details SET is_premium = :isPremium where device_id =:userId")
    int updateUserDetails(String userId,boolean isPremium);
}
