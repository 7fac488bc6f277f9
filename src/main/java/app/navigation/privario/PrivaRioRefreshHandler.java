package app.navigation.privario;

import android.graphics.Bitmap;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;

import app.ui.util.CommonUtils;

import reactive.Emitter;
import reactive.Subscriber;

/**
 * Serves two unrelated roles, so target is a PrivaRioFragment for onRefresh and a Bitmap for
 * subscribe; using the wrong role throws ClassCastException.
 */
public final class PrivaRioRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, Subscriber {
    public final Object target;

    public PrivaRioRefreshHandler(Object obj) {
        this.target = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        PrivaRioFragment fragment = (PrivaRioFragment) this.target;
        int initMarker = PrivaRioFragment.initMarker;
        CommonUtils.checkNotNullParameter(fragment, "this$0");
        // A null page key with true asks for the first page again, replacing what is loaded.
        fragment.getViewModel().loadPageOfPhotos(null, true);
    }

    @Override // reactive.Subscriber
    public final void subscribe(Emitter emitter) {
        PrivaRioViewModel.emitFromBitmap((Bitmap) this.target, emitter);
    }
}
