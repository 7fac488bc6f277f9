/*
 * Lists agenda tags as column headers, each showing the tag name in the event's primary colour
 * above an underline view filled with that colour. Views are inflated from the header item layout
 * and held by AgendaHeaderViewHolder, which carries the tag callbacks. Each bound view gets a
 * click listener built from its holder and position.
 */
package agenda.grid;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.AgendaHeaderClickListener;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ItemDiffCallback;
import app.navigation.NavigationHelpers;
import app.schedule.ui.GeneralScheduleRef;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.agenda.AgendaTagDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

public final class AgendaHeaderAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);

    public final EventColorsDomainModel eventColors;
    public final GeneralScheduleRef tagCallbacks;

    public AgendaHeaderAdapter(EventColorsDomainModel eventColors, GeneralScheduleRef tagCallbacks) {
        super(DIFF_CALLBACK);
        this.eventColors = eventColors;
        this.tagCallbacks = tagCallbacks;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AgendaHeaderViewHolder agendaHeaderViewHolder = (AgendaHeaderViewHolder) holder;
        Intrinsics.checkNotNullParameter(agendaHeaderViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        AgendaTagDomainModel item2 = (AgendaTagDomainModel) item;
        EventColorsDomainModel eventColors = this.eventColors;
        Intrinsics.checkNotNullParameter(eventColors, "eventColors");
        View itemView = agendaHeaderViewHolder.itemView;
        // The primary colour string is parsed again on every bind; Color.parseColor throws
        // IllegalArgumentException for a string it does not recognise, so a bad value makes the
        // bind fail.
        int tagColor = Color.parseColor(eventColors.getPrimaryColor());
        TextView setTextAndColor = (TextView) itemView.findViewById(R.id.item_agenda_grid_column_text_view);
        setTextAndColor.setText(item2.name);
        setTextAndColor.setTextColor(tagColor);
        itemView.findViewById(R.id.item_agenda_grid_column_text_underline_color).setBackgroundColor(tagColor);

        // The listener keeps the position from bind time, so it reflects the list as it was when
        // this item was last bound.
        itemView.setOnClickListener(new AgendaHeaderClickListener(agendaHeaderViewHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = NavigationHelpers.inflate(parent, R.layout.item_agenda_grid_column_header, parent, false, "from(parent.context)\n   \u2026mn_header, parent, false)");
        return new AgendaHeaderViewHolder(view, this.tagCallbacks);
    }
}
