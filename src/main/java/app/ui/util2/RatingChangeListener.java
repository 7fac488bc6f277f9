/*
 * Reacts to rating changes from the rating bar by pushing the whole star count into the
 * StarsRatingView's ratingObservable. With index 0 that is all it does. With any other index it
 * also shows, in the view's description text, the text of the rating answer matching the star
 * count, and clears the text when no answer fits.
 */
package app.ui.util2;

import android.widget.TextView;

import com.iarcuschin.simpleratingbar.c_2;
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView;
import com.quaderel.viamedica.R;

import app.agenda.rating.AgendaSessionRatingAnswerDomainModel;
import app.agenda.rating.AgendaSessionRatingDomainModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements c_2 {
    public final int index;

    public final StarsRatingView view;

    public RatingChangeListener(final StarsRatingView starsRatingView, final int index) {
        this.index = index;
        this.view = starsRatingView;
    }

    /**
     * Callback from the rating bar. The float is truncated toward zero before use, so 3.7 is
     * published and looked up as 3.
     */
    public final void a(final float f) {
        final int index = this.index;
        final StarsRatingView starsRatingView = this.view;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(starsRatingView, "this$0");
                starsRatingView.ratingObservable.onNext((int) f);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(starsRatingView, "this$0");
                starsRatingView.ratingObservable.onNext((int) f);
                Number rating = f;
                final int value = (int) rating.floatValue();
                // Only 1 to 5 stars look up an answer; 0 or 6 nulls the rating, so the description
                // is cleared.
                if (!(1 <= value && value < 6)) {
                    rating = null;
                }
                // Show the text of the selected answer; answers are sorted by their order first.
                Unit shown;
                if (rating != null) {
                    // Stars map to zero-based positions in the sorted list: 3 stars select the
                    // answer at index 2.
                    final int position = (int) rating.floatValue() - 1;
                    final AgendaSessionRatingDomainModel ratingData = starsRatingView.ratingData;
                    List answers;
                    List sortedAnswers;
                    AgendaSessionRatingAnswerDomainModel answer;
                    String item;
                    // getOrNull yields null if the answer list has fewer entries than the star count,
                    // which clears the description.
                    if (ratingData != null && (answers = ratingData.answers) != null
                            && (sortedAnswers = CollectionsKt.sortedWith(answers, new SortComparator(1))) != null
                            && (answer = (AgendaSessionRatingAnswerDomainModel) CollectionsKt.getOrNull(sortedAnswers, position)) != null
                            && (item = answer.text) != null) {
                        ((TextView) starsRatingView.findViewById(R.id.stars_rating_description_text_view)).setText(item);
                        // Unit only marks that text was set; every path that leaves shown null
                        // falls through to the clearing step below.
                        shown = Unit.INSTANCE;
                    } else {
                        shown = null;
                    }
                } else {
                    shown = null;
                }
                // Reached for an out-of-range rating, missing rating data or answers, too few
                // answers, or an answer without text.
                if (shown == null) {
                    ((TextView) starsRatingView.findViewById(R.id.stars_rating_description_text_view)).setText(null);
                }
                return;
            }
        }
    }
}
