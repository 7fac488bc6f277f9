package app.ui.loading;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import dao.BaseEntityDao;
import paging.Paginator;
import util.Extensions;

/**
 * Wraps either a paginator or a shimmer list behind one show/hide pair, chosen by mode at
 * construction.
 */
public final class ShimmerVisibility implements ProgressVisibility {

    // 0 drives a paginator's loading state, 1 a shimmer list
    public final int mode;
    public final Object target;

    /**
     * Starts the paginator in the not-loading state so a fresh wrapper never reports loading
     * before show is called.
     */
    public ShimmerVisibility(Paginator paginator) {
        mode = 0;
        target = paginator;
        paginator.setLoading(false);
    }

    public ShimmerVisibility(ShimmerRecyclerView shimmerView) {
        mode = 1;
        target = shimmerView;
    }

    @Override
    public void show() {
        switch (mode) {
            case 0:
                // Mode 0 target was stored as a Paginator but is cast to BaseEntityDao here, so
                // the passed object must be both.
                BaseEntityDao paginator = (BaseEntityDao) target;
                paginator.setLoading(true);
                break;
            case 1:
            // Any mode other than 0 is treated as the shimmer list.
            default:
                ShimmerRecyclerView shimmerRecyclerView = (ShimmerRecyclerView) target;
                Extensions.show(shimmerRecyclerView);
                // Called right after making the list visible, so the call acts on a shown view.
                shimmerRecyclerView.a();
                break;

        }
    }

    @Override
    public void hide() {
        switch (mode) {
            case 0:
                BaseEntityDao paginator = (BaseEntityDao) target;
                paginator.setLoading(false);
                break;
            case 1:
            default:
                ShimmerRecyclerView shimmerRecyclerView = (ShimmerRecyclerView) target;
                // Hiding only changes visibility; no counterpart to the call made in show.
                Extensions.hide(shimmerRecyclerView);
                break;

        }
    }
}
