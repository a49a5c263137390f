/*
 * Plain mutable state for the player's current exercise. It derives nothing, so each time value is
 * whatever a caller last set.
 */
package com.fentavan.cardio.models;

/** Playing state of the current exercise in the player: status and its times in seconds. */
public class PlayingExerciseModel {

    public enum Status {
        PLAYING, PAUSED, FINISHED
    }

    /**
     * A new model begins in FINISHED before any exercise is played.
     */
    private Status mPlayingStatus = Status.FINISHED;
    private int mTotalTime;
    /**
     * Seconds still to go; like the other times, it starts at 0.
     */
    private int mTimeToFinish;
    private int mCompletedTime;
    private int mPausedTime;

    public void setmPlayingStatus(Status mPlayingStatus) {
        this.mPlayingStatus = mPlayingStatus;
    }

    public int getmTotalTime() {
        return mTotalTime;
    }

    public void setmTotalTime(int mTotalTime) {
        this.mTotalTime = mTotalTime;
    }

    public int getmTimeToFinish() {
        return mTimeToFinish;
    }

    public void setmTimeToFinish(int mTimeToFinish) {
        this.mTimeToFinish = mTimeToFinish;
    }

    public void setmCompletedTime(int mCompletedTime) {
        this.mCompletedTime = mCompletedTime;
    }

    public int getmPausedTime() {
        return mPausedTime;
    }

    public void setmPausedTime(int mPausedTime) {
        this.mPausedTime = mPausedTime;
    }
}
