/*
 * Opens the options popup for a comment on long press. It stores the row's adapter position on the
 * thread fragment, asks the thread view model to set up the popup for the comment id and its
 * author, then hides the keyboard.
 */
package app.feed.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.recycler.BralaVoThreadAdapter;
import com.quaderel.domain.user.UserDomainModel;

import core.CoreUtils;
import app.velvelix.BralaVoCommentDomainModel;

public final class CommentLongClickListener implements View.OnLongClickListener {

    public final BralaVoThreadAdapter adapter;
    public final BralaVoCommentDomainModel comment;
    public final CommentViewHolder holder;

    public CommentLongClickListener(BralaVoThreadAdapter adapter, BralaVoCommentDomainModel bralaVoCommentDomainModel, CommentViewHolder holder) {
        this.adapter = adapter;
        this.comment = bralaVoCommentDomainModel;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        BralaVoThreadAdapter bralaVoThreadAdapter = this.adapter;
        CoreUtils.checkNotNullParameter(bralaVoThreadAdapter, "this$0");
        BralaVoCommentDomainModel bralaVoCommentDomainModel = this.comment;
        CoreUtils.checkNotNullParameter(bralaVoCommentDomainModel, "$comment");
        RecyclerView.ViewHolder holder = this.holder;
        CoreUtils.checkNotNullParameter(holder, "$holder");
        BralaVoThreadFragment fragment = (BralaVoThreadFragment) bralaVoThreadAdapter.fragment;
        fragment.getClass();
        UserDomainModel user = bralaVoCommentDomainModel.user;
        CoreUtils.checkNotNullParameter(user, "user");
        // The position is stored before setupCommentOptionPopup runs, so it is already set when
        // the view model acts. RecyclerView reports -1 (NO_POSITION) if the holder has no current
        // position.
        fragment.commentPosition = holder.getAdapterPosition();
        fragment.getThreadViewModel().setupCommentOptionPopup(bralaVoCommentDomainModel.id, user);
        UiExtensionsKt.hideKeyboard(fragment);
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // for it.
        return true;
    }
}
