package model;

/**
 * One stored answer: its score, the day it was given (MM/dd/yyyy), the level and the section's name.
 */
public final class AnswerRecord {
    public final int score;
    public final String date;
    public final int level;
    public final String section;

    /**
     * No checks here: a null date or section is only rejected by the NOT NULL columns when
     * ResultDao inserts it.
     */
    public AnswerRecord(int score, String date, int level, String section) {
        this.score = score;
        this.date = date;
        this.level = level;
        this.section = section;
    }
}
