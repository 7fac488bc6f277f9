package app.navigation.bralavo;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;

import bq.a_2;
import sq.d_2;
import sq.f_2;
import vr.l_2;

/**
 * Shared subscriber and mapper for the thread view model; type picks which view model handler
 * receives each value along with the callback.
 */
public final class BralaVoThreadConsumer implements f_2, d_2 {

    public final int type;
    public final l_2 callback;

    public BralaVoThreadConsumer(int type, l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // Type 11 has no case, so it falls to the default and is treated as a subscription error,
        // as is any other unknown type. Types 1 to 28 map to handlers; type 0 is used only by
        // apply.
        switch (this.type) {
            case 1:
                BralaVoThreadViewModel.onThreadLoaded(o, this.callback);
                return;
            case 2:
                BralaVoThreadViewModel.onCommentsLoaded(o, this.callback);
                return;
            case 3:
                BralaVoThreadViewModel.onCommentPosted(o, this.callback);
                return;
            case 4:
                BralaVoThreadViewModel.onCommentEdited(o, this.callback);
                return;
            case 5:
                BralaVoThreadViewModel.onCommentDeleted(o, this.callback);
                return;
            case 6:
                BralaVoThreadViewModel.onThreadLikeUpdated(o, this.callback);
                return;
            case 7:
                BralaVoThreadViewModel.onProfileLoaded(o, this.callback);
                return;
            case 8:
                BralaVoThreadViewModel.onAttachmentUploaded(o, this.callback);
                return;
            case 9:
                BralaVoThreadViewModel.onAttachmentDownloaded(o, this.callback);
                return;
            case 10:
                BralaVoThreadViewModel.onThreadReported(o, this.callback);
                return;
            case 12:
                BralaVoThreadViewModel.onThreadPinned(o, this.callback);
                return;
            case 13:
                BralaVoThreadViewModel.onThreadBookmarked(o, this.callback);
                return;
            case 14:
                BralaVoThreadViewModel.onCommentsRefreshed(o, this.callback);
                return;
            case 15:
                BralaVoThreadViewModel.onNextCommentsPage(o, this.callback);
                return;
            case 16:
                BralaVoThreadViewModel.onThreadUpdated(o, this.callback);
                return;
            case 17:
                BralaVoThreadViewModel.onCommentUpdated(o, this.callback);
                return;
            case 18:
                BralaVoThreadViewModel.onCommentValidated(o, this.callback);
                return;
            case 19:
                BralaVoThreadViewModel.onUploadProgress(o, this.callback);
                return;
            case 20:
                BralaVoThreadViewModel.onThreadDeleted(o, this.callback);
                return;
            case 21:
                BralaVoThreadViewModel.onCommentReported(o, this.callback);
                return;
            case 22:
                BralaVoThreadViewModel.onCommentLikeUpdated(o, this.callback);
                return;
            case 23:
                BralaVoThreadViewModel.onThreadUnpinned(o, this.callback);
                return;
            case 24:
                BralaVoThreadViewModel.onThreadUnbookmarked(o, this.callback);
                return;
            case 25:
                BralaVoThreadViewModel.onThreadObserved(o, this.callback);
                return;
            case 26:
                BralaVoThreadViewModel.onCommentsObserved(o, this.callback);
                return;
            case 27:
                BralaVoThreadViewModel.onCommentAuthorLoaded(o, this.callback);
                return;
            case 28:
                BralaVoThreadViewModel.onAttachmentValidated(o, this.callback);
                return;
            default:
                BralaVoThreadViewModel.onSubscriptionError(o, this.callback);
                return;
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                int i3 = BralaVoThreadFragment.DEFAULT_POSITION;
                a_2.g(this.callback, "$tmp0");
                return (String) this.callback.invoke(o);
            default:
                return BralaVoThreadViewModel.mapThreadResult(o, this.callback);
        }
    }
}
