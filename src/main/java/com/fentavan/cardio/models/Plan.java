package com.fentavan.cardio.models;

import java.util.List;

/** A workout plan of the seed data: its id and its days. */
public class Plan {
    private int id;
    private List<Day> days;

    public int getId() {
        return id;
    }

    public List<Day> getDays() {
        return days;
    }
}
