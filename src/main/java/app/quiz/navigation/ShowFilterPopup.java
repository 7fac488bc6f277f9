/*
 * Quiz action asking to show the filter popup with a given list of filters. Equality and hashing
 * follow the list's contents, so two actions holding equal lists count as the same action.
 */
package app.quiz.navigation;

import app.navigation.NavigationHelpers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowFilterPopup extends QuizAction {

    public final List quizFilters;

    public ShowFilterPopup(List quizFilters) {
        // Rejecting null here lets hashCode call quizFilters.hashCode() without a check.
        Intrinsics.checkNotNullParameter(quizFilters, "quizFilters");
        this.quizFilters = quizFilters;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowFilterPopup) {
                ShowFilterPopup other = (ShowFilterPopup) obj;
                // List equality compares elements pairwise in order. For example, [a, b] and [b,
                // a] are not equal.
                if (Intrinsics.areEqual(this.quizFilters, other.quizFilters)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.quizFilters.hashCode();
    }

    public String toString() {
        // The text is built from the class-name prefix, the list and a closing ')' through
        // NavigationHelpers.appendListChar.
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(quizFilters="), this.quizFilters, ')');
    }
}
