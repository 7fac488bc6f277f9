/*
 * Handles taps on a comment row in a thread, picking its action from the type number given at
 * construction. Type 0 starts a reply: it puts the comment author's first name into the thread's
 * comment box, focuses the box and shows the keyboard. Any other type asks the thread view model
 * to resend the comment by its id. Both actions reach the screen only through the fragment held by
 * the adapter.
 */
package app.feed.comments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.recycler.BralaVoThreadAdapter;
import com.quaderel.viamedica.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import com.quaderel.app.extension.UiExtensionsKt;
import core.CoreUtils;
import app.velvelix.BralaVoCommentDomainModel;

public final class CommentClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 means reply, and every other value means resend.
     */
    public final int type;
    public final BralaVoThreadAdapter adapter;
    public final BralaVoCommentDomainModel comment;

    public CommentClickListener(BralaVoThreadAdapter adapter, BralaVoCommentDomainModel bralaVoCommentDomainModel, int type) {
        this.type = type;
        this.adapter = adapter;
        this.comment = bralaVoCommentDomainModel;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BralaVoCommentDomainModel bralaVoCommentDomainModel = this.comment;
        BralaVoThreadAdapter bralaVoThreadAdapter = this.adapter;
        switch (type) {
            case 0:
                CoreUtils.checkNotNullParameter(bralaVoThreadAdapter, "this$0");
                CoreUtils.checkNotNullParameter(bralaVoCommentDomainModel, "$comment");
                // The adapter's fragment is cast without a check, so this throws unless it is a
                // BralaVoThreadFragment.
                BralaVoThreadFragment fragment = (BralaVoThreadFragment) bralaVoThreadAdapter.fragment;
                // getClass() throws on a null fragment, so it acts as a null check. The next lines
                // append rather than replace and then take focus, so with first name Ana and
                // existing text "Hi" the box reads "HiAna: ".
                fragment.getClass();
                ((MaterialEditText) fragment.findCachedViewById(R.id.thread_comment_edit_text)).append(bralaVoCommentDomainModel.user.getFirstName() + ": ");
                ((MaterialEditText) fragment.findCachedViewById(R.id.thread_comment_edit_text)).requestFocus();
                View view2 = fragment.getView();
                // The keyboard is requested only while the fragment still has a view; without one
                // the name is still appended, but no keyboard opens.
                if (view2 != null) {
                    ((InputMethodManager) view2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput((MaterialEditText) fragment.findCachedViewById(R.id.thread_comment_edit_text), InputMethodManager.SHOW_IMPLICIT);
                    return;
                }
                return;
            // Reached by every type other than 0, including negative values.
            default:
                CoreUtils.checkNotNullParameter(bralaVoThreadAdapter, "this$0");
                CoreUtils.checkNotNullParameter(bralaVoCommentDomainModel, "$comment");
                ((BralaVoThreadFragment) bralaVoThreadAdapter.fragment).getThreadViewModel().resendComment(bralaVoCommentDomainModel.id);
                return;
        }
    }
}
