/*
 * Holds one quiz row and fills its mode-dependent parts: the icon and an optional section header
 * naming quizzes or surveys. The adapter calls bindSection and bindIcon on each bind and stores
 * the quiz id in boundPosition.
 */
package quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.quiz.QuizModeDomainModel;
import com.quaderel.viamedica.R;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import app.ui.util.CommonUtils;

public final class QuizViewHolder extends RecyclerView.ViewHolder {
    public int boundPosition;

    public QuizViewHolder(View view) {
        super(view);
        // -1 marks a holder not yet bound to a quiz.
        boundPosition = -1;
    }

    public final void bindIcon(QuizModeDomainModel quizModeDomainModel) {
        ImageView iconImageView = itemView.findViewById(R.id.quiz_item_icon_image_view);
        // Only QUIZZES and SURVEYS set a drawable; any other mode leaves the image view unchanged.
        switch (quizModeDomainModel) {
            case QUIZZES:
                iconImageView.setImageDrawable(ContextCompat.getDrawable(iconImageView.getContext(), R.drawable.icon_quiz));
                break;
            case SURVEYS:
                iconImageView.setImageDrawable(ContextCompat.getDrawable(iconImageView.getContext(), R.drawable.icon_survey));
                break;
            default:
                break;
        }
    }

    public final void bindSection(boolean showSection, QuizModeDomainModel quizModeDomainModel) {
        String title;
        TextView sectionTextView = itemView.findViewById(R.id.quiz_item_section_text_view);
        // The header shows only for items flagged with a section; any mode other than QUIZZES or
        // SURVEYS throws here, but only when the header is requested.
        if (showSection) {
            switch (quizModeDomainModel) {
                case QUIZZES:
                    title = sectionTextView.getContext().getResources().getString(R.string.quiz_quizzes);
                    break;
                case SURVEYS:
                    title = sectionTextView.getContext().getResources().getString(R.string.quiz_surveys);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            sectionTextView.setText(title);
            CommonUtils.show(sectionTextView);
        } else {
            CommonUtils.hide(sectionTextView);
        }
    }
}
