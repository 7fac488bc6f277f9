/*
 * Writes quiz response rows through Room and deletes the responses of one question. insertEntity
 * and insertEntities run the UPDATE OR ABORT statement of the kind-1
 * QuizResponseDeleteUpdateAdapter, which rewrites rows matched by quizAnswerId and quizQuestionId
 * instead of adding rows. getIdOf and getIds insert through MultiEntityInsertionAdapter and return
 * row ids. Each write opens its own transaction, which commits only if the call returns normally.
 */
package app.quiz.dao;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;
import app.database.insertion.MultiEntityInsertionAdapter;

import com.quaderel.data.database.model.quiz.QuizResponseDB;

import java.util.ArrayList;
import java.util.List;

public final class QuizResponseDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final QuizResponseDeleteUpdateAdapter updateAdapter;
    public final QuizResponseDeleteQuery deleteByQuestionQuery;
    public final QuizResponseDeleteQuery deleteByQuizQuery;

    public QuizResponseDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 16);
        new QuizResponseDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new QuizResponseDeleteUpdateAdapter(database, 1);
        // Kind 0 holds the per-question delete SQL used by deleteResponsesForQuestion.
        this.deleteByQuestionQuery = new QuizResponseDeleteQuery(database, 0);
        this.deleteByQuizQuery = new QuizResponseDeleteQuery(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        QuizResponseDB entity = (QuizResponseDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the UPDATE keyed by the entity's quizAnswerId and quizQuestionId. An entity
            // with no matching row changes nothing and adds no row.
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
            // One transaction covers the whole batch of updates.
            this.updateAdapter.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List entities) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            // The base class's logic runs inside this transaction, without the suspending-context
            // check the other writers make.
            super.insertNewEntities(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        QuizResponseDB quizResponseDB = (QuizResponseDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(quizResponseDB);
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
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Passes the shared kind-0 statement, whose SQL deletes each quiz_responses row with the given
     * quizQuestionId, and the id to RoomQueryHelpers.runShared. No transaction is opened here.
     */
    public final void deleteResponsesForQuestion(int quizQuestionId) {
        RoomDatabase db = this.database;
        RoomQueryHelpers.runShared(db, this.deleteByQuestionQuery, quizQuestionId);
    }
}
