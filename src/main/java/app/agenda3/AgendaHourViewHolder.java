/*
 * Shows one hour row of the agenda grid. It formats the indicator label as an hour, adds a
 * next-day note when the indicator is flagged, and sends clicks to the given callback.
 */
package app.agenda3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;

import kotlin.text.StringsKt;

import agenda.grid2.AgendaGridIndicatorUIModel;

import app.venues.ClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaHourViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_HOUR = 0;

    public AgendaHourViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(AgendaGridIndicatorUIModel indicator, final Function1 onClick) {
        View itemView = this.itemView;

        StringBuilder sb2 = new StringBuilder();
        final String labelText = indicator.label;
        // The first two characters are padded on the left with '0', so label "9" gives "09:00" and
        // label "14" gives "14:00".
        sb2.append(StringsKt.padStart(StringsKt.take(labelText, 2), 2, '0'));
        sb2.append(":00");

        // Everything after the first two characters; empty when the label is shorter
        int length = labelText.length();
        String substring = labelText.substring(2 > length ? length : 2);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        // Any characters after the first two follow ":00", so label "14x" becomes "14:00x".
        sb2.append(substring);

        String hourText = sb2.toString();

        if (indicator.isNextDay) {
            hourText = hourText + " " + itemView.getResources().getString(R.string.agenda_grid_next_day);
        }

        ((TextView) itemView.findViewById(R.id.item_hour_text_view)).setText(hourText);

        // Setting a new listener replaces the one left from an earlier bind of this recycled view.
        itemView.setOnClickListener(new ClickListener(15, onClick, indicator));
    }
}
