/*
 * Field-less submitting state; equality is identity, so compare with the shared INSTANCE.
 */
package quizquestion;

public final class QuizSubmitting extends QuizQuestionUIModel {
    public static final QuizSubmitting INSTANCE = new QuizSubmitting();

    public QuizSubmitting() {
        super();
    }
}
