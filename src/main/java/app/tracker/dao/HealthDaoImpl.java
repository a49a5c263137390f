/*
 * Reads and writes daily HeartBeat and CaloriesBurn records through Room, storing each record's
 * date as separate day_date, day_month and day_year columns. The constructor builds insertion,
 * deletion and update adapters, all bound to one shared RoomDatabase. Each list query binds its
 * arguments once into a pooled RoomSQLiteQuery and wraps the read in InvalidationTracker LiveData,
 * so the read reruns whenever its table changes and the statement is released only when the
 * Callable is finalized. The single-day lookup and the write methods run synchronously on the
 * caller's thread, and every write runs inside a transaction.
 */
package app.tracker.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;


import app.tracker.entities.CaloriesBurn;
import app.tracker.entities.HeartBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomSQLiteQuery;

public final class HealthDaoImpl implements HealthDao {
	/**
	 * Shared by every adapter, query and transaction in this class.
	 */
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<HeartBeat> __insertionAdapterOfHeartBeat;

	private final EntityInsertionAdapter<CaloriesBurn> __insertionAdapterOfCaloriesBurn;

	private final EntityDeletionOrUpdateAdapter<HeartBeat> __deletionAdapterOfHeartBeat;

	private final EntityDeletionOrUpdateAdapter<CaloriesBurn> __deletionAdapterOfCaloriesBurn;

	private final EntityDeletionOrUpdateAdapter<CaloriesBurn> __updateAdapterOfCaloriesBurn;

	public HealthDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfHeartBeat = new EntityInsertionAdapter<HeartBeat>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) stores an id of 0 as NULL, the Room pattern for letting SQLite
				// generate the key. For example, getId() == 0 inserts a new row, while getId() ==
				// 7 hits OR REPLACE and overwrites row 7.
				return "INSERT OR REPLACE INTO `HeartBeat` (`id`,`day_date`,`day_month`,`day_year`,`heartbeat`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HeartBeat value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getDayDate());
				stmt.bindLong(3, value.getDayMonth());
				stmt.bindLong(4, value.getDayYear());
				stmt.bindLong(5, value.getHeartBeat());
			}
		};
		this.__insertionAdapterOfCaloriesBurn = new EntityInsertionAdapter<CaloriesBurn>(__db) {
			@Override
			public String createQuery() {
				// Same id handling as the HeartBeat insert: an id of 0 becomes NULL so that a key
				// is generated, and a nonzero id replaces the row with that id.
				return "INSERT OR REPLACE INTO `CaloriesBurn` (`id`,`day_date`,`day_month`,`day_year`,`caloriesBurn`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CaloriesBurn value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getDayDate());
				stmt.bindLong(3, value.getDayMonth());
				stmt.bindLong(4, value.getDayYear());
				stmt.bindLong(5, value.getCaloriesBurn());
			}
		};
		this.__deletionAdapterOfHeartBeat = new EntityDeletionOrUpdateAdapter<HeartBeat>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `HeartBeat` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HeartBeat value) {
				stmt.bindLong(1, value.getId());
			}
		};
		this.__deletionAdapterOfCaloriesBurn = new EntityDeletionOrUpdateAdapter<CaloriesBurn>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `CaloriesBurn` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CaloriesBurn value) {
				stmt.bindLong(1, value.getId());
			}
		};
		this.__updateAdapterOfCaloriesBurn = new EntityDeletionOrUpdateAdapter<CaloriesBurn>(__db) {
			@Override
			public String createQuery() {
				// Parameters 1 and 6 are both getId(), so the row keeps its own key; OR REPLACE
				// settles a uniqueness clash by removing the conflicting row rather than aborting.
				return "UPDATE OR REPLACE `CaloriesBurn` SET `id` = ?,`day_date` = ?,`day_month` = ?,`day_year` = ?,`caloriesBurn` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, CaloriesBurn value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getDayDate());
				stmt.bindLong(3, value.getDayMonth());
				stmt.bindLong(4, value.getDayYear());
				stmt.bindLong(5, value.getCaloriesBurn());
				stmt.bindLong(6, value.getId());
			}
		};
	}

	@Override
	public LiveData<List<HeartBeat>> getHeartBeatsUpTo(int last) {
		// Only day_date is filtered, so rows from every month and year qualify; results run from
		// the latest day downward. For example, last = 10 returns day_date 10, then 9, and so on
		// down to the smallest stored day.
		final String _sql = "Select * from HeartBeat where day_date<=? order BY day_date Desc ";
		// acquire takes a statement from Room's shared pool sized for one argument, and it must be
		// released later; here that happens in finalize, because the LiveData may run the query
		// many times.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, last);
		// Listing the HeartBeat table makes the LiveData re-query after any write to it; false
		// means the read is not wrapped in a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"HeartBeat"}, false, new Callable<List<HeartBeat>>() {
			@Override
			public List<HeartBeat> call() {
				// Each run reuses the same bound statement; the cursor is closed in finally, but
				// the statement stays alive for later runs.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Columns are resolved by name once per run, and getColumnIndexOrThrow fails
					// at once if the table no longer has one of them.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
					final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "day_month");
					final int _cursorIndexOfDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "day_year");
					final int _cursorIndexOfHeartBeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heartbeat");
					// Sized to the cursor's row count so the list never has to grow while it is
					// filled.
					final List<HeartBeat> _result = new ArrayList<HeartBeat>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final int _tmpDayDate;
						_tmpDayDate = _cursor.getInt(_cursorIndexOfDayDate);
						final int _tmpDayMonth;
						_tmpDayMonth = _cursor.getInt(_cursorIndexOfDayMonth);
						final int _tmpDayYear;
						_tmpDayYear = _cursor.getInt(_cursorIndexOfDayYear);
						final int _tmpHeartBeat;
						_tmpHeartBeat = _cursor.getInt(_cursorIndexOfHeartBeat);
						final HeartBeat _item;
						// The constructor takes only the four data columns, so the id is set
						// afterwards through setId.
						_item = new HeartBeat(_tmpDayDate,_tmpDayMonth,_tmpDayYear,_tmpHeartBeat);
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						_item.setId(_tmpId);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// Hands the pooled statement back only when the Callable is garbage-collected,
				// since the statement must stay bound while the LiveData can re-query.
				_statement.release();
			}
		});
	}

	@Override
	public LiveData<List<HeartBeat>> getHeartBeatsByMonth(int month) {
		// Select * with Group By day_date returns one row per day; when several rows share a day,
		// SQLite takes that day's columns from an arbitrary row of the group. The month filter
		// matches that month in any year.
		final String _sql = "Select * from HeartBeat where day_month=? Group By day_date Order By day_date Asc";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, month);
		return __db.getInvalidationTracker().createLiveData(new String[]{"HeartBeat"}, false, new Callable<List<HeartBeat>>() {
			@Override
			public List<HeartBeat> call() {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
					final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "day_month");
					final int _cursorIndexOfDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "day_year");
					final int _cursorIndexOfHeartBeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heartbeat");
					final List<HeartBeat> _result = new ArrayList<HeartBeat>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final int _tmpDayDate;
						_tmpDayDate = _cursor.getInt(_cursorIndexOfDayDate);
						final int _tmpDayMonth;
						_tmpDayMonth = _cursor.getInt(_cursorIndexOfDayMonth);
						final int _tmpDayYear;
						_tmpDayYear = _cursor.getInt(_cursorIndexOfDayYear);
						final int _tmpHeartBeat;
						_tmpHeartBeat = _cursor.getInt(_cursorIndexOfHeartBeat);
						final HeartBeat _item;
						_item = new HeartBeat(_tmpDayDate,_tmpDayMonth,_tmpDayYear,_tmpHeartBeat);
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						_item.setId(_tmpId);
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
	public CaloriesBurn getCaloriesBurnByDate(int dayDate, int dayMonth, int dayYear) {
		// Matches one calendar day exactly; if several rows share that date, only the first row
		// the cursor returns is used.
		final String _sql = "Select * from CaloriesBurn where  day_date = ? and  day_month=? and day_year =?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, dayDate);
		_argIndex = 2;
		_statement.bindLong(_argIndex, dayMonth);
		_argIndex = 3;
		_statement.bindLong(_argIndex, dayYear);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
			final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "day_month");
			final int _cursorIndexOfDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "day_year");
			final int _cursorIndexOfCaloriesBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesBurn");
			final CaloriesBurn _result;
			// On an empty result moveToFirst is false and the method returns null instead of
			// throwing, so callers must check for null.
			if(_cursor.moveToFirst()) {
				final int _tmpDayDate;
				_tmpDayDate = _cursor.getInt(_cursorIndexOfDayDate);
				final int _tmpDayMonth;
				_tmpDayMonth = _cursor.getInt(_cursorIndexOfDayMonth);
				final int _tmpDayYear;
				_tmpDayYear = _cursor.getInt(_cursorIndexOfDayYear);
				final int _tmpCaloriesBurn;
				_tmpCaloriesBurn = _cursor.getInt(_cursorIndexOfCaloriesBurn);
				_result = new CaloriesBurn(_tmpDayDate,_tmpDayMonth,_tmpDayYear,_tmpCaloriesBurn);
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				_result.setId(_tmpId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			// This statement is used only once, so unlike in the LiveData queries it is released
			// here, right after the cursor closes.
			_statement.release();
		}
	}

	@Override
	public long insertCaloriesBurn(CaloriesBurn caloriesBurn) {
		// Room guard that fails if this blocking insert is called inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// insertAndReturnId gives the rowid that was written; for an object with id 0 this is
			// the newly generated key.
			long _result = __insertionAdapterOfCaloriesBurn.insertAndReturnId(caloriesBurn);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			// endTransaction() runs even if the insert throws, and setTransactionSuccessful() only after it succeeds.
			__db.endTransaction();
		}
	}

	@Override
	public void deleteCaloriesBurn(CaloriesBurn caloriesBurn) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfCaloriesBurn.handle(caloriesBurn);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public LiveData<List<CaloriesBurn>> getCaloriesBurnsUpTo(int last, int month) {
		// Filters on both month and day_date, newest day first, in any year. For example, month =
		// 3 and last = 15 returns the month-3 rows for days 15, 14 and so on down to the smallest
		// stored day.
		final String _sql = "Select * from CaloriesBurn where day_month=? and day_date <= ? order BY day_date Desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		// Arguments are bound in placeholder order, month first and then last, which is the
		// reverse of the method's parameter order.
		int _argIndex = 1;
		_statement.bindLong(_argIndex, month);
		_argIndex = 2;
		_statement.bindLong(_argIndex, last);
		// Re-queries whenever the CaloriesBurn table changes; the statement stays bound for every
		// rerun until finalize releases it.
		return __db.getInvalidationTracker().createLiveData(new String[]{"CaloriesBurn"}, false, new Callable<List<CaloriesBurn>>() {
			@Override
			public List<CaloriesBurn> call() {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
					final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "day_month");
					final int _cursorIndexOfDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "day_year");
					final int _cursorIndexOfCaloriesBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesBurn");
					final List<CaloriesBurn> _result = new ArrayList<CaloriesBurn>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final int _tmpDayDate;
						_tmpDayDate = _cursor.getInt(_cursorIndexOfDayDate);
						final int _tmpDayMonth;
						_tmpDayMonth = _cursor.getInt(_cursorIndexOfDayMonth);
						final int _tmpDayYear;
						_tmpDayYear = _cursor.getInt(_cursorIndexOfDayYear);
						final int _tmpCaloriesBurn;
						_tmpCaloriesBurn = _cursor.getInt(_cursorIndexOfCaloriesBurn);
						final CaloriesBurn _item;
						_item = new CaloriesBurn(_tmpDayDate,_tmpDayMonth,_tmpDayYear,_tmpCaloriesBurn);
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						_item.setId(_tmpId);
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
	public LiveData<List<CaloriesBurn>> getCaloriesBurnsByMonth(int month) {
		// As with the monthly heart-beat query, grouping by day_date gives one row per day, taken
		// from an arbitrary row when a day has several rows; any year matches.
		final String _sql = "Select * from CaloriesBurn where day_month=? Group By day_date Order By day_date Asc";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, month);
		return __db.getInvalidationTracker().createLiveData(new String[]{"CaloriesBurn"}, false, new Callable<List<CaloriesBurn>>() {
			@Override
			public List<CaloriesBurn> call() {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
					final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "day_month");
					final int _cursorIndexOfDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "day_year");
					final int _cursorIndexOfCaloriesBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesBurn");
					// Presized to the cursor's row count, and each item gets its id through setId
					// after construction.
					final List<CaloriesBurn> _result = new ArrayList<CaloriesBurn>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final int _tmpDayDate;
						_tmpDayDate = _cursor.getInt(_cursorIndexOfDayDate);
						final int _tmpDayMonth;
						_tmpDayMonth = _cursor.getInt(_cursorIndexOfDayMonth);
						final int _tmpDayYear;
						_tmpDayYear = _cursor.getInt(_cursorIndexOfDayYear);
						final int _tmpCaloriesBurn;
						_tmpCaloriesBurn = _cursor.getInt(_cursorIndexOfCaloriesBurn);
						final CaloriesBurn _item;
						_item = new CaloriesBurn(_tmpDayDate,_tmpDayMonth,_tmpDayYear,_tmpCaloriesBurn);
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						_item.setId(_tmpId);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			protected void finalize() {
				// Releases the pooled statement once the LiveData's Callable is collected, since
				// every rerun binds nothing new and reuses it.
				_statement.release();
			}
		});
	}
}
