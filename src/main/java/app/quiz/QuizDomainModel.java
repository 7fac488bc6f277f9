/*
 * An immutable snapshot of one quiz within a component: identity, position, title, mode, whether
 * results are visible, answer progress and three status flags. The constructor rejects a null
 * title or mode but enforces no relation between questionsAnswered and questionsTotalCount. equals
 * compares all eleven fields in declaration order, and hashCode folds the same eleven. Two
 * snapshots that differ only in progress are therefore distinct values.
 */
package app.quiz;

import app.navigation.NavigationHelpers;
import com.quaderel.domain.quiz.QuizModeDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuizDomainModel {

    public final int id;
    public final int componentId;
    public final int order;
    public final String title;
    public final QuizModeDomainModel mode;
    public final boolean visibleResults;
    public final int questionsTotalCount;
    public final int questionsAnswered;
    public final boolean isCompleted;
    public final boolean isFilled;
    public final boolean isLoginRequired;

    /**
     * Takes eleven positional arguments, several of them adjacent ints and booleans. A swapped
     * pair, such as questionsTotalCount and questionsAnswered, still compiles, so argument order
     * matters at every call site.
     */
    public QuizDomainModel(int id, int componentId, int order, String title, QuizModeDomainModel mode, boolean visibleResults, int questionsTotalCount, int questionsAnswered, boolean isCompleted, boolean isFilled, boolean isLoginRequired) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.id = id;
        this.componentId = componentId;
        this.order = order;
        this.title = title;
        this.mode = mode;
        this.visibleResults = visibleResults;
        this.questionsTotalCount = questionsTotalCount;
        this.questionsAnswered = questionsAnswered;
        this.isCompleted = isCompleted;
        this.isFilled = isFilled;
        this.isLoginRequired = isLoginRequired;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, handing only isLoginRequired and the closing
        // ')' to the helper.
        return NavigationHelpers.appendBooleanChar(
            new StringBuilder("QuizDomainModel(id=")
                .append(this.id)
                .append(", componentId=")
                .append(this.componentId)
                .append(", order=")
                .append(this.order)
                .append(", title=")
                .append(this.title)
                .append(", mode=")
                .append(this.mode)
                .append(", visibleResults=")
                .append(this.visibleResults)
                .append(", questionsTotalCount=")
                .append(this.questionsTotalCount)
                .append(", questionsAnswered=")
                .append(this.questionsAnswered)
                .append(", isCompleted=")
                .append(this.isCompleted)
                .append(", isFilled=")
                .append(this.isFilled)
                .append(", isLoginRequired="),
            this.isLoginRequired,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // First stage: id, componentId and order form a 31-based seed, so id 1, componentId 2,
        // order 3 gives ((1*31+2)*31+3)*31 = 31806. The helper mixes in title, mode's hash is
        // added, the sum is multiplied by 31, and 1 or 0 is added for visibleResults.
        int iHashCode = ((this.mode.hashCode() + NavigationHelpers.scaledHash(
            this.title,
            ((((this.id * 31) + this.componentId) * 31) + this.order) * 31,
            31
        )) * 31) + (this.visibleResults ? 1 : 0);
        // Second stage: the chain continues over the two counts. Taking the first stage as 1, with
        // total 10 and answered 4, gives ((1*31+10)*31+4)*31 = 39525.
        int iHashCode2 = ((((iHashCode * 31) + this.questionsTotalCount) * 31) + this.questionsAnswered) * 31;
        // Each flag adds 1 or 0 and is then scaled by 31 for the next. With isCompleted true,
        // isFilled false and isLoginRequired true, the example goes 39526*31 = 1225306, then
        // 1225306*31 = 37984486, and ends at 37984487. On real inputs int overflow wraps.
        int i2 = (iHashCode2 + (this.isCompleted ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isFilled ? 1 : 0)) * 31;
        return i3 + (this.isLoginRequired ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizDomainModel)) {
            return false;
        }
        QuizDomainModel quizDomainModel = (QuizDomainModel) obj;
        if (this.id != quizDomainModel.id) {
            return false;
        }
        if (this.componentId != quizDomainModel.componentId) {
            return false;
        }
        if (this.order != quizDomainModel.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, quizDomainModel.title)) {
            return false;
        }
        // mode is compared by reference, whereas title goes through Intrinsics.areEqual above.
        if (this.mode != quizDomainModel.mode) {
            return false;
        }
        if (this.visibleResults != quizDomainModel.visibleResults) {
            return false;
        }
        if (this.questionsTotalCount != quizDomainModel.questionsTotalCount) {
            return false;
        }
        if (this.questionsAnswered != quizDomainModel.questionsAnswered) {
            return false;
        }
        if (this.isCompleted != quizDomainModel.isCompleted) {
            return false;
        }
        if (this.isFilled != quizDomainModel.isFilled) {
            return false;
        }
        if (this.isLoginRequired != quizDomainModel.isLoginRequired) {
            return false;
        }
        return true;
    }

}
