package app.navigation.privario;

import android.graphics.Bitmap;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;

import app.ui.util.CommonUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Serves two unrelated roles, so target is a PrivaRioFragment for onRefresh and a Bitmap for
 * subscribe; using the wrong role throws ClassCastException.
 */
public final class PrivaRioRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, SingleOnSubscribe<byte[]> {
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
        fragment.getPrivaRioViewModel().loadPageOfPhotos(null, true);
    }

    @Override // reactive.Subscriber
    public final void subscribe(SingleEmitter<byte[]> emitter) {
        PrivaRioViewModel.emitFromBitmap((Bitmap) this.target, emitter);
    }
}
