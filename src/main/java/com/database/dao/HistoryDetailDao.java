/*
 * Declares the Room operations on the history table: insert a row, read the row with the highest
 * id or all rows, test whether a session id is present, update or delete one row by entity, and
 * clear the whole table.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.entity.HistoryDetails;

import java.util.List;

@Dao
public interface HistoryDetailDao {
    @Insert
    public long addHistory(HistoryDetails history);

    @Query("SELECT * FROM history ORDER BY id DESC LIMIT 1")
    public HistoryDetails getLatestHistory();

    @Query("SELECT * FROM history")
    public List<HistoryDetails> getAllHistory();

    @Query("SELECT EXISTS(SELECT * FROM history WHERE session_id=:session_id)")
    public boolean isHistoryExists(long session_id);

    @Delete
    public void deleteHistory(HistoryDetails obj);

    @Update
    public int updateHistoryDetails(HistoryDetails obj);

    @Query("DELETE FROM history")
    public void deleteAllHistory();
}
