/*
 * Fills quiz list rows in a RecyclerView in one of two styles, picked by the mode enum's ordinal.
 * onCreateViewHolder creates each row from item_quiz as a QuizViewHolder. onBindViewHolder then
 * fills that row from the QuizListItem at its position. Row taps go to a QuizClickListener holding
 * the HostCallbacks, so the host decides what opening or submitting does. The first style shows
 * counts, progress, a lock and a tinted submit button; the second shows only section, icon and
 * title.
 */
package quiz;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ItemDiffCallback;
import app.navigation.NavigationHelpers;
import app.quiz.QuizDomainModel;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import quiz2.QuizListItem;

import app.ui.util.CommonUtils;

public final class QuizAdapter extends ListAdapter {
    /**
     * One instance is shared by every adapter and passed to the ListAdapter constructor, which
     * uses it to find changed rows when a new list is submitted.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(24);
    /**
     * Read only in the first mode; its colors go through Color.parseColor, which throws on a
     * malformed color string.
     */
    public final EventColorsDomainModel eventColors;
    public final HostCallbacks hostCallbacks;
    public final QuizAdapterMode mode;
    /**
     * When true, the lock icon stays hidden even for quizzes that require login.
     */
    public final boolean unlocked;

    public QuizAdapter(QuizAdapterMode _quizAdapterMode, EventColorsDomainModel eventColors, HostCallbacks _hostCallbacks, boolean unlocked) {
        super(diffCallback);
        mode = _quizAdapterMode;
        this.eventColors = eventColors;
        hostCallbacks = _hostCallbacks;
        this.unlocked = unlocked;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuizViewHolder holder = (QuizViewHolder) viewHolder;
        Object item;
        float progress;
        ImageView lockIcon;
        MaterialButton button;

        // Ordinal 0 binds the detailed row and 1 the bare row; any other ordinal leaves the
        // recycled row as it was.
        int mode = this.mode.ordinal();
        int containerId = R.id.quiz_item_container;
        int titleId = R.id.quiz_item_title_text_view;
        if (mode == 0) {
            item = getItem(position);
            CommonUtils.checkNotNull(item);
            QuizListItem quizListItem = (QuizListItem) item;
            EventColorsDomainModel colors = this.eventColors;
            CommonUtils.checkNotNull(colors);
            View itemView = holder.itemView;
            QuizDomainModel quiz = quizListItem.quiz;
            holder.bindSection(quizListItem.hasSection, quiz.mode);
            // Stores the quiz id, not the adapter position.
            holder.boundPosition = quiz.id;
            holder.bindIcon(quiz.mode);
            ((TextView) itemView.findViewById(titleId)).setText(quiz.title);
            TextView textView = (TextView) itemView.findViewById(R.id.quiz_item_questions_number_text_view);
            int questionsAnswered = quiz.questionsAnswered;
            int questionsTotalCount = quiz.questionsTotalCount;
            // Shows answered over total after a space, e.g. " 3/12".
            textView.setText(" " + questionsAnswered + "/" + questionsTotalCount);
            RoundCornerProgressBar quizItemProgressBar = (RoundCornerProgressBar) itemView.findViewById(R.id.quiz_item_progress_bar);
            String primaryColor = colors.getPrimaryColor();
            // The bar appears only once at least one question is answered; the value is answered
            // over total times 100, so 3 of 12 gives 25.0.
            if (questionsAnswered > 0) {
                progress = (float) questionsAnswered / (float) questionsTotalCount * (float) 100;
                quizItemProgressBar.setProgress(progress);
                quizItemProgressBar.setProgressColor(Color.parseColor(primaryColor));
                CommonUtils.show(quizItemProgressBar);
            } else {
                CommonUtils.hide(quizItemProgressBar);
            }
            // Both branches set visibility because a recycled row would otherwise keep an earlier
            // quiz's lock state; the icon shows only when login is required and the adapter is not
            // unlocked.
            if (!quiz.isLoginRequired || this.unlocked) {
                lockIcon = (ImageView) itemView.findViewById(R.id.quiz_item_lock_icon);
                CommonUtils.hide(lockIcon);
            } else {
                lockIcon = (ImageView) itemView.findViewById(R.id.quiz_item_lock_icon);
                CommonUtils.show(lockIcon);
            }
            ((ConstraintLayout) itemView.findViewById(containerId)).setOnClickListener(new QuizClickListener(hostCallbacks, quiz, 0));
            // Filled quizzes get a submit button in the primary color with on-primary text; action
            // 1 makes a tap call submitQuiz.
            if (quiz.isFilled) {
                int submitButtonId = R.id.quiz_item_submit_button;
                button = (MaterialButton) itemView.findViewById(submitButtonId);
                CommonUtils.show(button);
                ((MaterialButton) itemView.findViewById(submitButtonId)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
                ((MaterialButton) itemView.findViewById(submitButtonId)).setTextColor(Color.parseColor(colors.getTextOnPrimaryColor()));
                ((MaterialButton) itemView.findViewById(submitButtonId)).setRippleColor(ColorStateList.valueOf(Color.parseColor(primaryColor)));
                ((MaterialButton) itemView.findViewById(submitButtonId)).setOnClickListener(new QuizClickListener(hostCallbacks, quiz, 1));
                return;
            }
            // Hidden explicitly so a recycled row that showed the button for a filled quiz does
            // not keep it.
            button = (MaterialButton) itemView.findViewById(R.id.quiz_item_submit_button);
            CommonUtils.hide(button);
            return;
        } else {
            if (mode == 1) {
                item = getItem(position);
                CommonUtils.checkNotNull(item);
                QuizListItem quizListItem = (QuizListItem) item;
                View itemView = holder.itemView;
                QuizDomainModel quiz = quizListItem.quiz;
                holder.bindSection(quizListItem.hasSection, quiz.mode);
                holder.boundPosition = quiz.id;
                holder.bindIcon(quiz.mode);
                ((TextView) itemView.findViewById(titleId)).setText(quiz.title);
                ((ConstraintLayout) itemView.findViewById(containerId)).setOnClickListener(new QuizClickListener(hostCallbacks, quiz, 2));
                // The row listener uses action 2, which falls to the listener's default and also
                // opens the quiz; count, questions title and progress bar are hidden since this
                // mode shows only section, icon and title.
                TextView quizItemQuestionsNumberTextView = (TextView) itemView.findViewById(R.id.quiz_item_questions_number_text_view);
                CommonUtils.hide(quizItemQuestionsNumberTextView);
                TextView quizItemQuestionsTitleTextView = (TextView) itemView.findViewById(R.id.quiz_item_questions_title_text_view);
                CommonUtils.hide(quizItemQuestionsTitleTextView);
                RoundCornerProgressBar quizItemProgressBar = (RoundCornerProgressBar) itemView.findViewById(R.id.quiz_item_progress_bar);
                CommonUtils.hide(quizItemProgressBar);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_quiz layout, and the cast in onBindViewHolder relies on getting
        // a QuizViewHolder back here.
        return new QuizViewHolder(NavigationHelpers.inflate(parent, R.layout.item_quiz, parent, false, "from(parent.context)\n   …item_quiz, parent, false)"));
    }
}
