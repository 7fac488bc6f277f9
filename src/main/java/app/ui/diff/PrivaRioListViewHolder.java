/*
 * Wraps an item view for a RecyclerView and exposes a public binding field, which the constructor
 * leaves null for callers to set.
 */
package app.ui.diff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import addons.PhotoBoothItemBinding;

public final class PrivaRioListViewHolder extends RecyclerView.ViewHolder {

  public static final int DEFAULT_TYPE = 0;

  public PhotoBoothItemBinding binding;

  public PrivaRioListViewHolder(View itemView) {
      super(itemView);
  }
}
