/*
 * An immutable model of one answer option for a quiz question: its own id, the owning question id,
 * display text, mode and position. Construction rejects a null text or mode. Equality compares all
 * five fields, so an answer whose order changes counts as a different value.
 */
package app.quiz;

import app.navigation.NavigationHelpers;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuizAnswerDomainModel {

    public final int id;
    public final int quizQuestionId;
    public final String text;
    public final QuizQuestionModeDomainModel mode;
    public final int order;

    public QuizAnswerDomainModel(int id, int quizQuestionId, String text, QuizQuestionModeDomainModel mode, int order) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.id = id;
        this.quizQuestionId = quizQuestionId;
        this.text = text;
        this.mode = mode;
        this.order = order;
    }

    @Override
    public final String toString() {
        // The prefix carries every field except order, which goes to the helper along with the
        // closing ')'.
        return NavigationHelpers.appendIntChar(
            new StringBuilder("QuizAnswerDomainModel(id=")
                .append(this.id)
                .append(", quizQuestionId=")
                .append(this.quizQuestionId)
                .append(", text=")
                .append(this.text)
                .append(", mode=")
                .append(this.mode)
                .append(", order="),
            this.order,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // Folds id and quizQuestionId with 31 into a seed and lets the helper mix in text, then
        // adds mode's hash, multiplies by 31 and adds order. With id 1 and quizQuestionId 2 the
        // seed is (1*31+2)*31 = 1023.
        return ((this.mode.hashCode() + NavigationHelpers.scaledHash(
            this.text,
            ((this.id * 31) + this.quizQuestionId) * 31,
            31
        )) * 31) + this.order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizAnswerDomainModel)) {
            return false;
        }
        QuizAnswerDomainModel quizAnswerDomainModel =
            (QuizAnswerDomainModel) obj;
        if (this.id != quizAnswerDomainModel.id) {
            return false;
        }
        if (this.quizQuestionId != quizAnswerDomainModel.quizQuestionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, quizAnswerDomainModel.text)) {
            return false;
        }
        // mode is compared by reference, while text goes through Intrinsics.areEqual.
        if (this.mode != quizAnswerDomainModel.mode) {
            return false;
        }
        if (this.order != quizAnswerDomainModel.order) {
            return false;
        }
        return true;
    }

}
