package com.fentavan.cardio.models;

import java.util.List;

/** One day of a seed plan: its number and its exercises in order. */
public class Day {
    private int id;
    private List<Exercise> exercises;

    public int getId() {
        return id;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }
}
