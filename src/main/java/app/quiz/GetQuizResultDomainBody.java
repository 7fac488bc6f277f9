/*
 * An immutable request value that identifies a quiz result by event, component and quiz ids, plus
 * the visibleResults flag. All four fields take part in equals and hashCode, so two bodies match
 * only when every one of them agrees.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class GetQuizResultDomainBody {

    public final int eventId;
    public final int componentId;
    public final int quizId;
    public final boolean visibleResults;

    public GetQuizResultDomainBody(int eventId, int componentId, int quizId, boolean visibleResults) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.quizId = quizId;
        this.visibleResults = visibleResults;
    }

    @Override
    public final String toString() {
        // Builds everything up to "visibleResults=" and leaves the boolean and the closing ')' to
        // the helper.
        return NavigationHelpers.appendBooleanChar(
            new StringBuilder("GetQuizResultDomainBody(eventId=")
                .append(this.eventId)
                .append(", componentId=")
                .append(this.componentId)
                .append(", quizId=")
                .append(this.quizId)
                .append(", visibleResults="),
            this.visibleResults,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // A standard 31-multiplier chain over the three ids: eventId 1, componentId 2, quizId 3
        // gives ((1*31+2)*31+3)*31 = 31806. Int overflow on large ids simply wraps.
        int iHashCode = ((((this.eventId * 31) + this.componentId) * 31) + this.quizId) * 31;
        boolean z = this.visibleResults;
        // i ends as 1 when visibleResults is true and 0 when it is false. The example above
        // therefore yields 31807 for true or 31806 for false.
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return iHashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetQuizResultDomainBody)) {
            return false;
        }
        GetQuizResultDomainBody getQuizResultDomainBody =
            (GetQuizResultDomainBody) obj;
        if (this.eventId != getQuizResultDomainBody.eventId) {
            return false;
        }
        if (this.componentId != getQuizResultDomainBody.componentId) {
            return false;
        }
        if (this.quizId != getQuizResultDomainBody.quizId) {
            return false;
        }
        if (this.visibleResults != getQuizResultDomainBody.visibleResults) {
            return false;
        }
        return true;
    }

}
