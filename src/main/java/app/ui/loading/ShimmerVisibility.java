/*
 * Adapts either a paginator or a shimmer list to the show and hide loading contract. The
 * constructor used fixes the mode, and the mode picks the target's behavior.
 */
package app.ui.loading;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import com.paginate.Paginate;
import com.quaderel.app.extension.UiExtensionsKt;

public final class ShimmerVisibility implements ProgressVisibility {

    // 0 drives a paginator's loading state, 1 a shimmer list
    public final int mode;
    /**
     * Held as Object and cast per mode, so mode and target must always be set together, as both
     * constructors do.
     */
    public final Object target;

    public ShimmerVisibility(Paginate paginator) {
        mode = 0;
        target = paginator;
        // Starts with the flag off, so no loading state shows until show is called.
        paginator.setHasMoreDataToLoad(false);
    }

    public ShimmerVisibility(ShimmerRecyclerView shimmerView) {
        mode = 1;
        target = shimmerView;
    }

    @Override
    public void show() {
        switch (mode) {
            case 0:
                Paginate paginator = (Paginate) target;
                paginator.setHasMoreDataToLoad(true);
                break;
            case 1:
            // Any mode other than 0 falls through to the shimmer branch.
            default:
                ShimmerRecyclerView shimmerRecyclerView = (ShimmerRecyclerView) target;
                UiExtensionsKt.show(shimmerRecyclerView);
                shimmerRecyclerView.a();
                break;

        }
    }

    @Override
    public void hide() {
        switch (mode) {
            case 0:
                Paginate paginator = (Paginate) target;
                paginator.setHasMoreDataToLoad(false);
                break;
            case 1:
            default:
                ShimmerRecyclerView shimmerRecyclerView = (ShimmerRecyclerView) target;
                // Hiding only changes visibility through the extension and makes no further call
                // on the list, unlike show.
                UiExtensionsKt.hide(shimmerRecyclerView);
                break;

        }
    }
}
