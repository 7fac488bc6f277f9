package quizquestion;

/**
 * Field-less loading state; equality is identity, so compare with the shared INSTANCE.
 */
public final class QuizLoading extends QuizQuestionUIModel {
    public static final QuizLoading INSTANCE = new QuizLoading();

    public QuizLoading() {
        super();
    }
}
