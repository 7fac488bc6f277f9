/*
 * Photo page holder that keeps the ViewPager2 hosting it.
 */
package photoviewer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerViewHolder extends RecyclerView.ViewHolder {
    /**
     * The same pager for every page holder of one adapter; PhotoZoomListener switches its user
     * input on and off.
     */
    public final ViewPager2 viewPager;

    public ViewPagerViewHolder(View view, ViewPager2 _viewPager) {
        super(view);
        Intrinsics.checkNotNullParameter(_viewPager, "_viewPager");
        this.viewPager = _viewPager;
    }
}
