package agenda.grid;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.quaderel.viamedica.R;

import kotlin.jvm.functions.Function2;

/**
 * Holds the flip animators and the attend selection state for one grid cell. The animators and the
 * selection listener must be set before the attend button is clicked.
 */
public final class SessionGridViewHolder extends ViewHolder {
    public AnimatorSet _flipOutAnimation;
    public AnimatorSet _flipInAnimation;
    /**
     * This tracks which attend icon is showing, and the attend click toggles it.
     */
    public boolean selected;
    public Function2 _onSelectionChangeListener;
    public ItemClickListener attendClickListener;

    /**
     * A null color leaves any earlier color filter in place. A recycled holder can therefore keep
     * the previous tint.
     */
    public final void showAcceptedState(String str) {
        ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_selected_button)).setImageDrawable(j.i_2.getDrawable(this.itemView.getContext(), R.drawable.icon_accept_2));
        if (str != null) {
            ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_selected_button)).setColorFilter(Color.parseColor(str));
        }
    }

    /**
     * Same rule as showAcceptedState, applied to the unselected icon with a caller-chosen
     * drawable.
     */
    public final void showUnselectedIcon(int drawableRes, String str) {
        ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_unselected_button)).setImageDrawable(j.i_2.getDrawable(this.itemView.getContext(), drawableRes));
        if (str != null) {
            ((ImageView) this.itemView.findViewById(R.id.session_grid_attend_unselected_button)).setColorFilter(Color.parseColor(str));
        }
    }

    protected SessionGridViewHolder() {
        super(null);
    }
}
