package com.fentavan.cardio.models;

/**
 * One exercise of a seed day. titleId is the exercise name (its image name); reps counts
 * repetitions, or seconds for the timed exercises (ids of 122 and above).
 */
public class Exercise {
    private int id;
    private String titleId;
    private boolean status;
    private int reps;

    public int getId() {
        return id;
    }

    public String getTitleId() {
        return titleId;
    }

    public boolean getStatus() {
        return status;
    }

    public int getReps() {
        return reps;
    }
}
