/*
 * Holds one session cell of the agenda grid and keeps the attend toggle's state between bind and a
 * click. bind sizes and fills the cell, loads the two flip animators, records the selection state
 * and the selection listener, and attaches an ItemClickListener of kind 0. That listener reads and
 * changes these public fields each time an icon is tapped.
 */
package agenda.grid;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import agenda.grid2.AgendaGridSessionUIModel;
import app.agenda2.AgendaSessionDomainModel;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionGridViewHolder extends ViewHolder {
    /**
     * Set in bind. The kind 0 click retargets both animators to the leaving and arriving icons
     * before starting them.
     */
    public AnimatorSet _flipOutAnimation;
    public AnimatorSet _flipInAnimation;
    /**
     * True while the accept icon is showing. The click listener inverts it after each animation
     * starts.
     */
    public boolean selected;
    public Function2 _onSelectionChangeListener;
    public ItemClickListener attendClickListener;

    /**
     * A null color leaves the icon untinted. A color string that Color.parseColor cannot parse
     * throws IllegalArgumentException.
     */
    public final void showAcceptedState(String str) {
        ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_selected_button)).setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_accept_2));
        if (str != null) {
            ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_selected_button)).setColorFilter(Color.parseColor(str));
        }
    }

    /**
     * Does the same as showAcceptedState, but for the unselected icon and with the drawable
     * supplied by the caller.
     */
    public final void showUnselectedIcon(int drawableRes, String str) {
        ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_unselected_button)).setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), drawableRes));
        if (str != null) {
            ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_unselected_button)).setColorFilter(Color.parseColor(str));
        }
    }

    public SessionGridViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sizes the cell to the session's length on the grid's hour scale, names the session, shows whether the session is
     * in my schedule, and wires the clicks: the cell opens the session, the attend icons flip the
     * selection and report it.
     */
    public final void bind(EventColorsDomainModel eventColors, Function1 onSessionClickListener, AgendaGridSessionUIModel model, Function2 onSelectionChangeListener) {
        Context context = this.itemView.getContext();
        AgendaSessionDomainModel session = model.agendaSession;
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        // Example: a 2-hour session with an hour section height of 120 px gets a cell 240 px tall.
        params.height = (int) (model.durationInHours * this.itemView.getResources().getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height));
        this.itemView.setLayoutParams(params);
        ((TextView) this.itemView.findViewById(R.id.session_grid_title_text_view)).setText(session.name);

        // Loaded anew on every bind, so a recycled holder gets fresh animators before its listener
        // can use them.
        this._flipOutAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_out_animation);
        this._flipInAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_in_animation);
        this._onSelectionChangeListener = onSelectionChangeListener;
        // A null isInMySchedule counts as not selected.
        this.selected = Boolean.TRUE.equals(session.isInMySchedule);

        showAcceptedState(eventColors.mainColor);
        showUnselectedIcon(R.drawable.icon_add_2, eventColors.mainColor);
        ImageView selectedButton = (ImageView) this.itemView.findViewById(R.id.session_grid_attend_selected_button);
        ImageView unselectedButton = (ImageView) this.itemView.findViewById(R.id.session_grid_attend_unselected_button);
        // Only the icon matching selected starts visible, so the first flip starts from the state
        // the user sees.
        selectedButton.setAlpha(this.selected ? 1f : 0f);
        unselectedButton.setAlpha(this.selected ? 0f : 1f);

        // One listener serves both icons, because it picks the flip direction from selected rather
        // than from which icon was tapped.
        this.attendClickListener = new ItemClickListener(0, this, model);
        selectedButton.setOnClickListener(this.attendClickListener);
        unselectedButton.setOnClickListener(this.attendClickListener);
        this.itemView.setOnClickListener(new SessionClickListener(onSessionClickListener, session, 0));
    }
}
