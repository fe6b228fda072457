/*
 * Room entity for one row of the history table. It holds a message with its subject and sender,
 * plus ids tying it to a user, session, thread and template. id is left null on insert so SQLite
 * assigns it.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "history")
public class HistoryDetails {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "user_id")
    public Long user_id;

    @ColumnInfo(name = "user_cloud_id")
    public String user_cloud_id;

    @ColumnInfo(name = "subject")
    public String subject;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "sender")
    public String sender;

    /**
     * HistoryDetailService uses session_id to decide between insert and update, though the entity
     * declares no unique constraint on it.
     */
    @ColumnInfo(name = "session_id")
    public Long session_id;

    @ColumnInfo(name = "msg_id")
    public String msg_id;

    @ColumnInfo(name = "gen_type")
    public String gen_type;

    @ColumnInfo(name = "history_type")
    public String history_type;

    @ColumnInfo(name = "template_id")
    public int template_id;

    @ColumnInfo(name = "thread_id")
    public String thread_id;

    @ColumnInfo(name = "timestamp")
    public long timestamp;

    @ColumnInfo(name = "created_date")
    public String created_date;

    @ColumnInfo(name = "created_time")
    public String created_time;


}
