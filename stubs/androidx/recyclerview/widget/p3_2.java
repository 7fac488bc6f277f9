package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its shipped name. */
public abstract class p3_2 extends RecyclerView.ViewHolder {

    public p3_2(View itemView) {
        super(itemView);
    }
}
