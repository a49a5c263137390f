/*
 * Mutable holder of one exercise's description and media link in one language. The no-argument
 * constructor lets Gson fill it from the seed JSON, and the other constructor builds a row
 * directly.
 */
package app.tracker.entities;

/** Description and image of one exercise in one language, a row of exercise_detail. */
public class ExerciseDetail {
    private int exeId;
    private int langId;
    private String exeUrl;
    private String exeDescription;

    public ExerciseDetail() {
    }

    public ExerciseDetail(int exeId, int langId, String exeUrl, String exeDescription) {
        this.exeId = exeId;
        this.langId = langId;
        this.exeUrl = exeUrl;
        this.exeDescription = exeDescription;
    }

    public int getExeId() {
        return exeId;
    }

    public void setExeId(int exeId) {
        this.exeId = exeId;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public String getExeUrl() {
        return exeUrl;
    }

    public void setExeUrl(String exeUrl) {
        this.exeUrl = exeUrl;
    }

    public String getExeDescription() {
        return exeDescription;
    }

    public void setExeDescription(String exeDescription) {
        this.exeDescription = exeDescription;
    }

    /**
     * Reads the same field as getExeDescription.
     */
    public String getDescription() {
        return exeDescription;
    }

    /**
     * getLink and getVideoUrl both return exeUrl, so setExeUrl changes what all three readers see.
     */
    public String getLink() {
        return exeUrl;
    }

    public String getVideoUrl() {
        return exeUrl;
    }
}
