/*
 * An immutable model of one quiz question: its ids, text, mode, position and a map pairing answers
 * with responses. Construction rejects a null text or mode, and equality and hashing cover all six
 * fields.
 */
package app.quiz;

import app.navigation.NavigationHelpers;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QuizQuestionDomainModel {

    public final int id;
    public final int quizId;
    public final String text;
    public final QuizQuestionModeDomainModel mode;
    public final int order;
    /**
     * Declared as Map but built from a LinkedHashMap, so toString lists entries in the caller's
     * insertion order. equals and hashCode ignore that order, per the Map contract. The
     * constructor keeps the caller's reference.
     */
    public final Map answersWithResponses;

    public QuizQuestionDomainModel(int id, int quizId, String text, QuizQuestionModeDomainModel mode, int order, LinkedHashMap answersWithResponses) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.id = id;
        this.quizId = quizId;
        this.text = text;
        this.mode = mode;
        this.order = order;
        this.answersWithResponses = answersWithResponses;
    }

    @Override
    public final String toString() {
        // Uses plain concatenation instead of the helper, so the map prints through its own
        // toString.
        return "QuizQuestionDomainModel(id=" + this.id + ", quizId=" + this.quizId + ", text=" + this.text + ", mode=" + this.mode + ", order=" + this.order + ", answersWithResponses=" + this.answersWithResponses + ")";
    }

    @Override
    public final int hashCode() {
        // The seed is (id*31 + quizId)*31, so id 2, quizId 9 gives 2201. The helper mixes in text,
        // then mode's hash and order follow in 31 steps, and the map's hash is added last.
        return this.answersWithResponses.hashCode() + ((((this.mode.hashCode() + NavigationHelpers.scaledHash(
            this.text,
            ((this.id * 31) + this.quizId) * 31,
            31
        )) * 31) + this.order) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQuestionDomainModel)) {
            return false;
        }
        QuizQuestionDomainModel quizQuestionDomainModel =
            (QuizQuestionDomainModel) obj;
        if (this.id != quizQuestionDomainModel.id) {
            return false;
        }
        if (this.quizId != quizQuestionDomainModel.quizId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, quizQuestionDomainModel.text)) {
            return false;
        }
        if (this.mode != quizQuestionDomainModel.mode) {
            return false;
        }
        if (this.order != quizQuestionDomainModel.order) {
            return false;
        }
        // Map equality compares entries regardless of order, so two questions whose maps hold the
        // same pairs in different insertion orders are equal.
        if (!Intrinsics.areEqual(this.answersWithResponses, quizQuestionDomainModel.answersWithResponses)) {
            return false;
        }
        return true;
    }

}
