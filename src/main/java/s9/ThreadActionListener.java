/*
 * Handles clicks on a thread's like, unlike and options controls, chosen by the action code given
 * at construction. Each branch reaches the adapter's fragment. It then asks the fragment's view
 * model either to set the thread's liked flag by thread id or to show the options popup for that
 * thread and its author.
 */
package s9;

import android.view.View;

import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter;
import com.quaderel.domain.user.UserDomainModel;

import java.util.Objects;

import app.velvelix.BralaVoThreadDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadActionListener implements View.OnClickListener {
    public final int action;

    public final BralaVoThreadsRecyclerAdapter adapter;

    /**
     * Supplies the id for every branch and, for the popup, the author.
     */
    public final BralaVoThreadDomainModel thread;

    public ThreadActionListener(BralaVoThreadsRecyclerAdapter adapter, BralaVoThreadDomainModel thread, int action) {
        this.action = action;
        this.adapter = adapter;
        this.thread = thread;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BralaVoThreadDomainModel bralaVoThreadDomainModel = this.thread;
        BralaVoThreadsRecyclerAdapter bralaVoThreadsRecyclerAdapter = this.adapter;
        // 0: unlike, 1: like, otherwise: show the thread's options popup
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(bralaVoThreadsRecyclerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bralaVoThreadDomainModel, "$thread");
                bralaVoThreadsRecyclerAdapter.fragment.getBralaVoViewModel().updateThreadIsLikedStatus(bralaVoThreadDomainModel.id, false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(bralaVoThreadsRecyclerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bralaVoThreadDomainModel, "$thread");
                bralaVoThreadsRecyclerAdapter.fragment.getBralaVoViewModel().updateThreadIsLikedStatus(bralaVoThreadDomainModel.id, true);
                break;
            // Any action other than 0 or 1, not only 2, lands here.
            default:
                Intrinsics.checkNotNullParameter(bralaVoThreadsRecyclerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bralaVoThreadDomainModel, "$thread");
                BralaVoFragment bralaVoFragment = bralaVoThreadsRecyclerAdapter.fragment;
                // Throws if the adapter holds no fragment, before any view model call.
                Objects.requireNonNull(bralaVoFragment);
                UserDomainModel userDomainModel = bralaVoThreadDomainModel.user;

                // The popup needs the thread's author, so a thread without a user throws here
                // instead of opening a popup.
                Intrinsics.checkNotNullParameter(userDomainModel, "user");
                bralaVoFragment.getBralaVoViewModel().showOptionPopup(bralaVoThreadDomainModel.id, userDomainModel);
                break;
        }
    }
}
