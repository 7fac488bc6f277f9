package app.quiz3;

/** Told when a checkbox answer view is tapped; the host decides whether it toggles. */
public interface CheckedChangeListener {
    void onCheckedChange(CheckboxQuizAnswerView view);
}
