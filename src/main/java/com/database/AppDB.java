/*
 * Room database for the app's local data, tying together seven entities for user, plan,
 * daily-limit, history and assistant chat data and exposing one DAO per area; Room generates the
 * concrete subclass, and callers get their DAOs from its instance.
 */
package com.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.database.assistant.dao.AssistantDetailDao;
import com.database.assistant.dao.ChatHistoryDao;
import com.database.assistant.dao.ThreadDetailDao;
import com.database.assistant.entity.AssistantDetails;
import com.database.assistant.entity.ChatHistory;
import com.database.assistant.entity.ThreadDetails;
import com.database.dao.DailyLimitDao;
import com.database.dao.HistoryDetailDao;
import com.database.dao.PlanDetailDao;
import com.database.dao.UserDetailDao;
import com.database.entity.DailyLimitDetail;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

/**
 * Adding or changing an entity requires raising version and supplying a migration or destructive
 * fallback when building the database, or Room fails on open; exportSchema false stops Room
 * writing schema files.
 */
@Database(entities = {UserDetail.class, PlanDetail.class, DailyLimitDetail.class, HistoryDetails.class, ChatHistory.class, AssistantDetails.class, ThreadDetails.class}, version = 11, exportSchema = false)
public abstract class AppDB extends RoomDatabase {

    public abstract UserDetailDao userDetailDao();

    public abstract PlanDetailDao planDetailDao();

    public abstract DailyLimitDao dailyLimitDao();

    public abstract HistoryDetailDao historyDetailDao();

    public abstract AssistantDetailDao assistantDetailDao();

    public abstract ThreadDetailDao threadDetailDao();

    public abstract ChatHistoryDao chatHistoryDao();
}
