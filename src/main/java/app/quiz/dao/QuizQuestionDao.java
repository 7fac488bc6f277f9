/*
 * Reads and writes quiz question rows through Room and loads the answers and responses that belong
 * to a set of question ids. Single and batch writes hand entities to the kind-1
 * QuizQuestionDeleteUpdateAdapter inside a transaction. Id-returning writes go through
 * MultiEntityInsertionAdapter, and insertNewEntities wraps the base class's logic in a
 * transaction. The two fetch methods fill lists the caller supplies: the caller maps each question
 * id to an ArrayList, and each matching row is appended to the list under its quizQuestionId.
 */
package app.quiz.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.pelravan.dao.RoomQueryHelpers;
import converters.Converters;
import app.database.dao.BaseEntityDao;
import app.database.insertion.MultiEntityInsertionAdapter;

import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.quiz.QuizQuestionDB;
import com.quaderel.data.database.model.quiz.QuizResponseDB;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

import java.util.ArrayList;
import java.util.List;

public final class QuizQuestionDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    /**
     * Kind-1 adapter, the only one kept; it is the one insertEntity and insertEntities call.
     */
    public final QuizQuestionDeleteUpdateAdapter updateAdapter;
    public final Converters converters;

    public QuizQuestionDao(RoomDatabase database) {
        this.converters = new Converters();
        this.database = database;
        // Backs getIdOf and getIds, the only methods here that return generated row ids.
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 15);
        new QuizQuestionDeleteUpdateAdapter(this, database, 0);
        this.updateAdapter = new QuizQuestionDeleteUpdateAdapter(this, database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        QuizQuestionDB entity = (QuizQuestionDB) obj;
        RoomDatabase db = this.database;
        // Fails fast if called from a suspending-transaction context, before the blocking
        // transaction opens. setTransactionSuccessful is reached only if handle returns, so an
        // exception makes endTransaction roll the change back.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The entity goes to the kind-1 QuizQuestionDeleteUpdateAdapter, not to
            // insertionAdapter.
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
            // All entities share one transaction, so an exception on any of them leaves none
            // applied.
            this.updateAdapter.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List entities) {
        RoomDatabase db = this.database;
        // Unlike the other writers there is no assertNotSuspendingTransaction here. The base
        // class's insertNewEntities commits or rolls back as one unit inside this transaction.
        db.beginTransaction();
        try {
            super.insertNewEntities(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The map is keyed by quizQuestionId, and each value is the ArrayList that receives that
     * question's QuizAnswerDB rows. An empty map returns at once without running a query.
     */
    public final void fetchQuizAnswers(androidx.collection.LongSparseArray answersMap) {
        if (answersMap.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (answersMap.size() > 999) {
            // This keeps each IN list within SQLite's traditional default of 999 host parameters.
            // For example, 2500 keys recurse as 999, 999, then 502. Each batch holds the same
            // ArrayList objects as the original map, so filling a batch fills the caller's lists.
            androidx.collection.LongSparseArray batch = new androidx.collection.LongSparseArray(999);
            int size = answersMap.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(answersMap.keyAt(index), (ArrayList) answersMap.valueAt(index));
                index++;
                if (++batchSize == 999) {
                    fetchQuizAnswers(batch);
                    batch = new androidx.collection.LongSparseArray(999);
                    batchSize = 0;
                }
            }
            // This flushes the last partial batch; it is skipped when the size is an exact
            // multiple of 999, such as 1998.
            if (batchSize > 0) {
                fetchQuizAnswers(batch);
            }
            return;
        }
        StringBuilder sb = StringUtil.newStringBuilder();
        int argCount = RoomQueryHelpers.appendKeyPlaceholders(sb,
                "SELECT `quiz_answer_id`,`quizQuestionId`,`text`,`isCorrect`,`mode`,`order` FROM `quiz_answers` WHERE `quizQuestionId` IN (",
                answersMap, sb, ")");
        // The count returned while building the SQL sizes the query's argument slots, and acquire
        // takes the query object from Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), argCount + 0);
        // SQLite arguments are 1-based; bindLongKey returns the next position, which feeds the
        // following iteration.
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < answersMap.size(); keyIndex++) {
            argIndex = RoomQueryHelpers.bindLongKey(answersMap, keyIndex, query, argIndex, argIndex, 1);
        }
        // false asks for no cursor copy, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int relationKeyIndex = CursorUtil.getColumnIndex(cursor, "quizQuestionId");
            // If the key column is absent, the method returns with the lists untouched; the
            // finally block still closes the cursor.
            if (relationKeyIndex == -1) {
                return;
            }
            int answerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_answer_id");
            int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int isCorrectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCorrect");
            int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            while (cursor.moveToNext()) {
                // The key is read as a long to match the LongSparseArray. Rows whose question id
                // is not in the map are skipped.
                ArrayList answers = (ArrayList) answersMap.get(cursor.getLong(relationKeyIndex));
                if (answers != null) {
                    int answerId = cursor.getInt(answerIdIndex);
                    int questionId = cursor.getInt(questionIdIndex);
                    String text = cursor.getString(textIndex);
                    // Stored as an integer; any nonzero value counts as correct.
                    boolean isCorrect = cursor.getInt(isCorrectIndex) != 0;
                    int modeCode = cursor.getInt(modeIndex);
                    QuizQuestionModeDomainModel mode = null;
                    // Linear scan of the enum for the constant whose getCode equals the stored
                    // int.
                    for (QuizQuestionModeDomainModel candidate : QuizQuestionModeDomainModel.values()) {
                        if (candidate.getCode() == modeCode) {
                            mode = candidate;
                            break;
                        }
                    }
                    // An unknown code throws out of the loop. Answers appended before it stay in
                    // their lists, and the cursor is closed by finally.
                    if (mode == null) {
                        throw new IllegalStateException("Unknown quizQuestion question mode");
                    }
                    answers.add(new QuizAnswerDB(answerId, questionId, text, isCorrect, mode, cursor.getInt(orderIndex)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        QuizQuestionDB quizQuestionDB = (QuizQuestionDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the id that insertionAdapter reports, committed only if insertion did not
            // throw.
            long id = this.insertionAdapter.insertAndReturnId(quizQuestionDB);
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
            // The whole list is inserted under one transaction, so a failure commits none of it.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same batching and fill-in-place pattern as fetchQuizAnswers, but it reads quiz_responses,
     * which has three columns and no mode lookup.
     */
    public final void fetchQuizResponses(androidx.collection.LongSparseArray responsesMap) {
        if (responsesMap.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (responsesMap.size() > 999) {
            androidx.collection.LongSparseArray batch = new androidx.collection.LongSparseArray(999);
            int size = responsesMap.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(responsesMap.keyAt(index), (ArrayList) responsesMap.valueAt(index));
                index++;
                if (++batchSize == 999) {
                    fetchQuizResponses(batch);
                    batch = new androidx.collection.LongSparseArray(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                fetchQuizResponses(batch);
            }
            return;
        }
        StringBuilder sb = StringUtil.newStringBuilder();
        int argCount = RoomQueryHelpers.appendKeyPlaceholders(sb,
                "SELECT `quizAnswerId`,`quizQuestionId`,`text` FROM `quiz_responses` WHERE `quizQuestionId` IN (",
                responsesMap, sb, ")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), argCount + 0);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < responsesMap.size(); keyIndex++) {
            argIndex = RoomQueryHelpers.bindLongKey(responsesMap, keyIndex, query, argIndex, argIndex, 1);
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int relationKeyIndex = CursorUtil.getColumnIndex(cursor, "quizQuestionId");
            if (relationKeyIndex == -1) {
                return;
            }
            int answerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizAnswerId");
            int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            while (cursor.moveToNext()) {
                // Rows for question ids not in the map are ignored.
                ArrayList responses = (ArrayList) responsesMap.get(cursor.getLong(relationKeyIndex));
                if (responses != null) {
                    int answerId = cursor.getInt(answerIdIndex);
                    int questionId = cursor.getInt(questionIdIndex);
                    String text = cursor.getString(textIndex);
                    responses.add(new QuizResponseDB(answerId, questionId, text));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
