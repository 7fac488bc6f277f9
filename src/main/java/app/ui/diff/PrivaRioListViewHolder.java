package app.ui.diff;

import android.view.View;

import androidx.recyclerview.widget.p3_2;

import dc.PrivaRioItemBinding;

public final class PrivaRioListViewHolder extends p3_2 {

  public static final int DEFAULT_TYPE = 0;

  public PrivaRioItemBinding binding;

  public PrivaRioListViewHolder(View itemView) {
      super(itemView);
  }
}
