/*
 * Supplies the Room machinery behind AppDatabase: an open helper for schema version 1, table setup
 * and teardown, schema checks, a full wipe, and DAO creation. The helper's delegate creates six
 * tables on a new file, forwards create, open and destructive-migration events to registered
 * callbacks, and compares each table's live shape with the expected one. On open it stores the
 * connection and starts invalidation tracking before the callbacks run, so AppDatabase's seeding
 * callback finds a working database. clearAllTables removes all rows in one transaction. Each DAO
 * getter creates its implementation lazily, once per database, using double-checked locking on
 * this instance.
 */
package com.fentavan.cardio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.tracker.dao.CategoryDaoImpl;
import app.tracker.dao.ExerciseDetailDao;
import app.tracker.dao.ExerciseDetailDaoImpl;
import app.tracker.dao.HealthDaoImpl;
import app.tracker.dao.PlanExerciseDaoImpl;
import app.tracker.dao.WorkoutDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked null check in the getter sees a DAO that was fully constructed
  // inside the synchronized block.
  private volatile app.tracker.dao.CategoryDao _categoryDao;

  private volatile WorkoutDao _planExerciseDao;

  private volatile app.tracker.dao.ExerciseDetailDao _exerciseDetailDao;

  private volatile app.tracker.dao.HealthDao _dailyExerciseProgressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version. The first trailing string is the same
    // value that createAllTables writes into room_master_table, and RoomOpenHelper compares the
    // stored value with these when it opens an existing file.
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // createAllTables runs only when the file is new. The category id is a plain primary key
        // with no autoincrement, so each insert must carry its own id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `category_type` TEXT, `category_name` TEXT, `category_detail` TEXT, `category_image` TEXT, `is_local` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Here id autoincrements, so inserts that leave it unset always get a fresh key, and
        // identical exercise data can appear in more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plan_exercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `exe_id` INTEGER NOT NULL, `exe_title_id` TEXT, `exe_status` INTEGER NOT NULL, `exe_reps` INTEGER NOT NULL)");
        // The composite key allows one detail row per exercise per language: exercise 7 can have
        // rows (7, 1) and (7, 2), but a second (7, 1) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_detail` (`exe_id` INTEGER NOT NULL, `lang_id` INTEGER NOT NULL, `exe_url` TEXT, `exe_description` TEXT, PRIMARY KEY(`exe_id`, `lang_id`))");
        // day_id is the key, so there is at most one progress row per day, holding a text date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_exercise_progress` (`day_id` INTEGER NOT NULL, `today_date` TEXT, PRIMARY KEY(`day_id`))");
        // The date is stored as three separate integers for day, month and year; CaloriesBurn
        // below uses the same layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartBeat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` INTEGER NOT NULL, `day_month` INTEGER NOT NULL, `day_year` INTEGER NOT NULL, `heartbeat` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CaloriesBurn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` INTEGER NOT NULL, `day_month` INTEGER NOT NULL, `day_year` INTEGER NOT NULL, `caloriesBurn` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 combined with INSERT OR REPLACE keeps a single row in room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3257f8ce8c2e53da104435d0040d789f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every entity table, and only then tells the callbacks about the destructive
        // migration, so they see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `plan_exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_exercise_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `HeartBeat`");
        _db.execSQL("DROP TABLE IF EXISTS `CaloriesBurn`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist by this point; the method only forwards the creation event.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection and starts the invalidation tracker before the user callbacks run,
        // so a callback that queries or starts DAO work finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after every migration step and removes any Room full-text-search sync triggers left
        // on the connection.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: an expected TableInfo is built from column name,
        // type, not-null flag, primary-key position (0 means not in the key) and default (null
        // here), then compared with TableInfo.read of the live table. The empty foreign-key and
        // index sets mean the live table must have none of either.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        // Position 1 marks id as the single primary-key column; is_local below uses 0 and true, so
        // it is NOT NULL and not part of the key.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_type", new TableInfo.Column("category_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_detail", new TableInfo.Column("category_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("is_local", new TableInfo.Column("is_local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // Returns at the first mismatched table with the expected and found shapes in the message,
        // so the tables after it are not checked.
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.fentavan.cardio.entities.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanExercise = new HashMap<String, TableInfo.Column>(7);
        _columnsPlanExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanExercise.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanExercise.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanExercise.put("exe_id", new TableInfo.Column("exe_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanExercise.put("exe_title_id", new TableInfo.Column("exe_title_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanExercise.put("exe_status", new TableInfo.Column("exe_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanExercise.put("exe_reps", new TableInfo.Column("exe_reps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanExercise = new TableInfo("plan_exercise", _columnsPlanExercise, _foreignKeysPlanExercise, _indicesPlanExercise);
        final TableInfo _existingPlanExercise = TableInfo.read(_db, "plan_exercise");
        if (! _infoPlanExercise.equals(_existingPlanExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "plan_exercise(com.fentavan.cardio.entities.PlanExercise).\n"
                  + " Expected:\n" + _infoPlanExercise + "\n"
                  + " Found:\n" + _existingPlanExercise);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseDetail = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 record the key order (exe_id, lang_id); a live table keyed as
        // (lang_id, exe_id) would fail the comparison.
        _columnsExerciseDetail.put("exe_id", new TableInfo.Column("exe_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDetail.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDetail.put("exe_url", new TableInfo.Column("exe_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseDetail.put("exe_description", new TableInfo.Column("exe_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseDetail = new TableInfo("exercise_detail", _columnsExerciseDetail, _foreignKeysExerciseDetail, _indicesExerciseDetail);
        final TableInfo _existingExerciseDetail = TableInfo.read(_db, "exercise_detail");
        if (! _infoExerciseDetail.equals(_existingExerciseDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_detail(com.fentavan.cardio.entities.ExerciseDetail).\n"
                  + " Expected:\n" + _infoExerciseDetail + "\n"
                  + " Found:\n" + _existingExerciseDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyExerciseProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsDailyExerciseProgress.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyExerciseProgress.put("today_date", new TableInfo.Column("today_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyExerciseProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyExerciseProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyExerciseProgress = new TableInfo("daily_exercise_progress", _columnsDailyExerciseProgress, _foreignKeysDailyExerciseProgress, _indicesDailyExerciseProgress);
        final TableInfo _existingDailyExerciseProgress = TableInfo.read(_db, "daily_exercise_progress");
        if (! _infoDailyExerciseProgress.equals(_existingDailyExerciseProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_exercise_progress(com.fentavan.cardio.entities.DailyExerciseProgress).\n"
                  + " Expected:\n" + _infoDailyExerciseProgress + "\n"
                  + " Found:\n" + _existingDailyExerciseProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsHeartBeat = new HashMap<String, TableInfo.Column>(5);
        _columnsHeartBeat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("day_date", new TableInfo.Column("day_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("day_month", new TableInfo.Column("day_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("day_year", new TableInfo.Column("day_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("heartbeat", new TableInfo.Column("heartbeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartBeat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartBeat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartBeat = new TableInfo("HeartBeat", _columnsHeartBeat, _foreignKeysHeartBeat, _indicesHeartBeat);
        final TableInfo _existingHeartBeat = TableInfo.read(_db, "HeartBeat");
        if (! _infoHeartBeat.equals(_existingHeartBeat)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartBeat(com.fentavan.cardio.entities.HeartBeat).\n"
                  + " Expected:\n" + _infoHeartBeat + "\n"
                  + " Found:\n" + _existingHeartBeat);
        }
        final HashMap<String, TableInfo.Column> _columnsCaloriesBurn = new HashMap<String, TableInfo.Column>(5);
        _columnsCaloriesBurn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaloriesBurn.put("day_date", new TableInfo.Column("day_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaloriesBurn.put("day_month", new TableInfo.Column("day_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaloriesBurn.put("day_year", new TableInfo.Column("day_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaloriesBurn.put("caloriesBurn", new TableInfo.Column("caloriesBurn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaloriesBurn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaloriesBurn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaloriesBurn = new TableInfo("CaloriesBurn", _columnsCaloriesBurn, _foreignKeysCaloriesBurn, _indicesCaloriesBurn);
        final TableInfo _existingCaloriesBurn = TableInfo.read(_db, "CaloriesBurn");
        if (! _infoCaloriesBurn.equals(_existingCaloriesBurn)) {
          return new RoomOpenHelper.ValidationResult(false, "CaloriesBurn(com.fentavan.cardio.entities.CaloriesBurn).\n"
                  + " Expected:\n" + _infoCaloriesBurn + "\n"
                  + " Found:\n" + _existingCaloriesBurn);
        }
        // Reached only when all six tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3257f8ce8c2e53da104435d0040d789f", "ab54f42f818ff98c3f9020d2dfc0e4b2"))
            .build());
    return _openHelper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries are allowed, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the six deletes all-or-nothing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `plan_exercise`");
      _db.execSQL("DELETE FROM `exercise_detail`");
      _db.execSQL("DELETE FROM `daily_exercise_progress`");
      _db.execSQL("DELETE FROM `HeartBeat`");
      _db.execSQL("DELETE FROM `CaloriesBurn`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, even if a delete threw. The WAL checkpoint flushes the deletions
      // into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so if the caller had its own transaction open
      // around this call, compaction is skipped and only the rows are removed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no full-text shadow tables or views are tracked; change
    // notifications cover only the six tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","plan_exercise","exercise_detail","daily_exercise_progress","HeartBeat","CaloriesBurn");
  }

  @Override
  public app.tracker.dao.CategoryDao categoryDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two racing threads from building two instances.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          // The DAO is given this database, so its queries use this instance's open helper and
          // invalidation tracker.
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public ExerciseDetailDao exerciseDetailDao() {
    if (_exerciseDetailDao != null) {
      return _exerciseDetailDao;
    } else {
      synchronized(this) {
        if(_exerciseDetailDao == null) {
          // Same lazy, once-per-database creation as categoryDao.
          _exerciseDetailDao = new ExerciseDetailDaoImpl(this);
        }
        return _exerciseDetailDao;
      }
    }
  }

  @Override
  public app.tracker.dao.HealthDao dailyExerciseProgressDao() {
    if (_dailyExerciseProgressDao != null) {
      return _dailyExerciseProgressDao;
    } else {
      synchronized(this) {
        if(_dailyExerciseProgressDao == null) {
          // The HealthDao returned under this getter is built from HealthDaoImpl.
          _dailyExerciseProgressDao = new HealthDaoImpl(this);
        }
        return _dailyExerciseProgressDao;
      }
    }
  }

  @Override
  public WorkoutDao planExerciseDao() {
    if (_planExerciseDao != null) {
      return _planExerciseDao;
    } else {
      synchronized(this) {
        if(_planExerciseDao == null) {
          // PlanExerciseDaoImpl is returned as the WorkoutDao that AppDatabase declares for
          // planExerciseDao, which the seeding task uses to insert plan rows.
          _planExerciseDao = new PlanExerciseDaoImpl(this);
        }
        return _planExerciseDao;
      }
    }
  }
}
