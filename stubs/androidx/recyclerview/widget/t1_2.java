package androidx.recyclerview.widget;

/**
 * Stand-in for androidx.recyclerview.widget.ListAdapter under its shipped name, with the shipped
 * view holder type (RecyclerView.ViewHolder).
 */
public abstract class t1_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {

    @SuppressWarnings("unchecked")
    protected t1_2(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
