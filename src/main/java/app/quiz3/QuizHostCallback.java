package app.quiz3;

/**
 * The screen that hosts radio answer views; a checked radio reports its answer to the host's view
 * model (app.ui.util3.CheckedChangeListener).
 */
public interface QuizHostCallback {
}
