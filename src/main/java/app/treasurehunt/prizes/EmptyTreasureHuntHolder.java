/*
 * Plain holder for one inflated prize row; TreasureHuntPrizesAdapter does all the binding.
 */
package app.treasurehunt.prizes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyTreasureHuntHolder extends RecyclerView.ViewHolder {
    protected EmptyTreasureHuntHolder(View view) {
        super(view);
    }
}
