/*
 * Implements the app's Room database over seven SQLite tables. It builds the open helper that
 * creates, drops and checks the schema, sets up change tracking, wipes all data on request, and
 * hands out one DAO object per DAO type. createOpenHelper wires a delegate into RoomOpenHelper,
 * and the helper calls that delegate's createAllTables, onValidateSchema, dropAllTables and
 * lifecycle hooks as the file is created, opened or migrated. The table names and columns appear
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and all five must stay in step. DAO objects are created lazily, each cached in a
 * volatile field and shared by every caller of this database instance.
 */
package com.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.database.assistant.dao.AssistantDetailDao;
import com.database.assistant.dao.AssistantDetailDao_Impl;
import com.database.assistant.dao.ChatHistoryDao;
import com.database.assistant.dao.ChatHistoryDao_Impl;
import com.database.assistant.dao.ThreadDetailDao;
import com.database.assistant.dao.ThreadDetailDao_Impl;
import com.database.dao.DailyLimitDao;
import com.database.dao.DailyLimitDao_Impl;
import com.database.dao.HistoryDetailDao;
import com.database.dao.HistoryDetailDao_Impl;
import com.database.dao.PlanDetailDao;
import com.database.dao.PlanDetailDao_Impl;
import com.database.dao.UserDetailDao;
import com.database.dao.UserDetailDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * mDatabase, mCallbacks and the transaction and assertion helpers used below are inherited from
 * AppDB's superclass chain, not declared here.
 */
public final class AppDB_Impl extends AppDB {
  /**
   * Lazily filled DAO caches, one per DAO type and null until the matching getter first runs. They
   * are volatile so that a DAO built under the lock is seen fully built by threads that read the
   * field without taking the lock.
   */
  private volatile UserDetailDao _userDetailDao;

  private volatile PlanDetailDao _planDetailDao;

  private volatile DailyLimitDao _dailyLimitDao;

  private volatile ChatHistoryDao _chatHistoryDao;

  private volatile HistoryDetailDao _historyDetailDao;

  private volatile AssistantDetailDao _assistantDetailDao;

  private volatile ThreadDetailDao _threadDetailDao;

  /**
   * Builds the SQLite open helper for this database. The delegate below is wrapped in a
   * RoomOpenHelper together with the identity hash and the legacy hash, and that RoomOpenHelper
   * becomes the callback of a Configuration handed to the configured helper factory. The delegate
   * methods run later, when a database connection is first requested from the returned helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 11 is the schema version. A new file gets createAllTables and then onCreate. An
    // older file goes through the migration path, which is bracketed by onPreMigrate and
    // onPostMigrate and checked with onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Creates the seven tables with no foreign keys and no indices;
      // plan_details.user_detail_record_id is a plain INTEGER with no constraint. IF NOT EXISTS
      // leaves an existing table untouched, so a table with an older layout is not altered here
      // and is caught by onValidateSchema instead. Every column type and NOT NULL flag here must
      // match the maps in onValidateSchema, or a freshly created file fails its own check.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT, `app_version` TEXT, `is_premium` INTEGER NOT NULL, `date_time` TEXT, `updated_date_time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `plan_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `order_id` TEXT, `purchase_token` TEXT, `user_detail_record_id` INTEGER, `product_id` TEXT, `product_type` TEXT, `current_plan_type` TEXT, `free_trial_day_count` TEXT, `available_free_trial_day_count` TEXT, `total_credit` INTEGER NOT NULL, `available_credit` INTEGER NOT NULL, `is_plan_expired` INTEGER NOT NULL, `is_plan_renewed` INTEGER NOT NULL, `date_time` TEXT, `updated_date_time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_limit_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `order_id` TEXT, `daily_count_limit` INTEGER NOT NULL, `is_daily_limit_used` INTEGER NOT NULL, `created_date` TEXT, `created_time` TEXT, `updated_date` TEXT, `updated_time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `session_id` INTEGER, `user_id` INTEGER, `user_cloud_id` TEXT, `template_id` INTEGER NOT NULL, `thread_id` TEXT, `msg_id` TEXT, `gen_type` TEXT, `history_type` TEXT, `subject` TEXT, `message` TEXT, `sender` TEXT, `created_date` TEXT, `created_time` TEXT, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_cloud_id` TEXT, `session_id` INTEGER, `msg_id` TEXT, `message` TEXT, `sender` TEXT, `created_date` TEXT, `created_time` TEXT, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `assistant_id` TEXT, `name` TEXT, `instruction` TEXT, `model` TEXT, `description` TEXT, `created_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `thread_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `thread_id` TEXT, `assistant_id` TEXT, `template_id` INTEGER NOT NULL, `message` TEXT, `created_at` INTEGER NOT NULL)");
        // The master table holds one row with id 42 that carries the identity hash, the same
        // string passed to RoomOpenHelper. The helper compares the two on open, so a schema change
        // has to update both values. INSERT OR REPLACE overwrites the row if this runs again after
        // a drop.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4bbe9f5f615c59a40674c810e14ecf5')");
      }

      // Drops the seven data tables, then tells each registered callback about the destructive
      // migration. room_master_table is not dropped; its row is rewritten when createAllTables
      // runs again. A null mCallbacks means no callbacks exist and the loop is skipped. The size
      // is read once, so a callback added during the loop is not visited.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_details`");
        db.execSQL("DROP TABLE IF EXISTS `plan_details`");
        db.execSQL("DROP TABLE IF EXISTS `daily_limit_detail`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `chat_history`");
        db.execSQL("DROP TABLE IF EXISTS `assistant_details`");
        db.execSQL("DROP TABLE IF EXISTS `thread_details`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file and only forwards the event to registered
      // callbacks, in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The order here matters: the open connection is stored in mDatabase first, then the
      // invalidation tracker is initialized on that same connection, and only then do callbacks
      // get onOpen.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No table in createAllTables is an FTS table, so this schema defines no sync triggers for
      // the step below to find.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Library step run before any migration
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty, so no work follows a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks each table by building a TableInfo from hard-coded Column entries and comparing it
      // with TableInfo.read of the live table. Tables are checked in a fixed order, and the first
      // mismatch returns at once, so only one broken table is reported per attempt. The failure
      // text names the table and its entity class, then prints the expected and the found layout.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Column arguments start with name, SQL type, not-null flag, primary-key position and
        // default value. id is nullable with position 1, because an INTEGER PRIMARY KEY declared
        // without NOT NULL reads back that way; every other column has position 0 and no default.
        // The map capacity of 6 matches the six columns.
        final HashMap<String, Column> _columnsUserDetails = new HashMap<String, Column>(6);
        _columnsUserDetails.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserDetails.put("device_id", new Column("device_id", "TEXT", false, 0, null, 1));
        _columnsUserDetails.put("app_version", new Column("app_version", "TEXT", false, 0, null, 1));
        // is_premium is NOT NULL in the CREATE statement, so its flag is true. If an older file
        // had created it as nullable, the table read from disk would differ here, and validation
        // would stop on user_details.
        _columnsUserDetails.put("is_premium", new Column("is_premium", "INTEGER", true, 0, null, 1));
        _columnsUserDetails.put("date_time", new Column("date_time", "TEXT", false, 0, null, 1));
        _columnsUserDetails.put("updated_date_time", new Column("updated_date_time", "TEXT", false, 0, null, 1));
        // The empty sets mean the comparison expects no foreign keys and no indices on the live
        // table, so a change to either on disk also needs a change here.
        final HashSet<ForeignKey> _foreignKeysUserDetails = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesUserDetails = new HashSet<Index>(0);
        final TableInfo _infoUserDetails = new TableInfo("user_details", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
        // Schema of the table as it exists in the database
        final TableInfo _existingUserDetails = TableInfo.read(db, "user_details");
        // The column map is keyed by name, so the order of columns in the CREATE statement does
        // not affect this comparison; only names, types, flags, key positions and defaults do.
        if (!_infoUserDetails.equals(_existingUserDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "user_details(com.database.entity.UserDetail).\n"
                  + " Expected:\n" + _infoUserDetails + "\n"
                  + " Found:\n" + _existingUserDetails);
        }
        // plan_details has 15 columns. The two free-trial day counts are TEXT rather than INTEGER
        // and must stay so both here and in createAllTables. Only the two credit counters and the
        // two plan flags are NOT NULL.
        final HashMap<String, Column> _columnsPlanDetails = new HashMap<String, Column>(15);
        _columnsPlanDetails.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsPlanDetails.put("order_id", new Column("order_id", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("purchase_token", new Column("purchase_token", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("user_detail_record_id", new Column("user_detail_record_id", "INTEGER", false, 0, null, 1));
        _columnsPlanDetails.put("product_id", new Column("product_id", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("product_type", new Column("product_type", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("current_plan_type", new Column("current_plan_type", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("free_trial_day_count", new Column("free_trial_day_count", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("available_free_trial_day_count", new Column("available_free_trial_day_count", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("total_credit", new Column("total_credit", "INTEGER", true, 0, null, 1));
        _columnsPlanDetails.put("available_credit", new Column("available_credit", "INTEGER", true, 0, null, 1));
        _columnsPlanDetails.put("is_plan_expired", new Column("is_plan_expired", "INTEGER", true, 0, null, 1));
        _columnsPlanDetails.put("is_plan_renewed", new Column("is_plan_renewed", "INTEGER", true, 0, null, 1));
        _columnsPlanDetails.put("date_time", new Column("date_time", "TEXT", false, 0, null, 1));
        _columnsPlanDetails.put("updated_date_time", new Column("updated_date_time", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysPlanDetails = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesPlanDetails = new HashSet<Index>(0);
        final TableInfo _infoPlanDetails = new TableInfo("plan_details", _columnsPlanDetails, _foreignKeysPlanDetails, _indicesPlanDetails);
        final TableInfo _existingPlanDetails = TableInfo.read(db, "plan_details");
        if (!_infoPlanDetails.equals(_existingPlanDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "plan_details(com.database.entity.PlanDetail).\n"
                  + " Expected:\n" + _infoPlanDetails + "\n"
                  + " Found:\n" + _existingPlanDetails);
        }
        // Dates and times are kept in separate TEXT columns for creation and update. Only the
        // count limit and the used flag are NOT NULL.
        final HashMap<String, Column> _columnsDailyLimitDetail = new HashMap<String, Column>(8);
        _columnsDailyLimitDetail.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsDailyLimitDetail.put("order_id", new Column("order_id", "TEXT", false, 0, null, 1));
        _columnsDailyLimitDetail.put("daily_count_limit", new Column("daily_count_limit", "INTEGER", true, 0, null, 1));
        _columnsDailyLimitDetail.put("is_daily_limit_used", new Column("is_daily_limit_used", "INTEGER", true, 0, null, 1));
        _columnsDailyLimitDetail.put("created_date", new Column("created_date", "TEXT", false, 0, null, 1));
        _columnsDailyLimitDetail.put("created_time", new Column("created_time", "TEXT", false, 0, null, 1));
        _columnsDailyLimitDetail.put("updated_date", new Column("updated_date", "TEXT", false, 0, null, 1));
        _columnsDailyLimitDetail.put("updated_time", new Column("updated_time", "TEXT", false, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysDailyLimitDetail = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesDailyLimitDetail = new HashSet<Index>(0);
        final TableInfo _infoDailyLimitDetail = new TableInfo("daily_limit_detail", _columnsDailyLimitDetail, _foreignKeysDailyLimitDetail, _indicesDailyLimitDetail);
        final TableInfo _existingDailyLimitDetail = TableInfo.read(db, "daily_limit_detail");
        if (!_infoDailyLimitDetail.equals(_existingDailyLimitDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_limit_detail(com.database.entity.DailyLimitDetail).\n"
                  + " Expected:\n" + _infoDailyLimitDetail + "\n"
                  + " Found:\n" + _existingDailyLimitDetail);
        }
        // history has 15 columns, and only template_id and timestamp are NOT NULL. session_id and
        // user_id stay nullable INTEGERs, so the DAO may store null in them.
        final HashMap<String, Column> _columnsHistory = new HashMap<String, Column>(15);
        _columnsHistory.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsHistory.put("session_id", new Column("session_id", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("user_id", new Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("user_cloud_id", new Column("user_cloud_id", "TEXT", false, 0, null, 1));
        _columnsHistory.put("template_id", new Column("template_id", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("thread_id", new Column("thread_id", "TEXT", false, 0, null, 1));
        _columnsHistory.put("msg_id", new Column("msg_id", "TEXT", false, 0, null, 1));
        _columnsHistory.put("gen_type", new Column("gen_type", "TEXT", false, 0, null, 1));
        _columnsHistory.put("history_type", new Column("history_type", "TEXT", false, 0, null, 1));
        _columnsHistory.put("subject", new Column("subject", "TEXT", false, 0, null, 1));
        _columnsHistory.put("message", new Column("message", "TEXT", false, 0, null, 1));
        _columnsHistory.put("sender", new Column("sender", "TEXT", false, 0, null, 1));
        _columnsHistory.put("created_date", new Column("created_date", "TEXT", false, 0, null, 1));
        _columnsHistory.put("created_time", new Column("created_time", "TEXT", false, 0, null, 1));
        _columnsHistory.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysHistory = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesHistory = new HashSet<Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.database.entity.HistoryDetails).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // chat_history repeats a subset of the history columns. Here too timestamp is the only NOT
        // NULL column besides the key rules on id.
        final HashMap<String, Column> _columnsChatHistory = new HashMap<String, Column>(9);
        _columnsChatHistory.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsChatHistory.put("user_cloud_id", new Column("user_cloud_id", "TEXT", false, 0, null, 1));
        _columnsChatHistory.put("session_id", new Column("session_id", "INTEGER", false, 0, null, 1));
        _columnsChatHistory.put("msg_id", new Column("msg_id", "TEXT", false, 0, null, 1));
        _columnsChatHistory.put("message", new Column("message", "TEXT", false, 0, null, 1));
        _columnsChatHistory.put("sender", new Column("sender", "TEXT", false, 0, null, 1));
        _columnsChatHistory.put("created_date", new Column("created_date", "TEXT", false, 0, null, 1));
        _columnsChatHistory.put("created_time", new Column("created_time", "TEXT", false, 0, null, 1));
        _columnsChatHistory.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysChatHistory = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesChatHistory = new HashSet<Index>(0);
        final TableInfo _infoChatHistory = new TableInfo("chat_history", _columnsChatHistory, _foreignKeysChatHistory, _indicesChatHistory);
        final TableInfo _existingChatHistory = TableInfo.read(db, "chat_history");
        if (!_infoChatHistory.equals(_existingChatHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_history(com.database.assistant.entity.ChatHistory).\n"
                  + " Expected:\n" + _infoChatHistory + "\n"
                  + " Found:\n" + _existingChatHistory);
        }
        // created_at is a NOT NULL INTEGER, while the text fields, including assistant_id, may be
        // null.
        final HashMap<String, Column> _columnsAssistantDetails = new HashMap<String, Column>(7);
        _columnsAssistantDetails.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsAssistantDetails.put("assistant_id", new Column("assistant_id", "TEXT", false, 0, null, 1));
        _columnsAssistantDetails.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsAssistantDetails.put("instruction", new Column("instruction", "TEXT", false, 0, null, 1));
        _columnsAssistantDetails.put("model", new Column("model", "TEXT", false, 0, null, 1));
        _columnsAssistantDetails.put("description", new Column("description", "TEXT", false, 0, null, 1));
        _columnsAssistantDetails.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysAssistantDetails = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesAssistantDetails = new HashSet<Index>(0);
        final TableInfo _infoAssistantDetails = new TableInfo("assistant_details", _columnsAssistantDetails, _foreignKeysAssistantDetails, _indicesAssistantDetails);
        final TableInfo _existingAssistantDetails = TableInfo.read(db, "assistant_details");
        if (!_infoAssistantDetails.equals(_existingAssistantDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_details(com.database.assistant.entity.AssistantDetails).\n"
                  + " Expected:\n" + _infoAssistantDetails + "\n"
                  + " Found:\n" + _existingAssistantDetails);
        }
        // thread_details stores assistant_id as free TEXT with no link to assistant_details.
        // template_id and created_at must be non-null.
        final HashMap<String, Column> _columnsThreadDetails = new HashMap<String, Column>(6);
        _columnsThreadDetails.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        _columnsThreadDetails.put("thread_id", new Column("thread_id", "TEXT", false, 0, null, 1));
        _columnsThreadDetails.put("assistant_id", new Column("assistant_id", "TEXT", false, 0, null, 1));
        _columnsThreadDetails.put("template_id", new Column("template_id", "INTEGER", true, 0, null, 1));
        _columnsThreadDetails.put("message", new Column("message", "TEXT", false, 0, null, 1));
        _columnsThreadDetails.put("created_at", new Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysThreadDetails = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesThreadDetails = new HashSet<Index>(0);
        final TableInfo _infoThreadDetails = new TableInfo("thread_details", _columnsThreadDetails, _foreignKeysThreadDetails, _indicesThreadDetails);
        final TableInfo _existingThreadDetails = TableInfo.read(db, "thread_details");
        if (!_infoThreadDetails.equals(_existingThreadDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "thread_details(com.database.assistant.entity.ThreadDetails).\n"
                  + " Expected:\n" + _infoThreadDetails + "\n"
                  + " Found:\n" + _existingThreadDetails);
        }
        // This point is reached only when all seven tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4bbe9f5f615c59a40674c810e14ecf5", "de488bf7582d54b251ee1655882c7dd0");
    // The SQLite helper needs a context, and a null one stops here with IllegalArgumentException
    // before any file is opened. The name is passed through as given; for the platform SQLite
    // helper, a null name means an in-memory database.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final two falses are passed unchanged to the helper factory's Configuration.
    final Configuration _sqliteConfig = new Configuration(_context, _name, _openCallback, false, false);
    // The factory comes from the database configuration, so the SQLite implementation behind the
    // database is chosen there and not in this method.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the seven tables whose writes the tracker watches to notify observers. A table missing
   * from this list still serves queries, but changes to it would notify no observer. Both maps are
   * empty because the schema has no FTS shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_details","plan_details","daily_limit_detail","history","chat_history","assistant_details","thread_details");
  }

  /**
   * Deletes every row of all seven tables in one transaction, then compacts the file.
   * assertNotMainThread is checked before the connection is taken. If any DELETE throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every delete, but the
   * checkpoint and the VACUUM in finally still run.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence in place, so ids continue
      // after a clear: if user_details last used id 5, the next row inserted gets id 6.
      _db.execSQL("DELETE FROM `user_details`");
      _db.execSQL("DELETE FROM `plan_details`");
      _db.execSQL("DELETE FROM `daily_limit_detail`");
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `chat_history`");
      _db.execSQL("DELETE FROM `assistant_details`");
      _db.execSQL("DELETE FROM `thread_details`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint so that the deletions reach the main file before
      // VACUUM. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer transaction on this connection, and the file then stays uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Reports, for each of the seven DAO interfaces, the converter classes its implementation says
   * it needs. Each DAO getter below has an entry here, so a new DAO needs a new entry as well.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDetailDao.class, UserDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanDetailDao.class, PlanDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyLimitDao.class, DailyLimitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatHistoryDao.class, ChatHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDetailDao.class, HistoryDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssistantDetailDao.class, AssistantDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThreadDetailDao.class, ThreadDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs exist, so an empty set is returned, and it is a fresh set on each
   * call.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no auto-migrations, so the spec map is never read. Arrays.asList over an empty array
   * gives a fixed-size list, and adding to it throws UnsupportedOperationException.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the cached DAO on the fast path, and
   * the second null check under the lock stops two racing threads from each building one. The DAO
   * is given this database, and every later caller gets the same instance.
   */
  @Override
  public UserDetailDao userDetailDao() {
    if (_userDetailDao != null) {
      return _userDetailDao;
    } else {
      synchronized(this) {
        if(_userDetailDao == null) {
          _userDetailDao = new UserDetailDao_Impl(this);
        }
        return _userDetailDao;
      }
    }
  }

  /**
   * Same double-checked creation as userDetailDao, cached in _planDetailDao and locked on this
   * database object.
   */
  @Override
  public PlanDetailDao planDetailDao() {
    if (_planDetailDao != null) {
      return _planDetailDao;
    } else {
      synchronized(this) {
        if(_planDetailDao == null) {
          _planDetailDao = new PlanDetailDao_Impl(this);
        }
        return _planDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern; the lock on this is shared with the other getters, so first calls to
   * different DAOs wait on one another briefly.
   */
  @Override
  public DailyLimitDao dailyLimitDao() {
    if (_dailyLimitDao != null) {
      return _dailyLimitDao;
    } else {
      synchronized(this) {
        if(_dailyLimitDao == null) {
          _dailyLimitDao = new DailyLimitDao_Impl(this);
        }
        return _dailyLimitDao;
      }
    }
  }

  /**
   * Same lazy pattern as above; the ChatHistoryDao_Impl is built once and reused for every later
   * call.
   */
  @Override
  public ChatHistoryDao chatHistoryDao() {
    if (_chatHistoryDao != null) {
      return _chatHistoryDao;
    } else {
      synchronized(this) {
        if(_chatHistoryDao == null) {
          _chatHistoryDao = new ChatHistoryDao_Impl(this);
        }
        return _chatHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern as above, caching the history DAO in _historyDetailDao.
   */
  @Override
  public HistoryDetailDao historyDetailDao() {
    if (_historyDetailDao != null) {
      return _historyDetailDao;
    } else {
      synchronized(this) {
        if(_historyDetailDao == null) {
          _historyDetailDao = new HistoryDetailDao_Impl(this);
        }
        return _historyDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern as above, caching the assistant DAO in _assistantDetailDao.
   */
  @Override
  public AssistantDetailDao assistantDetailDao() {
    if (_assistantDetailDao != null) {
      return _assistantDetailDao;
    } else {
      synchronized(this) {
        if(_assistantDetailDao == null) {
          _assistantDetailDao = new AssistantDetailDao_Impl(this);
        }
        return _assistantDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern as above. It is the last of the seven getters, each matched by one entry in
   * getRequiredTypeConverters.
   */
  @Override
  public ThreadDetailDao threadDetailDao() {
    if (_threadDetailDao != null) {
      return _threadDetailDao;
    } else {
      synchronized(this) {
        if(_threadDetailDao == null) {
          _threadDetailDao = new ThreadDetailDao_Impl(this);
        }
        return _threadDetailDao;
      }
    }
  }
}
