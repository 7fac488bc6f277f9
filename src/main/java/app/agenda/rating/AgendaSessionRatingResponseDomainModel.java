/*
 * Records a response to one rating question of one agenda session, holding a list of answer ids
 * and an open-question text, each of which may be null. Equality, hashing and text form use all
 * five fields.
 */
package app.agenda.rating;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AgendaSessionRatingResponseDomainModel {
    public final List answerIdsResponse;
    public final int agendaSessionId;
    public final int agendaSessionRatingId;
    public final int id;
    public final String openQuestionResponse;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionRatingResponseDomainModel)) {
            return false;
        }
        AgendaSessionRatingResponseDomainModel other2 = (AgendaSessionRatingResponseDomainModel) other;
        if (this.id != other2.id) {
            return false;
        }
        if (this.agendaSessionRatingId != other2.agendaSessionRatingId) {
            return false;
        }
        if (this.agendaSessionId != other2.agendaSessionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answerIdsResponse, other2.answerIdsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openQuestionResponse, other2.openQuestionResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Ints are folded with multiplier 31 and nulls count as 0. For id 1, agendaSessionRatingId
        // 2, agendaSessionId 3 and both responses null: idsHash is 31806, answersHash is 31806 *
        // 31 = 985986, and that value is returned.
        int idsHash = ((((this.id * 31) + this.agendaSessionRatingId) * 31) + this.agendaSessionId) * 31;
        List answerIds = this.answerIdsResponse;
        int answersHash = (idsHash + (answerIds == null ? 0 : answerIds.hashCode())) * 31;
        String str = this.openQuestionResponse;
        if (str != null) {
            i = str.hashCode();
        }
        return answersHash + i;
    }

    @Override
    public final String toString() {
        return "AgendaSessionRatingResponseDomainModel(id=" + this.id + ", agendaSessionRatingId=" + this.agendaSessionRatingId + ", agendaSessionId=" + this.agendaSessionId + ", answerIdsResponse=" + this.answerIdsResponse + ", openQuestionResponse=" + this.openQuestionResponse + ')';
    }

    /**
     * The parameter order puts openQuestionResponse before answerIdsResponse, unlike equals,
     * hashCode and toString. Callers passing arguments by position must follow this order. No
     * parameter is null-checked.
     */
    public AgendaSessionRatingResponseDomainModel(int id, int agendaSessionRatingId, int agendaSessionId, String openQuestionResponse, List answerIdsResponse) {
        this.id = id;
        this.agendaSessionRatingId = agendaSessionRatingId;
        this.agendaSessionId = agendaSessionId;
        this.answerIdsResponse = answerIdsResponse;
        this.openQuestionResponse = openQuestionResponse;
    }
}
