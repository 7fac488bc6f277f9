/*
 * An immutable request value for loading the quizzes of one component within one event. Equality
 * and hash cover both ids.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

public final class LoadQuizzesDomainBody {

    public final int eventId;
    public final int componentId;

    public LoadQuizzesDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(
            new StringBuilder("LoadQuizzesDomainBody(eventId=")
                .append(this.eventId)
                .append(", componentId="),
            this.componentId,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        // eventId 2 with componentId 5 gives 2*31+5 = 67. Swapping them to eventId 5, componentId
        // 2 gives 157, so the order of the ids matters.
        return (this.eventId * 31) + this.componentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadQuizzesDomainBody)) {
            return false;
        }
        LoadQuizzesDomainBody loadQuizzesDomainBody =
            (LoadQuizzesDomainBody) obj;
        if (this.eventId != loadQuizzesDomainBody.eventId) {
            return false;
        }
        if (this.componentId != loadQuizzesDomainBody.componentId) {
            return false;
        }
        return true;
    }

}
