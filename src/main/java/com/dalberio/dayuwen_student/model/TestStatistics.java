/*
 * Groups highest, lowest and average scores and times. Scores and averageTime are doubles, so an
 * average such as 12.5 keeps its fraction, while highestTime and minimumTime are whole-number
 * longs. Nothing here computes the values or checks that the minimum is no more than the average
 * or the highest.
 */
package com.dalberio.dayuwen_student.model;

public class TestStatistics {
    private double highestScore;
    private double minimumScore;
    private double averageScore;
    private double averageTime;
    private long highestTime;
    private long minimumTime;

    public double getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(double highestScore) {
        this.highestScore = highestScore;
    }

    public double getMinimumScore() {
        return minimumScore;
    }

    public void setMinimumScore(double minimumScore) {
        this.minimumScore = minimumScore;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public long getHighestTime() {
        return highestTime;
    }

    public void setHighestTime(long highestTime) {
        this.highestTime = highestTime;
    }

    public long getMinimumTime() {
        return minimumTime;
    }

    public void setMinimumTime(long minimumTime) {
        this.minimumTime = minimumTime;
    }

    public double getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(double averageTime) {
        this.averageTime = averageTime;
    }
}
