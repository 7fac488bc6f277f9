package app.ui.diff;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

import addons.PhotoBoothItemBinding;

public final class PrivaRioListViewHolder extends p3_2 {

  public static final int DEFAULT_TYPE = 0;

  public PhotoBoothItemBinding binding;

  public PrivaRioListViewHolder(View itemView) {
      super(itemView);
  }
}
