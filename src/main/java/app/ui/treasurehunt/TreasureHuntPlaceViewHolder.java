/*
 * Binds the place indicator of one ranking row in a RecyclerView. A place of 1, 2 or 3 shows the
 * trophy image tinted with that place's colour resource. Any other place hides the trophy and
 * writes the number into the place text view. Both views live on the same itemView, so each call
 * must undo whatever a recycled row showed before.
 */
package app.ui.treasurehunt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import app.ui.util.CommonUtils;

public final class TreasureHuntPlaceViewHolder extends RecyclerView.ViewHolder {
    public Function1 callback;

    // Places 1 to 3 show a tinted trophy; any other place shows its number.
    public final void setPlace(int place) {
        View view = this.itemView;
        ((TextView) view.findViewById(com.quaderel.viamedica.R.id.item_treasure_hunt_user_place_text_view)).setText("");
        if (place != 1) {
            if (place != 2) {
                if (place != 3) {
                    ImageView imageView = (ImageView) view.findViewById(com.quaderel.viamedica.R.id.item_treasure_hunt_user_trophey_image_view);
                    // Hiding is needed because a recycled row may still show a trophy; for example
                    // place 4 hides it and shows "4". Zero and negative places also land here.
                    CommonUtils.hide(imageView);
                    ((TextView) view.findViewById(com.quaderel.viamedica.R.id.item_treasure_hunt_user_place_text_view)).setText(String.valueOf(place));
                    return;
                }
                ImageView imageView2 = (ImageView) view.findViewById(com.quaderel.viamedica.R.id.item_treasure_hunt_user_trophey_image_view);
                // Showing is needed in case this row was last used for a place above 3, which hid
                // the trophy.
                CommonUtils.show(imageView2);
                Context context = imageView2.getContext();
                imageView2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.quaderel.viamedica.R.color.treasure_hunt_third_place_color)));
                return;
            }
            ImageView imageView3 = (ImageView) view.findViewById(com.quaderel.viamedica.R.id.item_treasure_hunt_user_trophey_image_view);
            CommonUtils.show(imageView3);
            Context context2 = imageView3.getContext();
            imageView3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, com.quaderel.viamedica.R.color.treasure_hunt_second_place_color)));
            return;
        }
        ImageView imageView4 = (ImageView) view.findViewById(com.quaderel.viamedica.R.id.item_treasure_hunt_user_trophey_image_view);
        CommonUtils.show(imageView4);
        Context context3 = imageView4.getContext();
        imageView4.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context3, com.quaderel.viamedica.R.color.treasure_hunt_first_place_color)));
    }

    public TreasureHuntPlaceViewHolder(View itemView) {
        super(itemView);
    }
}
