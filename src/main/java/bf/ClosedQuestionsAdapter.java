/*
 * RecyclerView adapter that shows one MaterialButton per rating answer and sets on each button a
 * ClickListener holding the constructor's callback and that answer. The answers live in an
 * ObservableListUpdater delegate, reached through the property reference in delegatedProperties,
 * and start as an empty list, so nothing is shown until the delegate's value changes.
 * onCreateViewHolder inflates the item layout unattached, and onBindViewHolder styles each button
 * by the answer's type: AgendaSessionRatingAnswerTwo entries get the event colors and bold text,
 * and all others a white background, secondary text color and a transparent stroke.
 */
package bf;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import app.agenda.rating.AgendaSessionRatingAnswerBase;
import app.agenda.rating.AgendaSessionRatingAnswerTwo;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.collections.EmptyList;

import app.venues.ClickListener;

import app.pelravan.dao.RoomQueryHelpers;

import app.menu.ObservableListUpdater;

import kotlin.jvm.functions.Function1;

public final class ClosedQuestionsAdapter extends RecyclerView.Adapter {

    /**
     * getQuestionAnswers passes this reference to the delegate's getValue; its name and getter
     * signature identify the questionAnswers property.
     */
    public static final KProperty[] delegatedProperties = {RoomQueryHelpers.createMutablePropertyReference(ClosedQuestionsAdapter.class, "questionAnswers", "getQuestionAnswers()Ljava/util/List;")};
    public final EventColorsDomainModel eventColors;
    public final Function1 onClickListener;
    public final ObservableListUpdater questionAnswersDelegate;

    public ClosedQuestionsAdapter(EventColorsDomainModel eventColorsDomainModel, Function1 function1) {
        this.eventColors = eventColorsDomainModel;
        this.onClickListener = function1;
        // Starts from EmptyList, so getItemCount is 0 at first; the adapter itself is handed to
        // the delegate.
        this.questionAnswersDelegate = new ObservableListUpdater(28, EmptyList.INSTANCE, this);
    }

    public final List getQuestionAnswers() {
        KProperty property = delegatedProperties[0];
        return (List) questionAnswersDelegate.getValue(this, property);
    }

    @Override
    public final int getItemCount() {
        // Reads through the delegate on each call, so the count follows the current list.
        return getQuestionAnswers().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(placeholderViewHolder, "holder");
        AgendaSessionRatingAnswerBase answer = (AgendaSessionRatingAnswerBase) getQuestionAnswers().get(i);
        EventColorsDomainModel colors = this.eventColors;
        Function1 listener = this.onClickListener;
        View itemView = placeholderViewHolder.itemView;
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so a malformed event color makes every bind fail.
        int mainColor = Color.parseColor(colors.mainColor);
        int textOnAccentColor = Color.parseColor(colors.mainTextColor);
        // Looked up on each bind; if the layout lacks this id, the null button fails at setText.
        MaterialButton button = (MaterialButton) itemView.findViewById(R.id.item_closed_question_button);
        button.setText(answer.answer.text);
        // Selected answers use the event colors, the others the neutral theme colors
        if (answer instanceof AgendaSessionRatingAnswerTwo) {
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colors.mainColor)));
            button.setTextColor(textOnAccentColor);
            // The selected answer is bold; the others below are normal.
            button.setTypeface(null, Typeface.BOLD);
            button.setStrokeColor(ColorStateList.valueOf(mainColor));
        } else {
            // Every property the other branch sets is reset here, because a recycled holder keeps
            // the styling of the answer it showed last.
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.white_100)));
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.text_secondary));
            button.setTypeface(null, Typeface.NORMAL);
            button.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.transparent)));
        }
        // A new listener is set on each bind, so a recycled button reports the answer bound now
        // and not the earlier one.
        button.setOnClickListener(new ClickListener(16, listener, answer));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new PlaceholderViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_closed_question_rating, viewGroup, false,
                "from(parent.context).inf\u2026on_rating, parent, false)"));
    }
}
