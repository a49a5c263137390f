/*
 * Writes Category objects into the category table through Room by binding each object's fields to
 * a prepared INSERT OR REPLACE statement. The constructor builds an insertion adapter and a
 * deletion adapter, both tied to the RoomDatabase passed in. insert sends the whole varargs batch
 * through the insertion adapter inside one transaction, so either every row is committed or none
 * is.
 */
package app.tracker.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;


import app.tracker.entities.Category;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryDaoImpl implements CategoryDao {
	/**
	 * Shared by both adapters and by the transaction calls in insert.
	 */
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

	private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

	public CategoryDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
			@Override
			public String createQuery() {
				// OR REPLACE overwrites an existing row with the same id instead of failing; the
				// six placeholders are filled in order by bind indices 1 to 6 below.
				return "INSERT OR REPLACE INTO `category` (`id`,`category_type`,`category_name`,`category_detail`,`category_image`,`is_local`) VALUES (?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Category value) {
				stmt.bindLong(1, value.getId());
				// Each nullable string field is bound as SQL NULL explicitly, because
				// SupportSQLiteStatement.bindString does not accept a null value.
				if (value.getCategoryType() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getCategoryType());
				}
				if (value.getCategoryName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getCategoryName());
				}
				if (value.getCategoryDetail() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getCategoryDetail());
				}
				if (value.getCategoryImage() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getCategoryImage());
				}
				// SQLite has no boolean column type, so isLocal is stored as 1 for true and 0 for
				// false.
				final int _tmp = value.isLocal() ? 1 : 0;
				stmt.bindLong(6, _tmp);
			}
		};
		this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
			@Override
			public String createQuery() {
				// The row is matched on id alone, so only getId() is bound and the other fields of
				// the passed Category play no part.
				return "DELETE FROM `category` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Category value) {
				stmt.bindLong(1, value.getId());
			}
		};
	}

	@Override
	public void insert(final Category... categories) {
		// Room guard that fails if this blocking call is made inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		// endTransaction() sits in finally so it runs even if insert throws, while setTransactionSuccessful() is reached only after
		// every row is written.
		try {
			__insertionAdapterOfCategory.insert(categories);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

}
