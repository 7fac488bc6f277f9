/*
 * Writes quiz result rows, one per quizId, through Room. insertEntity and insertEntities run the
 * UPDATE OR ABORT statement of the kind-1 QuizResultDeleteUpdateAdapter, matching rows by quizId.
 * getIdOf and getIds insert through MultiEntityInsertionAdapter and return row ids, and
 * insertIfMissing wraps the base class's logic. Every write runs in a transaction that commits
 * only if the call returns normally.
 */
package app.quiz.dao;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;
import app.database.insertion.MultiEntityInsertionAdapter;

import com.quaderel.data.database.model.quiz.QuizResultDB;

import java.util.ArrayList;
import java.util.List;

public final class QuizResultDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final QuizResultDeleteUpdateAdapter updateAdapter;

    public QuizResultDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 17);
        new QuizResultDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new QuizResultDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        QuizResultDB entity = (QuizResultDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Updates the row whose quizId equals the entity's; with no such row nothing is
            // written.
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A single transaction covers the batch, so an exception rolls back every update in
            // it.
            this.updateAdapter.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object obj) {
        QuizResultDB quizResultDB = (QuizResultDB) obj;
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            // The base class decides whether to insert; this override only adds a transaction,
            // without the suspending-context check the other writers make.
            super.insertIfMissing(quizResultDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        QuizResultDB quizResultDB = (QuizResultDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the row id the insertion adapter reports for this result.
            long id = this.insertionAdapter.insertAndReturnId(quizResultDB);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Inserts the whole list in one transaction and returns the ids the adapter reports.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }
}
