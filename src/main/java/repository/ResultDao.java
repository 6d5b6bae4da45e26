/*
 * Stores each answer as a row of answer_record in results.db and publishes three totals as
 * LiveData: the sum of the scores, the count of positive scores and the count of negative ones. A
 * score of zero counts in neither count. The constructor and every insert recompute all three
 * through postValue, so main-thread observers see the new values after the next main-loop pass.
 * The constructor and insert both open the database on the calling thread.
 */
package repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import model.AnswerRecord;

/**
 * The stored answers in the app's SQLite database, and their totals as LiveData that is refreshed
 * after every insert.
 */
public final class ResultDao extends SQLiteOpenHelper {
    private final MutableLiveData<Long> points = new MutableLiveData<>();
    private final MutableLiveData<Long> rewards = new MutableLiveData<>();
    private final MutableLiveData<Long> incorrects = new MutableLiveData<>();

    public ResultDao(Context context) {
        super(context, "results.db", null, 1);
        // Opening the database here runs onCreate on first use, so a fresh install publishes 0, 0
        // and 0 at once.
        refresh();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE answer_record (id INTEGER PRIMARY KEY AUTOINCREMENT, score INTEGER NOT NULL,"
                + " date TEXT NOT NULL, level INTEGER NOT NULL, section TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(AnswerRecord record) {
        ContentValues values = new ContentValues();
        values.put("score", record.score);
        values.put("date", record.date);
        values.put("level", record.level);
        values.put("section", record.section);
        // insert returns -1 when a row fails. refresh still runs and republishes the unchanged
        // totals.
        getWritableDatabase().insert("answer_record", null, values);
        refresh();
    }

    private void refresh() {
        SQLiteDatabase db = getReadableDatabase();
        // IFNULL turns the NULL sum of an empty table into 0. Example: scores 3, -1 and 0 give
        // points 2, rewards 1 and incorrects 1.
        points.postValue(DatabaseUtils.longForQuery(db, "SELECT IFNULL(SUM(score), 0) FROM answer_record", null));
        rewards.postValue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM answer_record WHERE score > 0", null));
        incorrects.postValue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM answer_record WHERE score < 0", null));
    }

    public LiveData<Long> getPoints() {
        return points;
    }

    /** The count of correct answers. */
    public LiveData<Long> getRewards() {
        return rewards;
    }

    public LiveData<Long> getIncorrects() {
        return incorrects;
    }
}
