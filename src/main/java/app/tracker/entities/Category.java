/*
 * Read-only holder of one category's type, name, detail text, image and local flag. It has no
 * constructor or setters, so Gson fills its fields when CardioDataSource parses the seed JSON.
 */
package app.tracker.entities;

/** A workout category, a row of category. */
public class Category {
    private int id;
    private String categoryType;
    private String categoryName;
    private String categoryDetail;
    private String categoryImage;
    private boolean isLocal;

    public int getId() {
        return id;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryDetail() {
        return categoryDetail;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public boolean isLocal() {
        return isLocal;
    }
}
