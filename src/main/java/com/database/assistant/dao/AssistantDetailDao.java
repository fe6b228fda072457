/*
 * Room query contract for assistant_details rows, implemented by AssistantDetailDao_Impl.
 */
package com.database.assistant.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.assistant.entity.AssistantDetails;

@Dao
public interface AssistantDetailDao {
    /**
     * Returns the new row's rowid; a constraint conflict aborts the insert.
     */
    @Insert
    long addAssistantDetails(AssistantDetails assistantDetails);

    /**
     * Null when no row matches; if several rows share the assistant_id, only the first returned is
     * read.
     */
    @Query("SELECT * FROM assistant_details WHERE assistant_id=:assistantId")
    AssistantDetails getAssistantById(String assistantId);

    /**
     * The latest assistant is the one with the highest id; null when the table is empty.
     */
    @Query("SELECT * FROM assistant_details ORDER BY id DESC LIMIT 1")
    AssistantDetails getLatestAssistant();

    /**
     * Matches by id and returns the number of rows changed, 0 when the id is absent.
     */
    @Update
    int updateAssistantDetails(AssistantDetails assistantDetails);

    @Delete
    void deleteAssistantDetails(AssistantDetails assistantDetails);

    @Query("SELECT COUNT(*) FROM assistant_details")
    long count();
}
