/*
 * Each repository owns one ResultDao. InsertTask, an AsyncTask, writes its records through that
 * dao on a background thread, in the order given, and each insert refreshes the dao's totals.
 */
package repository;

import android.content.Context;
import android.os.AsyncTask;

import model.AnswerRecord;

/**
 * Reaches the stored answers through its dao; InsertTask writes them off the main thread.
 */
public final class ResultRepository {
    public final ResultDao dao;

    public ResultRepository(Context context) {
        dao = new ResultDao(context);
    }

    public static final class InsertTask extends AsyncTask<AnswerRecord, Void, Void> {
        private final ResultDao dao;

        public InsertTask(ResultDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(AnswerRecord... records) {
            for (AnswerRecord record : records) {
                dao.insert(record);
            }
            return null;
        }
    }
}
