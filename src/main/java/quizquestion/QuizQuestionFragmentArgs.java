/*
 * Navigation arguments for the quiz question screen, holding the component, quiz id, title and a
 * results-visibility flag as an immutable value. Instances are built from a Bundle through
 * fromBundle, which hands the parsing to NavArgsFactory. Instances compare field by field.
 */
package quizquestion;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import navargs.NavArgsFactory;
import kotlin.jvm.internal.Intrinsics;

public final class QuizQuestionFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final int quizId;
    public final String quizTitle;
    public final boolean visibleResults;

    public QuizQuestionFragmentArgs(ComponentDomainModel component, int quizId, String quizTitle, boolean visibleResults) {
        this.component = component;
        this.quizId = quizId;
        this.quizTitle = quizTitle;
        this.visibleResults = visibleResults;
    }

    public static final QuizQuestionFragmentArgs fromBundle(Bundle bundle) {
        // All Bundle reading is left to NavArgsFactory; this method adds no checks of its own.
        return NavArgsFactory.createQuizQuestionFragmentArgs(bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQuestionFragmentArgs)) {
            return false;
        }
        QuizQuestionFragmentArgs quizQuestionFragmentArgs = (QuizQuestionFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.component, quizQuestionFragmentArgs.component)) {
            return false;
        }
        if (this.quizId != quizQuestionFragmentArgs.quizId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quizTitle, quizQuestionFragmentArgs.quizTitle)) {
            return false;
        }
        return this.visibleResults == quizQuestionFragmentArgs.visibleResults;
    }

    @Override
    public final int hashCode() {
        // Component and title must be non-null here. For component hash c, quizId 7, title hash t
        // and visibleResults true the result is ((c*31+7)*31+t)*31+1.
        int hashCode = ((this.component.hashCode() * 31) + this.quizId) * 31;
        int hashCode2 = (hashCode + this.quizTitle.hashCode()) * 31;
        // The flag adds 1 when true and 0 when false.
        int visible = this.visibleResults ? 1 : 0;
        return hashCode2 + visible;
    }

    @Override
    public final String toString() {
        return "QuizQuestionFragmentArgs(component=" + this.component + ", quizId=" + this.quizId + ", quizTitle=" + this.quizTitle + ", visibleResults=" + this.visibleResults + ')';
    }
}
