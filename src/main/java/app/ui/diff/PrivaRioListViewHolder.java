package app.ui.diff;

import androidx.recyclerview.widget.p3_2;

import dc.PrivaRioItemBinding;

public final class PrivaRioListViewHolder extends p3_2 {

  public static final int DEFAULT_TYPE = 0;

  public PrivaRioItemBinding binding;

  protected PrivaRioListViewHolder() {
    // Passes null as the item view, so the holder has no real view until binding is assigned.
    super(null);
  }
}
