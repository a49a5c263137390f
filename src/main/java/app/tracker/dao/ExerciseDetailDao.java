package app.tracker.dao;

import app.tracker.entities.ExerciseDetail;

public interface ExerciseDetailDao {

    /**
     * Takes any number of details, and an empty call is allowed.
     */
    void insert(ExerciseDetail... exerciseDetails);
}
