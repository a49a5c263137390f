package app.tracker.dao;

import androidx.room.RoomDatabase;

import entity.ExerciseDetail;

import sqlite.SqlStatement;

public final class ExerciseDetailDaoImpl implements ExerciseDetailDao {
	private final RoomDatabase __db;

	private final storage.InsertAdapter<ExerciseDetail> __insertionAdapterOfExerciseDetail;

	public ExerciseDetailDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfExerciseDetail = new storage.InsertAdapter<ExerciseDetail>(__db) {
			@Override
			public String sql() {
				// OR REPLACE overwrites a conflicting row whole. Placeholders 1 to 4 follow this
				// column list.
				return "INSERT OR REPLACE INTO `exercise_detail` (`exe_id`,`lang_id`,`exe_url`,`exe_description`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(SqlStatement stmt, ExerciseDetail value) {
				stmt.bindLong(1, value.getExeId());
				stmt.bindLong(2, value.getLangId());
				// A missing URL or description is stored as NULL.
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
		__db.d();
		__db.e();
		// C() runs only after all rows succeed, and i() runs on every path.
		try {
			__insertionAdapterOfExerciseDetail.insertAll(exerciseDetails);
			__db.C();
		} finally {
			__db.i();
		}
	}

}
