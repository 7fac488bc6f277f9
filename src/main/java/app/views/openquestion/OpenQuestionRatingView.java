/*
 * Rating view for an open question: a text field whose hint and accent colour come from the
 * question and the event colors, and whose entered text becomes a response. setQuestion must run
 * before getResponse can return anything, because it stores the question model; until then
 * getResponse returns null. Child views are found through a cache that findCachedView fills on
 * first use.
 */
package app.views.openquestion;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.agenda.rating.AgendaSessionRatingDomainModel;
import app.agenda.rating.AgendaSessionRatingResponseDomainModel;
import response.ResponseProvider;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

public final class OpenQuestionRatingView extends ConstraintLayout implements ResponseProvider {

    public AgendaSessionRatingDomainModel ratingModel;

    // caches views found by id
    public final LinkedHashMap viewCache;

    /**
     * Holds the sessionId value given to setQuestion and passes it on as the third argument of the
     * response; it is -1 until setQuestion runs.
     */
    public int rating = -1;

    public OpenQuestionRatingView(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        View.inflate(getContext(), R.layout.layout_open_question_rating_view, this);
    }

    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        // On a cache miss the view is looked up with findViewById and cached only when found, so a
        // missing id is searched again on every call and null is returned.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Shows the question with the answer already given, if any; the session id goes into the response.
     */
    public final void setQuestion(AgendaSessionRatingDomainModel question, int sessionId, EventColorsDomainModel eventColors) {
        this.ratingModel = question;
        this.rating = sessionId;
        MaterialEditText editText = (MaterialEditText) findCachedView(R.id.open_question_rating_edit_text);
        editText.setHint(question.title);
        // Color.parseColor throws IllegalArgumentException if mainColor is not a colour string it
        // accepts.
        editText.setPrimaryColor(Color.parseColor(eventColors.mainColor));
        if (question.response != null) {
            editText.setText(question.response.openQuestionResponse);
        }
    }

    @Override
    public AgendaSessionRatingResponseDomainModel getResponse() {
        AgendaSessionRatingDomainModel agendaSessionRatingDomainModel;
        String text = String.valueOf(((MaterialEditText) findCachedView(R.id.open_question_rating_edit_text)).getText());
        // Whitespace-only input counts as no answer; for example, "  " makes getResponse return
        // null.
        if (StringsKt.isBlank(text)) {
            text = null;
        }
        if (text == null || (agendaSessionRatingDomainModel = this.ratingModel) == null) {
            return null;
        }
        return new AgendaSessionRatingResponseDomainModel(-1, agendaSessionRatingDomainModel.id, this.rating, text, null);
    }
}
