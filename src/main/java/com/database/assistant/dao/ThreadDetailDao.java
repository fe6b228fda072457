/*
 * Room query contract for thread_details rows, looked up by thread_id or template_id.
 */
package com.database.assistant.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.assistant.entity.ThreadDetails;

@Dao
public interface ThreadDetailDao {
    @Insert
    long addThreadDetails(ThreadDetails threadDetails);

    @Delete
    void deleteThreadDetails(ThreadDetails threadDetails);

    @Update
    int updateThreadDetails(ThreadDetails threadDetails);

    @Query("SELECT COUNT(*) FROM thread_details")
    long count();

    /**
     * Null when no thread has this id.
     */
    @Query("SELECT * FROM thread_details WHERE thread_id=:threadId")
    ThreadDetails fetchThreadById(String threadId);

    /**
     * Returns one row, or null when none; when several threads share one template, no ORDER BY
     * fixes which is returned.
     */
    @Query("SELECT * FROM thread_details WHERE template_id=:templateId")
    ThreadDetails fetchThreadByTempId(int templateId);

    /**
     * True only when one row matches both thread_id and template_id.
     */
    @Query("SELECT EXISTS(SELECT * FROM thread_details WHERE thread_id=:threadId AND template_id=:templateId)")
    boolean isThreadExists(String threadId, int templateId);

    /**
     * True when any thread uses this template, whatever its thread_id.
     */
    @Query("SELECT EXISTS(SELECT * FROM thread_details WHERE template_id=:templateId)")
    boolean isThreadExistsByTempId(int templateId);
}
