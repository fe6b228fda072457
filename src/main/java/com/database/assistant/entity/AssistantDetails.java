package com.database.assistant.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "assistant_details")
public class AssistantDetails {
    /**
     * Kept as Long so a null id lets SQLite assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "assistant_id")
    public String assistant_id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "model")
    public String model;

    @ColumnInfo(name = "instruction")
    public String instruction;

    @ColumnInfo(name = "created_at")
    public long created_at;
}
