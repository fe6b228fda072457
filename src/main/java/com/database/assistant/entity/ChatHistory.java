/*
 * Room entity for chat_history, with one row per message. Rows are grouped by session_id and store
 * the sender, user_cloud_id, message text and msg_id, plus the creation date and time as strings
 * beside a numeric timestamp.
 */
package com.database.assistant.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "chat_history")
public class ChatHistory {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "session_id")
    public Long session_id;

    @ColumnInfo(name = "sender")
    public String sender;

    @ColumnInfo(name = "user_cloud_id")
    public String user_cloud_id;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "msg_id")
    public String msg_id;

    @ColumnInfo(name = "created_date")
    public String created_date;

    @ColumnInfo(name = "created_time")
    public String created_time;

    /**
     * A primitive long, so unlike the string date and time it is never null and defaults to 0 when
     * not set.
     */
    @ColumnInfo(name = "timestamp")
    public long timestamp;
}
