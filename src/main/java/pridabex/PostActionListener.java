/*
 * Handles clicks on a discussion post. It reads the post's id, and for the options popup its user,
 * then calls the AlreNorFragment's view model. Which action runs depends on the actionType stored
 * at construction. Like and unlike also pass the event, component and session ids from the
 * fragment's navigation arguments, so the view model gets the full path to the post. One listener
 * object handles one action on one post.
 */
package pridabex;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorAdapter;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment;
import com.quaderel.domain.user.UserDomainModel;

import discussion.AlreNorPostDomainModel;

/**
 * Click handler for a discussion post: actionType 0 unlikes, 1 likes, anything else opens the options popup.
 */
public final class PostActionListener implements View.OnClickListener {

    /**
     * Typed as the adapter, but every branch casts its listener to AlreNorFragment, so
     * the adapter's listener must be that fragment or a click throws ClassCastException.
     */
    public final AlreNorAdapter discussionFragment;

    /**
     * Only 0 and 1 are tested; every other value opens the options popup.
     */
    public final int actionType;

    public final AlreNorPostDomainModel post;

    public PostActionListener(AlreNorAdapter discussionFragment, AlreNorPostDomainModel post, int actionType) {
        this.actionType = actionType;
        this.discussionFragment = discussionFragment;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        AlreNorAdapter adapter = discussionFragment;
        AlreNorPostDomainModel post2 = post;
        switch (actionType) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(post2, "$post");
                AlreNorFragment fragment = (AlreNorFragment) adapter.getHostCallbacks();
                int postId = post2.id;
                // The ids are read from navArgs on each click, so the values current at click time
                // are used rather than those at construction. The final false marks the post as
                // not liked.
                fragment.get_alreNorViewModel().updatePostIsLikedStatus(fragment.getNavArgs().eventId, fragment.getNavArgs().componentId, fragment.getNavArgs().sessionId, postId, false);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(post2, "$post");
                AlreNorFragment fragment = (AlreNorFragment) adapter.getHostCallbacks();
                int postId = post2.id;
                // Same call as the unlike branch, with true to mark the post as liked.
                fragment.get_alreNorViewModel().updatePostIsLikedStatus(fragment.getNavArgs().eventId, fragment.getNavArgs().componentId, fragment.getNavArgs().sessionId, postId, true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(post2, "$post");
                UserDomainModel user = post2.user;
                // A post without a user makes this throw NullPointerException, so the options
                // popup never opens for it.
                Intrinsics.checkNotNull(user);
                AlreNorFragment fragment = (AlreNorFragment) adapter.getHostCallbacks();
                fragment.get_alreNorViewModel().showOptionPopup(post2.id, user);
                return;
            }
        }
    }
}
