/*
 * Runs one quiz storage write on a QuizStorage target, chosen by kind, with a request body as
 * payload. The write is a single quiz delete through its DAO, a component-wide delete or a
 * response reset through shared query helpers, or a response save inside one database transaction.
 * Each case checks both arguments for null before writing, then returns Unit.
 */
package callables;

import app.common.KindCallable;
import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import app.quiz.DeleteQuizDomainBody;
import app.quiz.DeleteQuizzesFromComponentDomainBody;
import app.quiz.ResetQuizProgressDomainBody;
import app.quiz.SaveQuizResponseDomainBody;
import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizResponseDao;

import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.data.storage.quiz.SaveQuizResponsesTransaction;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The quiz storage's local writes, run when the single they feed is subscribed; kind picks the
 * write (11 deletes a quiz, 12 a component's quizzes, 13 saves a question's responses, 14 clears a
 * quiz's responses). Every kind returns Unit.
 */
public final class ActionCallable extends KindCallable {

    /**
     * target must be the QuizStorage and payload the body type its kind expects; a mismatch fails
     * with ClassCastException on the first cast, before any write.
     */
    public ActionCallable(int kind, Object target, Object payload) {
        super(kind, target, payload);
    }

    @Override
    public final Object call() {
        Object result;
        // Only 11, 12 and 13 are matched; every other kind, 14 included, runs the reset in the
        // default branch.
        switch (kind) {
            case 11: {
                QuizStorage this$0 = (QuizStorage) target;
                DeleteQuizDomainBody domainBody = (DeleteQuizDomainBody) payload;

                // These null checks run after the casts but before the DAO call, so a null target
                // or body throws without touching the database.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // deleteByIds takes a list, so the one id is wrapped; quizId 7 becomes the list
                // [7].
                List<Integer> quizIds = CollectionsKt.listOf(Integer.valueOf(domainBody.quizId));

                this$0.quizDao.deleteByIds(quizIds);
                // Unit, not null, is returned so each case ends with a non-null value for the
                // caller.
                result = Unit.INSTANCE;
                return result;
            }

            case 12: {
                QuizStorage this$0 = (QuizStorage) target;
                DeleteQuizzesFromComponentDomainBody domainBody = (DeleteQuizzesFromComponentDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                QuizDao quizDao = this$0.quizDao;
                RoomDatabase database = quizDao.database;
                // The component's quizzes are deleted through the DAO's deleteStatement, run via
                // the shared helper with componentId rather than through a DAO method.
                RoomQueryHelpers.runShared(database, quizDao.deleteStatement, domainBody.componentId);
                result = Unit.INSTANCE;
                return result;
            }

            case 13: {
                QuizStorage this$0 = (QuizStorage) target;
                SaveQuizResponseDomainBody domainBody = (SaveQuizResponseDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // The response save runs inside runInTransaction, so all of its writes commit or
                // roll back together.
                SaveQuizResponsesTransaction action = new SaveQuizResponsesTransaction(this$0, domainBody);

                this$0.database.runInTransaction(action);
                result = Unit.INSTANCE;
                return result;
            }

            default: {
                QuizStorage this$0 = (QuizStorage) target;
                ResetQuizProgressDomainBody domainBody = (ResetQuizProgressDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                QuizResponseDao quizResponseDao = this$0.quizResponseDao;
                RoomDatabase database = quizResponseDao.database;
                // This deletes every stored response for the quiz, which resets its progress.
                RoomQueryHelpers.runShared(database, quizResponseDao.deleteByQuizQuery, domainBody.quizId);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
