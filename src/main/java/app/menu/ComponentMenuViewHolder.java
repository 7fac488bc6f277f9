/*
 * RecyclerView holder for a component menu row that keeps the two-argument callback
 * ComponentMenuClickListener invokes on a tap. The constructor throws if that callback is null.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ComponentMenuViewHolder extends RecyclerView.ViewHolder {

    public final Function2 onComponentSelectedListener;

    public ComponentMenuViewHolder(View view, Function2 _onComponentSelectedListener) {
        super(view);
        Intrinsics.checkNotNullParameter(_onComponentSelectedListener, "_onComponentSelectedListener");
        this.onComponentSelectedListener = _onComponentSelectedListener;
    }
}
