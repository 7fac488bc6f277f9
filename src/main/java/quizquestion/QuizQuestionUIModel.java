package quizquestion;

/**
 * Base type of the states the quiz question screen is sent; each subclass is one kind of event.
 */
public abstract class QuizQuestionUIModel {
}
