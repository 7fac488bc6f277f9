/*
 * An immutable request value for observing a component's quizzes, narrowed by completion state and
 * a list of mode filters. All three fields take part in equals, hashCode and toString.
 */
package app.quiz;

import app.navigation.NavigationHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveQuizzesDomainBody {

    public final int componentId;
    public final boolean areCompleted;
    /**
     * The caller's list is stored as given, so changing it later changes this body's equals and
     * hashCode.
     */
    public final List modeFilters;

    /**
     * The parameter order is componentId, modeFilters, areCompleted, which differs from the field
     * order, so callers pass the list second.
     */
    public ObserveQuizzesDomainBody(int componentId, ArrayList modeFilters, boolean areCompleted) {
        this.componentId = componentId;
        this.areCompleted = areCompleted;
        this.modeFilters = modeFilters;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(
            new StringBuilder("ObserveQuizzesDomainBody(componentId=")
                .append(this.componentId)
                .append(", areCompleted=")
                .append(this.areCompleted)
                .append(", modeFilters="),
            this.modeFilters,
            ')'
        );
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.componentId * 31;
        boolean z = this.areCompleted;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        // The list hash is added last. componentId 4, areCompleted true and an empty list (hash 1)
        // give (4*31+1)*31+1 = 3876.
        return this.modeFilters.hashCode() + ((iHashCode + i) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserveQuizzesDomainBody)) {
            return false;
        }
        ObserveQuizzesDomainBody observeQuizzesDomainBody =
            (ObserveQuizzesDomainBody) obj;
        if (this.componentId != observeQuizzesDomainBody.componentId) {
            return false;
        }
        if (this.areCompleted != observeQuizzesDomainBody.areCompleted) {
            return false;
        }
        // List equality is element by element and in order, so the same filters in a different
        // order make a different body.
        if (!Intrinsics.areEqual(this.modeFilters, observeQuizzesDomainBody.modeFilters)) {
            return false;
        }
        return true;
    }

}
