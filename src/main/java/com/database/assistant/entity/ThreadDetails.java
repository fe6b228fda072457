package com.database.assistant.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "thread_details")
public class ThreadDetails {
    /**
     * Leave id null on insert so SQLite assigns it; update and delete find rows by this id.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "thread_id")
    public String thread_id;

    @ColumnInfo(name = "assistant_id")
    public String assistant_id;

    @ColumnInfo(name = "template_id")
    public int template_id;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "created_at")
    public long created_at;
}
