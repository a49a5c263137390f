/*
 * Declares a varargs insert of Category rows, implemented with Room by CategoryDaoImpl.
 */
package app.tracker.dao;

import app.tracker.entities.Category;

public interface CategoryDao {

    void insert(Category... categories);
}
