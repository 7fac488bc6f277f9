/*
 * Click listener that flips a RadioQuizAnswerView between its checked and unchecked display,
 * choosing the direction from the view's current checked flag.
 */
package app.quiz3;

import android.view.View;

public final class ToggleOnClickListener implements View.OnClickListener {
    // Both variants toggle the answer view the same way
    public final int variant;
    /**
     * The view whose checked flag is read and whose display is switched on each click.
     */
    public final RadioQuizAnswerView answerView;

    public ToggleOnClickListener(RadioQuizAnswerView radioQuizAnswerView, int i) {
        this.variant = i;
        this.answerView = radioQuizAnswerView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        RadioQuizAnswerView radioQuizAnswerView = this.answerView;
        switch (i) {
            case 0:
                // Reading checked first sets the direction: a checked view goes to
                // showUnchecked(), any other to showChecked(). The clicked View argument is not
                // used.
                if (radioQuizAnswerView.checked) {
                    radioQuizAnswerView.showUnchecked();
                    return;
                } else {
                    radioQuizAnswerView.showChecked();
                    return;
                }
            default:
                if (radioQuizAnswerView.checked) {
                    radioQuizAnswerView.showUnchecked();
                    return;
                } else {
                    radioQuizAnswerView.showChecked();
                    return;
                }
        }
    }
}
