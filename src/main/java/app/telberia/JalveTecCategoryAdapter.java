/*
 * Lists JalveTec categories in a RecyclerView. ListAdapter stores the items and diffs them with
 * DIFF_CALLBACK, onCreateViewHolder inflates a row, and both onBindViewHolder overloads call bind.
 * bind sets the category name, tints the arrow icon with the event's main colour and wires a click
 * listener that carries the category.
 */
package app.telberia;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvetec.JalveTecCategory;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import app.diff.ItemDiffCallback;

import kotlin.jvm.functions.Function1;

import java.util.List;

import agenda.grid.ItemClickListener;

import app.navigation.NavigationHelpers;

public final class JalveTecCategoryAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(8);
    /**
     * Its mainColor must be a string Color.parseColor accepts, such as "#RRGGBB".
     */
    public final EventColorsDomainModel eventColors;
    public final Function1 onClickListener;

    public JalveTecCategoryAdapter(EventColorsDomainModel eventColors, Function1 onClickListener) {
        super(DIFF_CALLBACK);
        this.eventColors = eventColors;
        this.onClickListener = onClickListener;
    }

    public final void bind(JalveTecCategoryViewHolder holder, int position) {
        JalveTecCategory category = (JalveTecCategory) getItem(position);

        View itemView = holder.itemView;
        // Parsed again on every bind; an unparseable mainColor throws IllegalArgumentException
        // here. The resulting colour tints the arrow with SRC_IN, so the arrow keeps its shape but
        // takes this colour.
        int color = Color.parseColor(eventColors.mainColor);

        ((TextView) itemView.findViewById(R.id.audio_visuals_category_title_text_view)).setText(category.name);
        ((ImageView) itemView.findViewById(R.id.audio_visuals_category_arrow_image_view))
                .setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // The row's click listener receives both the callback and this category.
        itemView.setOnClickListener(new ItemClickListener(4, onClickListener, category));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((JalveTecCategoryViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JalveTecCategoryViewHolder(NavigationHelpers.inflate(parent, R.layout.item_audio_visuals_category,
                parent, false, "from(parent.context).inf\u2026_category, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payloads are ignored, so any partial update rebinds the full row.
        bind((JalveTecCategoryViewHolder) holder, position);
    }
}
