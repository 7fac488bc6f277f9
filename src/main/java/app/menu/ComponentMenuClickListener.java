/*
 * Forwards a tap on a component menu row to the holder's selection callback. It passes the menu
 * item's component and null as the second argument. The type given at construction picks a branch,
 * and both branches do the same thing.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentMenuClickListener implements View.OnClickListener {

    public final ComponentMenuViewHolder holder;
    public final ComponentMenuItemBase menuItem;

    @Override
    public final void onClick(View view) {
        // Each branch first checks that holder and menuItem are set, throwing if either is null,
        // and then invokes the callback.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.menuItem, "$menuItem");
                this.holder.onComponentSelectedListener.invoke(this.menuItem.component, null);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.menuItem, "$menuItem");
                this.holder.onComponentSelectedListener.invoke(this.menuItem.component, null);
                break;
        }
    }

    /**
     * Branch selector: 0 picks the first case and any other value picks the default.
     */
    public final int type;

    public ComponentMenuClickListener(ComponentMenuViewHolder holder, ComponentMenuItemBase menuItem, int type) {
        this.type = type;
        this.holder = holder;
        this.menuItem = menuItem;
    }
}
