/*
 * Writes ExerciseDetail objects into the exercise_detail table through Room. A single insertion
 * adapter binds each object's fields to a prepared INSERT OR REPLACE statement. insert writes the
 * whole varargs batch inside one transaction on the caller's thread.
 */
package app.tracker.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;


import app.tracker.entities.ExerciseDetail;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExerciseDetailDaoImpl implements ExerciseDetailDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ExerciseDetail> __insertionAdapterOfExerciseDetail;

	public ExerciseDetailDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfExerciseDetail = new EntityInsertionAdapter<ExerciseDetail>(__db) {
			@Override
			public String createQuery() {
				// OR REPLACE overwrites any existing row that conflicts on a unique key instead of
				// failing; the four placeholders match bind indices 1 to 4 in order.
				return "INSERT OR REPLACE INTO `exercise_detail` (`exe_id`,`lang_id`,`exe_url`,`exe_description`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ExerciseDetail value) {
				// exe_id and lang_id are bound as numbers, so they can never be NULL; only the two
				// string columns need null checks.
				stmt.bindLong(1, value.getExeId());
				stmt.bindLong(2, value.getLangId());
				// bindString does not accept null, so a missing URL or description is written as
				// SQL NULL.
				if (value.getExeUrl() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getExeUrl());
				}
				if (value.getExeDescription() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getExeDescription());
				}
			}
		};
	}

	@Override
	public void insert(final ExerciseDetail... exerciseDetails) {
		// Room guard against calling this blocking method inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		// setTransactionSuccessful() runs only after all rows succeed, and endTransaction() runs on every path.
		try {
			__insertionAdapterOfExerciseDetail.insert(exerciseDetails);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

}
