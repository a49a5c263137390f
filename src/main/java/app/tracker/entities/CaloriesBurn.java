/*
 * Holds one day's calorie total under three date ints and lets callers add more calories onto it.
 * getCalories and getCaloriesBurn read the same field.
 */
package app.tracker.entities;

/** A day's caloriesBurn value, a row of CaloriesBurn; the date is kept as day of month, month (0-11) and year. */
public class CaloriesBurn {
    /**
     * Stays 0 until setId is called, since the constructor does not take it.
     */
    private int id;
    private int dayDate;
    private int dayMonth;
    private int dayYear;
    private int caloriesBurn;

    public CaloriesBurn(int dayDate, int dayMonth, int dayYear, int caloriesBurn) {
        this.dayDate = dayDate;
        this.dayMonth = dayMonth;
        this.dayYear = dayYear;
        this.caloriesBurn = caloriesBurn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDayDate() {
        return dayDate;
    }

    public int getDayMonth() {
        return dayMonth;
    }

    public int getDayYear() {
        return dayYear;
    }

    public int getCaloriesBurn() {
        return caloriesBurn;
    }

    public void setCaloriesBurn(int caloriesBurn) {
        this.caloriesBurn = caloriesBurn;
    }

    public int getCalories() {
        return caloriesBurn;
    }

    /**
     * Adds to the stored total rather than replacing it: a row holding 200 becomes 350 after
     * addCalories(150).
     */
    public void addCalories(int calories) {
        caloriesBurn += calories;
    }
}
