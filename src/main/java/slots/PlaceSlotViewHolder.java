/*
 * RecyclerView view holder whose mutable fields start null until assigned. PlaceSlotClickListener
 * reads placeSlot on each click and throws while it is still null.
 */
package slots;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

public final class PlaceSlotViewHolder extends RecyclerView.ViewHolder {

    public EventColorsDomainModel eventColors;
    public PelraVanPlaceTagDomainModel placeSlot;

    public PlaceSlotViewHolder(View itemView) {
        super(itemView);
    }
}
