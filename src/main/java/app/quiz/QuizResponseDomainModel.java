/*
 * An immutable response to one quiz answer, holding the answer id and an optional text. Unlike the
 * other models here, the text may be null.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class QuizResponseDomainModel {

    public final int quizAnswerId;
    /**
     * The constructor does not check this for null, and both hashCode and equals handle a null
     * value.
     */
    public final String text;

    public QuizResponseDomainModel(int quizAnswerId, String str) {
        this.quizAnswerId = quizAnswerId;
        this.text = str;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendObjectChar(
            new StringBuilder("QuizResponseDomainModel(quizAnswerId=")
                .append(this.quizAnswerId)
                .append(", text="),
            this.text,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.quizAnswerId * 31;
        String str = this.text;
        // A null text adds 0, so quizAnswerId 7 with no text hashes to 7*31 = 217.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizResponseDomainModel)) {
            return false;
        }
        QuizResponseDomainModel quizResponseDomainModel =
            (QuizResponseDomainModel) obj;
        if (this.quizAnswerId != quizResponseDomainModel.quizAnswerId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two responses to the same answer that
        // both lack text compare equal.
        if (!Intrinsics.areEqual(this.text, quizResponseDomainModel.text)) {
            return false;
        }
        return true;
    }

}
