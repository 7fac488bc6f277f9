/*
 * Serves two roles through one object field. As a swipe-to-refresh listener, it asks the
 * fragment's thread view model to reload comments. As an RxJava single source, it turns a bitmap
 * into JPEG bytes. The caller must pass a fragment for the first role and a Bitmap for the second,
 * because each method casts target to its own type.
 */
package app.navigation.bralavo;

import android.graphics.Bitmap;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.ByteArrayOutputStream;

public final class BralaVoThreadRefreshListener implements SwipeRefreshLayout.OnRefreshListener, SingleOnSubscribe {

    // Either the owning fragment or the bitmap to emit, depending on which interface is used
    public final Object target;

    public BralaVoThreadRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // Throws ClassCastException if target is not the thread fragment.
        BralaVoThreadFragment fragment = (BralaVoThreadFragment) this.target;
        int i3 = BralaVoThreadFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getThreadViewModel().refreshComments();
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Bitmap attachmentBitmap = (Bitmap) this.target;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 100 is the highest quality the compress call accepts.
        attachmentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] imageByteArray = bos.toByteArray();
        // The bitmap is recycled after its bytes are copied, so it must not be drawn or reused
        // once this source has been subscribed.
        attachmentBitmap.recycle();
        // The byte array is emitted synchronously, inside subscribe itself.
        emitter.onSuccess(imageByteArray);
    }
}
