/*
 * Data access for the plan_exercise table on Room and SQLite: plan exercises are inserted,
 * updated, deleted and read, some joined with exercise_detail rows and some summed per day. The
 * write methods and getStatistics run on the calling thread inside their own transaction. The
 * other reads return LiveData whose Callable reruns the query each time a listed table changes.
 * getStatistics reads in two passes: it collects exercise ids, loads their detail rows in one
 * batched query through loadExerciseDetails, then attaches those lists to each row. clear sets
 * exe_status back to 0 on every row of every plan.
 */
package app.tracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.collection.LongSparseArray;


import androidx.sqlite.db.SupportSQLiteStatement;

import app.tracker.entities.Day;
import app.tracker.entities.ExerciseDetail;
import app.tracker.entities.PlanExercise;
import app.tracker.entities.PlanExerciseDetail;
import app.tracker.entities.ExerciseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every SQL statement and column mapping for PlanExercise sits in this class. The adapters and the
 * reset statement are built once in the constructor and reused by each call.
 */
public final class PlanExerciseDaoImpl implements WorkoutDao {
    /**
     * Used for transactions, queries and invalidation tracking. Every statement below is tied to
     * this same instance.
     */
    private final RoomDatabase database;

    /**
     * Insert statement that silently skips any row breaking a constraint, so insert gives no error
     * for such rows.
     */
    private final EntityInsertionAdapter<PlanExercise> insertAdapter;

    /**
     * Deletes by id alone. The other fields of the entity passed in play no part.
     */
    private final EntityDeletionOrUpdateAdapter<PlanExercise> deleteAdapter;

    /**
     * Rewrites all seven columns of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<PlanExercise> updateAdapter;

    /**
     * Reused statement behind clear. Acquire and release must stay paired so the shared instance
     * can be handed out again.
     */
    private final SharedSQLiteStatement resetStatusStatement;

    /**
     * Only builds statement templates and opens no connection, so it is cheap.
     */
    public PlanExerciseDaoImpl(RoomDatabase _db) {
        this.database = _db;
        this.insertAdapter = new EntityInsertionAdapter<PlanExercise>(_db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, so an entity still holding the
                // default id of 0 lets the database pick the key rather than storing 0. Any other
                // id is stored as given.
                return "INSERT OR IGNORE INTO `plan_exercise` (`id`,`plan_id`,`day_id`,`exe_id`,`exe_title_id`,`exe_status`,`exe_reps`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlanExercise entity) {
                // The bind indexes 1 to 7 follow the column order in createQuery. Adding or
                // reordering a column means changing both together.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPlanId());
                statement.bindLong(3, entity.getDayId());
                statement.bindLong(4, entity.getExeId());
                // A null title id has to go through bindNull because bindString cannot carry a
                // null.
                if (entity.getExeTitleId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExeTitleId());
                }
                // SQLite has no boolean type, so the status is stored as 1 for true and 0 for
                // false. The readers below turn any nonzero value back into true.
                final int _tmp = entity.isExeStatus() ? 1 : 0;
                statement.bindLong(6, _tmp);
                statement.bindLong(7, entity.getExeReps());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlanExercise>(_db) {

            @Override
            public String createQuery() {
                return "DELETE FROM `plan_exercise` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlanExercise entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlanExercise>(_db) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo the current statement. The
                // surrounding transaction in update then rolls back without being marked
                // successful.
                return "UPDATE OR ABORT `plan_exercise` SET `id` = ?,`plan_id` = ?,`day_id` = ?,`exe_id` = ?,`exe_title_id` = ?,`exe_status` = ?,`exe_reps` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlanExercise entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPlanId());
                statement.bindLong(3, entity.getDayId());
                statement.bindLong(4, entity.getExeId());
                if (entity.getExeTitleId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExeTitleId());
                }
                final int _tmp = entity.isExeStatus() ? 1 : 0;
                statement.bindLong(6, _tmp);
                statement.bindLong(7, entity.getExeReps());
                // Index 8 feeds the WHERE clause. The id is bound both as the new value and as the
                // key, so a row keeps its id.
                statement.bindLong(8, entity.getId());
            }
        };
        this.resetStatusStatement = new SharedSQLiteStatement(_db) {

            @Override
            public String createQuery() {
                // No WHERE clause, so the status of every row in the table is reset, whatever its
                // plan or day.
                final String _query = "Update plan_exercise Set exe_status=0";
                return _query;
            }
        };
    }

    @Override
    public void update(final PlanExercise... entities) {
        // Blocking database calls are refused while a coroutine-suspending transaction is open on
        // this thread.
        database.assertNotSuspendingTransaction();
        // All entities are updated in one transaction: if any statement throws, none of the
        // updates stick.
        database.beginTransaction();
        try {
            // Issues one UPDATE per entity. An entity whose id matches no row changes nothing and
            // raises no error.
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            // Runs in every case. Without the successful mark set just before, it rolls the whole
            // batch back.
            database.endTransaction();
        }
    }

    @Override
    public void insert(final PlanExercise... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Rows skipped by OR IGNORE do not abort the batch. The other entities are still
            // inserted and committed.
            insertAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final PlanExercise... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each entity is deleted by id inside this one transaction. Ids that are not present
            // are simply passed over.
            deleteAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Both arguments are bound once, when the method is called. To watch other values, call again
     * and observe the new LiveData.
     */
    @Override
    public LiveData<List<PlanExercise>> getWorkoutsByRange(final int planId, final int dayId) {
        final String _sql = "SELECT * FROM `plan_exercise` WHERE plan_id=? AND day_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, planId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, dayId);
        // The Callable reruns on every change to plan_exercise while the LiveData is observed.
        // false means each run is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"plan_exercise"}, false, new Callable<List<PlanExercise>>() {
            @Override
            public List<PlanExercise> call() {
                // Runs off the main thread under LiveData. The cursor is closed in the finally
                // block even if a column lookup throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if the table lost a column, rather than
                    // mapping wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                    final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                    final int _cursorIndexOfExeTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_title_id");
                    final int _cursorIndexOfExeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_status");
                    final int _cursorIndexOfExeReps = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_reps");
                    // Sized from the cursor's row count. An empty result gives an empty list,
                    // never null.
                    final List<PlanExercise> _result = new ArrayList<PlanExercise>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlanExercise _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPlanId;
                        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
                        final int _tmpDayId;
                        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                        final int _tmpExeId;
                        _tmpExeId = _cursor.getInt(_cursorIndexOfExeId);
                        final String _tmpExeTitleId;
                        _tmpExeTitleId = _cursor.getString(_cursorIndexOfExeTitleId);
                        final boolean _tmpExeStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfExeStatus);
                        // Any nonzero stored status reads as true. For example, 1 and 2 both give
                        // true, and 0 gives false.
                        _tmpExeStatus = _tmp != 0;
                        final int _tmpExeReps;
                        _tmpExeReps = _cursor.getInt(_cursorIndexOfExeReps);
                        _item = new PlanExercise();
                        _item.setId(_tmpId);
                        _item.setPlanId(_tmpPlanId);
                        _item.setDayId(_tmpDayId);
                        _item.setExeId(_tmpExeId);
                        _item.setExeTitleId(_tmpExeTitleId);
                        _item.setExeStatus(_tmpExeStatus);
                        _item.setExeReps(_tmpExeReps);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this Callable is garbage collected, so the
            // statement lives as long as the LiveData holding it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<PlanExercise>> getAllWorkouts() {
        // Grouping by exe_id yields one row per distinct exercise id. SQLite fills the other,
        // ungrouped columns from one row of that group, so id, plan_id, day_id, status and reps
        // come from one unspecified plan entry.
        final String _sql = "SELECT * FROM `plan_exercise` group by exe_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"plan_exercise"}, false, new Callable<List<PlanExercise>>() {
            @Override
            public List<PlanExercise> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                    final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                    final int _cursorIndexOfExeTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_title_id");
                    final int _cursorIndexOfExeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_status");
                    final int _cursorIndexOfExeReps = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_reps");
                    final List<PlanExercise> _result = new ArrayList<PlanExercise>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlanExercise _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPlanId;
                        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
                        final int _tmpDayId;
                        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                        final int _tmpExeId;
                        _tmpExeId = _cursor.getInt(_cursorIndexOfExeId);
                        final String _tmpExeTitleId;
                        _tmpExeTitleId = _cursor.getString(_cursorIndexOfExeTitleId);
                        final boolean _tmpExeStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfExeStatus);
                        _tmpExeStatus = _tmp != 0;
                        final int _tmpExeReps;
                        _tmpExeReps = _cursor.getInt(_cursorIndexOfExeReps);
                        _item = new PlanExercise();
                        _item.setId(_tmpId);
                        _item.setPlanId(_tmpPlanId);
                        _item.setDayId(_tmpDayId);
                        _item.setExeId(_tmpExeId);
                        _item.setExeTitleId(_tmpExeTitleId);
                        _item.setExeStatus(_tmpExeStatus);
                        _item.setExeReps(_tmpExeReps);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<PlanExerciseDetail>> getSummariesByRange(final int planId, final int dayId) {
        // The inner join drops plan rows with no matching exercise_detail row and repeats a plan
        // row once per matching detail row. For example, one plan entry with two detail rows, such
        // as two lang_id values, gives two items.
        final String _sql = "SELECT  plan_exercise.plan_id, plan_exercise.day_id, plan_exercise.exe_id, plan_exercise.exe_title_id, plan_exercise.exe_reps, plan_exercise.exe_status, exercise_detail.lang_id, exercise_detail.exe_url, exercise_detail.exe_description from plan_exercise  INNER JOIN exercise_detail ON plan_exercise.exe_id=exercise_detail.exe_id  WHERE plan_id=?  AND day_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, planId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, dayId);
        // Both joined tables are watched, so a change to exercise details also refreshes this
        // list. true asks for the query to run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"plan_exercise", "exercise_detail"}, true, new Callable<List<PlanExerciseDetail>>() {
            @Override
            public List<PlanExerciseDetail> call() {
                // The explicit transaction gives the read a consistent view of both tables. It is
                // marked successful only after every row has been mapped.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                        final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                        final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                        final int _cursorIndexOfExeTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_title_id");
                        final int _cursorIndexOfExeReps = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_reps");
                        final int _cursorIndexOfExeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_status");
                        final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
                        final int _cursorIndexOfExeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_url");
                        final int _cursorIndexOfExeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_description");
                        final List<PlanExerciseDetail> _result = new ArrayList<PlanExerciseDetail>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PlanExerciseDetail _item;
                            _item = new PlanExerciseDetail();
                            // The fields are set directly rather than through setters. Reps come
                            // before status here, matching the select order, which is not the
                            // entity column order.
                            _item.planId = _cursor.getInt(_cursorIndexOfPlanId);
                            _item.dayId = _cursor.getInt(_cursorIndexOfDayId);
                            _item.exeId = _cursor.getInt(_cursorIndexOfExeId);
                            _item.exeTitleId = _cursor.getString(_cursorIndexOfExeTitleId);
                            _item.exeReps = _cursor.getInt(_cursorIndexOfExeReps);
                            final boolean _tmpExeStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfExeStatus);
                            _tmpExeStatus = _tmp != 0;
                            _item.exeStatus = _tmpExeStatus;
                            _item.langId = _cursor.getInt(_cursorIndexOfLangId);
                            _item.exeUrl = _cursor.getString(_cursorIndexOfExeUrl);
                            _item.exeDescription = _cursor.getString(_cursorIndexOfExeDescription);
                            _result.add(_item);
                        }
                        // Reached only when mapping finished. A thrown exception skips it, and the
                        // read transaction is then ended unmarked.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<PlanExerciseDetail>> getAllSummaries() {
        // exe_id is taken from exercise_detail and grouped on it, so each joined exercise gives
        // one row. Plan fields and detail fields come from one unspecified row of each group.
        final String _sql = "SELECT  plan_exercise.plan_id, plan_exercise.day_id, exercise_detail.exe_id, plan_exercise.exe_title_id, plan_exercise.exe_reps, plan_exercise.exe_status, exercise_detail.lang_id, exercise_detail.exe_url, exercise_detail.exe_description from plan_exercise  INNER JOIN exercise_detail ON plan_exercise.exe_id=exercise_detail.exe_id  Group by exercise_detail.exe_id ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"plan_exercise", "exercise_detail"}, true, new Callable<List<PlanExerciseDetail>>() {
            @Override
            public List<PlanExerciseDetail> call() {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                        final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                        final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                        final int _cursorIndexOfExeTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_title_id");
                        final int _cursorIndexOfExeReps = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_reps");
                        final int _cursorIndexOfExeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_status");
                        final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
                        final int _cursorIndexOfExeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_url");
                        final int _cursorIndexOfExeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_description");
                        final List<PlanExerciseDetail> _result = new ArrayList<PlanExerciseDetail>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PlanExerciseDetail _item;
                            _item = new PlanExerciseDetail();
                            _item.planId = _cursor.getInt(_cursorIndexOfPlanId);
                            _item.dayId = _cursor.getInt(_cursorIndexOfDayId);
                            _item.exeId = _cursor.getInt(_cursorIndexOfExeId);
                            _item.exeTitleId = _cursor.getString(_cursorIndexOfExeTitleId);
                            _item.exeReps = _cursor.getInt(_cursorIndexOfExeReps);
                            final boolean _tmpExeStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfExeStatus);
                            _tmpExeStatus = _tmp != 0;
                            _item.exeStatus = _tmpExeStatus;
                            _item.langId = _cursor.getInt(_cursorIndexOfLangId);
                            _item.exeUrl = _cursor.getString(_cursorIndexOfExeUrl);
                            _item.exeDescription = _cursor.getString(_cursorIndexOfExeDescription);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Unlike the other reads, this one blocks the calling thread and returns a plain list once.
     * Each item pairs a plan row with every exercise_detail row for its exe_id.
     */
    @Override
    public List<ExerciseItem> getStatistics(final int planId, final int dayId) {
        // Selects whole plan rows. The detail rows are not joined here but loaded separately by
        // exe_id.
        final String _sql = "SELECT  *from plan_exercise WHERE plan_id=?  AND day_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, planId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, dayId);
        // The whole two-pass read, including the detail batch query, runs in one transaction, so
        // both tables are seen in the same state.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                final int _cursorIndexOfExeTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_title_id");
                final int _cursorIndexOfExeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_status");
                final int _cursorIndexOfExeReps = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_reps");
                // First pass collects the exercise ids whose details are loaded in bulk.
                final LongSparseArray<ArrayList<ExerciseDetail>> _collectionExerciseDetail = new LongSparseArray<ArrayList<ExerciseDetail>>();
                // Each non-null exe_id gets one empty list in the map, so a repeated id is stored
                // only once. For example, rows with exe_id 4, 4 and 7 leave two keys.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfExeId)) {
                        final long _key;
                        _key = _cursor.getLong(_cursorIndexOfExeId);
                        ArrayList<ExerciseDetail> _tmpExerciseDetailRelation = _collectionExerciseDetail.get(_key);
                        if (_tmpExerciseDetailRelation == null) {
                            _tmpExerciseDetailRelation = new ArrayList<ExerciseDetail>();
                            _collectionExerciseDetail.put(_key, _tmpExerciseDetailRelation);
                        }
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row one.
                _cursor.moveToPosition(-1);
                // Must run after the first pass and before the second: it fills the lists in the
                // map in place, and the second loop only reads them back.
                loadExerciseDetails(_collectionExerciseDetail);
                final List<ExerciseItem> _result = new ArrayList<ExerciseItem>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ExerciseItem _item;
                    final PlanExercise _tmpPlanExercise;
                    // The plan entity is left null only when all seven columns are null. A row
                    // with even one value set is fully mapped, nulls becoming 0 or false.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlanId) && _cursor.isNull(_cursorIndexOfDayId) && _cursor.isNull(_cursorIndexOfExeId) && _cursor.isNull(_cursorIndexOfExeTitleId) && _cursor.isNull(_cursorIndexOfExeStatus) && _cursor.isNull(_cursorIndexOfExeReps))) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpPlanId;
                        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
                        final int _tmpDayId;
                        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                        final int _tmpExeId;
                        _tmpExeId = _cursor.getInt(_cursorIndexOfExeId);
                        final String _tmpExeTitleId;
                        _tmpExeTitleId = _cursor.getString(_cursorIndexOfExeTitleId);
                        final boolean _tmpExeStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfExeStatus);
                        _tmpExeStatus = _tmp != 0;
                        final int _tmpExeReps;
                        _tmpExeReps = _cursor.getInt(_cursorIndexOfExeReps);
                        _tmpPlanExercise = new PlanExercise();
                        _tmpPlanExercise.setId(_tmpId);
                        _tmpPlanExercise.setPlanId(_tmpPlanId);
                        _tmpPlanExercise.setDayId(_tmpDayId);
                        _tmpPlanExercise.setExeId(_tmpExeId);
                        _tmpPlanExercise.setExeTitleId(_tmpExeTitleId);
                        _tmpPlanExercise.setExeStatus(_tmpExeStatus);
                        _tmpPlanExercise.setExeReps(_tmpExeReps);
                    } else {
                        _tmpPlanExercise = null;
                    }
                    ArrayList<ExerciseDetail> _tmpExerciseDetailRelation_1;
                    if (!_cursor.isNull(_cursorIndexOfExeId)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfExeId);
                        // Rows with the same exe_id get the same list instance from the map, so
                        // changing one item's details changes the other's too.
                        _tmpExerciseDetailRelation_1 = _collectionExerciseDetail.get(_tmpKey);
                    }  else  {
                        _tmpExerciseDetailRelation_1 = null;
                    }
                    // An exercise with no detail rows, or a null exe_id, gets an empty list, so
                    // exerciseDetails is never null.
                    if (_tmpExerciseDetailRelation_1 == null) {
                        _tmpExerciseDetailRelation_1 = new ArrayList<ExerciseDetail>();
                    }
                    _item = new ExerciseItem();
                    _item.planExercise = _tmpPlanExercise;
                    _item.exerciseDetails = _tmpExerciseDetailRelation_1;
                    _result.add(_item);
                }
                // The transaction is marked successful only after both passes finished. The
                // statement is released in the finally block because this read is not owned by any
                // LiveData.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Day>> getExercisesByCategory(final int planId) {
        // Groups the plan's rows by day. day_percentage is the number of rows with exe_status 0,
        // not a ratio: a day with five entries, two of them status 1, gives 3. exe_status comes
        // from one unspecified row of each group.
        final String _sql = "SELECT  day_id,SUM(CASE WHEN exe_status=0 THEN 1 ELSE 0 END) as day_percentage,exe_status from plan_exercise WHERE plan_id=?  Group By day_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, planId);
        return database.getInvalidationTracker().createLiveData(new String[] {"plan_exercise"}, false, new Callable<List<Day>>() {
            @Override
            public List<Day> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
                    final int _cursorIndexOfDayPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "day_percentage");
                    final int _cursorIndexOfExeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_status");
                    final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Day _item;
                        final int _tmpDayId;
                        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
                        final float _tmpDayPercentage;
                        // The count is an integer in SQLite but is read as a float, so 3 arrives
                        // as 3.0.
                        _tmpDayPercentage = _cursor.getFloat(_cursorIndexOfDayPercentage);
                        final int _tmpExeStatus;
                        _tmpExeStatus = _cursor.getInt(_cursorIndexOfExeStatus);
                        // One Day per distinct day_id of the plan. A plan with no rows gives an
                        // empty list.
                        _item = new Day(_tmpDayId,_tmpDayPercentage,_tmpExeStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The reset applies to the whole table. Watched LiveData queries on plan_exercise rerun
     * afterwards.
     */
    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and given back in the finally block, so the shared
        // statement is returned even when execution fails.
        final SupportSQLiteStatement _stmt = resetStatusStatement.acquire();
        database.beginTransaction();
        try {
            // The count of changed rows that this returns is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetStatusStatement.release(_stmt);
        }
    }

    /**
     * Fills the lists already stored in the map with the detail rows whose exe_id matches each
     * key. Nothing is returned; it works by changing the lists in place.
     */
    private void loadExerciseDetails(final LongSparseArray<ArrayList<ExerciseDetail>> _map) {
        // With no keys there is no query at all, which also avoids building an IN clause with no
        // values.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999 bound parameters.
        if (_map.size() > 999) {
            // Each sub-map holds the same list objects as the outer map, so details loaded per
            // batch end up in the caller's lists.
            LongSparseArray<ArrayList<ExerciseDetail>> _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseDetail>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a batch reaches 999 keys it is loaded and a fresh one begun. For example,
                // 2100 keys run as batches of 999, 999 and 102.
                if (_tmpIndex == 999) {
                    loadExerciseDetails(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseDetail>>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the last partial batch. If the size is an exact multiple of 999, the counter
            // is back at 0 and nothing more runs.
            if (_tmpIndex > 0) {
                loadExerciseDetails(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder is added per key, so the number of bound arguments equals the map size,
        // kept at 999 or fewer by the branch above.
        _stringBuilder.append("SELECT `exe_id`,`lang_id`,`exe_url`,`exe_description` FROM `exercise_detail` WHERE `exe_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's key order. The IN match does not depend on that order.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs inside the caller's transaction, on the connection of the shared database.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exe_id");
            // With no exe_id column the rows could not be matched to keys, so the lists stay
            // empty. The finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExeId = CursorUtil.getColumnIndex(_cursor, "exe_id");
            final int _cursorIndexOfLangId = CursorUtil.getColumnIndex(_cursor, "lang_id");
            final int _cursorIndexOfExeUrl = CursorUtil.getColumnIndex(_cursor, "exe_url");
            final int _cursorIndexOfExeDescription = CursorUtil.getColumnIndex(_cursor, "exe_description");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _key;
                    _key = _cursor.getLong(_itemKeyIndex);
                    // Rows whose key is not in the map are skipped. One key can collect several
                    // detail rows, one per matching row.
                    final ArrayList<ExerciseDetail> _tmpRelation = _map.get(_key);
                    if (_tmpRelation != null) {
                        final ExerciseDetail _item_1;
                        _item_1 = new ExerciseDetail();
                        // A column missing from the result leaves that field at the ExerciseDetail
                        // default rather than failing.
                        if (_cursorIndexOfExeId != -1) {
                            final int _tmpExeId;
                            _tmpExeId = _cursor.getInt(_cursorIndexOfExeId);
                            _item_1.setExeId(_tmpExeId);
                        }
                        if (_cursorIndexOfLangId != -1) {
                            final int _tmpLangId;
                            _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
                            _item_1.setLangId(_tmpLangId);
                        }
                        if (_cursorIndexOfExeUrl != -1) {
                            final String _tmpExeUrl;
                            _tmpExeUrl = _cursor.getString(_cursorIndexOfExeUrl);
                            _item_1.setExeUrl(_tmpExeUrl);
                        }
                        if (_cursorIndexOfExeDescription != -1) {
                            final String _tmpExeDescription;
                            _tmpExeDescription = _cursor.getString(_cursorIndexOfExeDescription);
                            _item_1.setExeDescription(_tmpExeDescription);
                        }
                        // Added to the shared list, so every ExerciseItem with this exe_id sees
                        // the new detail.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
