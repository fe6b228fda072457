/*
 * Room query contract for chat_history rows, implemented by ChatHistoryDao_Impl.
 */
package com.database.assistant.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.database.assistant.entity.ChatHistory;

import java.util.List;

@Dao
public interface ChatHistoryDao {
    /**
     * Returns the new row's rowid.
     */
    @Insert
    long addChatHistory(ChatHistory chatHistory);

    /**
     * The messages of one chat session, oldest first, as the chat screen shows them.
     */
    @Query("SELECT * FROM chat_history WHERE session_id=:sessionId ORDER BY id")
    List<ChatHistory> getHistoryBySessionId(long sessionId);

    /**
     * Every stored message of every session, in no set order.
     */
    @Query("SELECT * FROM chat_history")
    List<ChatHistory> getAllHistory();

    /**
     * Empties the whole table, across all sessions.
     */
    @Query("DELETE FROM chat_history")
    void deleteAllChatHistory();
}
