/*
 * An immutable request value for submitting one quiz, identified by event, component and quiz ids,
 * with the visibleResult flag. All four fields take part in equals and hashCode.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class SubmitQuizDomainBody {

    public final int eventId;
    public final int componentId;
    public final int quizId;
    public final boolean visibleResult;

    public SubmitQuizDomainBody(int eventId, int componentId, int quizId, boolean visibleResult) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.quizId = quizId;
        this.visibleResult = visibleResult;
    }

    @Override
    public final String toString() {
        // The prefix reaches "visibleResult=" and leaves the flag and the closing ')' to the
        // helper.
        return NavigationHelpers.appendBooleanChar(
            new StringBuilder("SubmitQuizDomainBody(eventId=")
                .append(this.eventId)
                .append(", componentId=")
                .append(this.componentId)
                .append(", quizId=")
                .append(this.quizId)
                .append(", visibleResult="),
            this.visibleResult,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // Chains the ids with 31, so eventId 0, componentId 0, quizId 5 gives ((0*31+0)*31+5)*31 =
        // 155.
        int iHashCode = ((((this.eventId * 31) + this.componentId) * 31) + this.quizId) * 31;
        boolean z = this.visibleResult;
        // Resolves to 1 for true and 0 for false, so the example hashes to 156 when visibleResult
        // is true and 155 when false.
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
        // Shares its fields and hash scheme with GetQuizResultDomainBody, but this class check
        // keeps the two from ever comparing equal.
        if (!(obj instanceof SubmitQuizDomainBody)) {
            return false;
        }
        SubmitQuizDomainBody submitQuizDomainBody =
            (SubmitQuizDomainBody) obj;
        if (this.eventId != submitQuizDomainBody.eventId) {
            return false;
        }
        if (this.componentId != submitQuizDomainBody.componentId) {
            return false;
        }
        if (this.quizId != submitQuizDomainBody.quizId) {
            return false;
        }
        if (this.visibleResult != submitQuizDomainBody.visibleResult) {
            return false;
        }
        return true;
    }

}
