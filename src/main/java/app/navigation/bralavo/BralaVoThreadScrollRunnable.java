/*
 * Runs the two steps that put a comment into edit mode on the thread screen. Type 0 scrolls the
 * nested scroll view so the bottom of the editing row lines up with the top of the comment bar,
 * then posts a type 1 run 100 ms later. The later run tints that row, blocks touches on it and
 * shows the exit-edit button. Both steps read the fragment's editingViewHolder, which must be set
 * before the first run.
 */
package app.navigation.bralavo;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.comments.CommentViewHolder;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.viamedica.R;

import androidx.core.content.ContextCompat;

import bq.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadScrollRunnable implements Runnable {

    public final BralaVoThreadFragment fragment;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NestedScrollView nestedScrollView = (NestedScrollView) this.fragment.findCachedViewById(R.id.thread_nested_scroll_view);
                int top = ((RecyclerView) this.fragment.findCachedViewById(R.id.thread_comments_recycler_view)).getTop();
                RecyclerView.ViewHolder viewHolder = this.fragment.editingViewHolder;
                Intrinsics.checkNotNull(viewHolder);
                // scrollY = row bottom + comment list top - comment bar top. For a list top of
                // 200, a row bottom of 500 and a bar top of 600, this is 100.
                nestedScrollView.setScrollY((viewHolder.itemView.getBottom() + top) - this.fragment.findCachedViewById(R.id.thread_comment_bar_view).getTop());
                // The Handler is bound to the current thread's Looper, so the follow-up runs on
                // that same thread after about 100 ms.
                new Handler().postDelayed(new BralaVoThreadScrollRunnable(this.fragment, 1), 100L);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CommentViewHolder commentViewHolder = this.fragment.editingViewHolder;
                // The highlight is skipped if the holder, its item view or the root layout is
                // missing. Once the layout is found, though, the context must be non-null or
                // checkNotNull throws.
                if (commentViewHolder != null) {
                    View view = commentViewHolder.commentItemView;
                    if (view != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.comment_root_view);
                        if (constraintLayout != null) {
                            Context context = this.fragment.getContext();
                            Intrinsics.checkNotNull(context);
                            constraintLayout.setBackgroundColor(ContextCompat.getColor(context,
                                    R.color.bralavo_edit_comment_highlight_color));
                        }
                    }
                }
                // Unlike the highlight, the touch block requires a holder and throws if there is
                // none.
                RecyclerView.ViewHolder editingHolder = this.fragment.editingViewHolder;
                Intrinsics.checkNotNull(editingHolder);
                // BralaVoThreadTouchListener returns true for every event, so the row consumes all
                // touches while it is being edited.
                editingHolder.itemView.setOnTouchListener(new BralaVoThreadTouchListener(0));
                ImageView imageView = (ImageView) this.fragment.findCachedViewById(R.id.thread_exit_comment_mode_button);
                Intrinsics.checkNotNullExpressionValue(imageView, "thread_exit_comment_mode_button");
                // The exit button is checked for null before being passed to a_2.visible.
                a_2.visible(imageView);
                return;
        }
    }

    public final int type;

    public BralaVoThreadScrollRunnable(BralaVoThreadFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
