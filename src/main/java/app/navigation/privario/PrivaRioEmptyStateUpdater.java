/*
 * Runnable that shows the fragment's empty-state placeholder when its paged adapter holds no items
 * and hides it otherwise; the item count is read when run() executes, not when the runnable is
 * built.
 */
package app.navigation.privario;

import androidx.paging.PagedListAdapter;

import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.widget.EmptyStatePlaceholder;
import com.quaderel.viamedica.R;

import app.ui.util.CommonUtils;

public final class PrivaRioEmptyStateUpdater implements Runnable {
    public final PrivaRioFragment fragment;

    public PrivaRioEmptyStateUpdater(PrivaRioFragment privaRioFragment) {
        this.fragment = privaRioFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int initMarker = PrivaRioFragment.initMarker;
        PrivaRioFragment fragment = this.fragment;
        CommonUtils.checkNotNullParameter(fragment, "this$0");
        PagedListAdapter recyclerAdapter = fragment.recyclerAdapter;
        // A null adapter never reaches the count check: the helper reports the uninitialized
        // property, and if it returns, throw null raises NullPointerException.
        if (recyclerAdapter == null) {
            CommonUtils.throwUninitializedProperty("_recyclerAdapter");
            throw null;
        }
        // Zero items shows the placeholder; any positive count, such as 3, hides it.
        if (recyclerAdapter.getItemCount() == 0) {
            EmptyStatePlaceholder placeholder = (EmptyStatePlaceholder) fragment.getCachedView(R.id.photo_booth_empty_placeholder);
            CommonUtils.checkNotNullExpressionValue(placeholder, "photo_booth_empty_placeholder");
            CommonUtils.show(placeholder);
        } else {
            EmptyStatePlaceholder placeholder = (EmptyStatePlaceholder) fragment.getCachedView(R.id.photo_booth_empty_placeholder);
            CommonUtils.checkNotNullExpressionValue(placeholder, "photo_booth_empty_placeholder");
            CommonUtils.hide(placeholder);
        }
    }
}
