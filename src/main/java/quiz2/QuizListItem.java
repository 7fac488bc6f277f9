/*
 * A value pair of a quiz and a hasSection flag; two items are equal when both the quiz (compared
 * null-safely) and the flag match.
 */
package quiz2;

import app.quiz.QuizDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class QuizListItem
{

    public final QuizDomainModel quiz;
    public final boolean hasSection;

    public QuizListItem(QuizDomainModel quiz, boolean hasSection)
    {
        this.quiz = quiz;
        this.hasSection = hasSection;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof QuizListItem))
        {
            return false;
        }
        else
        {
            QuizListItem that = (QuizListItem)other;

            if (!Intrinsics.areEqual(this.quiz, that.quiz))
            {
                return false;
            }
            else
            {
                return this.hasSection == that.hasSection;
            }
        }
    }

    public final int hashCode()
    {
        // quiz must be non-null here, although equals accepts null. For example, a quiz hash of 10
        // gives 10 * 31 + 1 = 311 with hasSection true and 310 with false.
        int quizHash = this.quiz.hashCode();
        int sectionHash = this.hasSection ? 1 : 0;

        return quizHash * 31 + sectionHash;
    }

    /**
     * Prints as QuizListItem(quiz=..., hasSection=true) or false, using the quiz's own toString.
     */
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("QuizListItem(quiz=");
        builder.append(this.quiz);
        builder.append(", hasSection=");
        builder.append(this.hasSection);
        builder.append(')');

        return builder.toString();
    }

}
