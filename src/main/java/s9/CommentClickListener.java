/*
 * Handles a click on a thread row by opening that thread's detail screen with a shared-element
 * transition. The adapter, the row's view holder and the adapter position are captured when the
 * listener is built. onClick builds navigation extras from the holder and passes them, with the
 * position and a matching transition name, to the adapter's fragment.
 */
package s9;

import android.view.View;

import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter;

import androidx.navigation.fragment.FragmentNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick. Every value, including ones other than 0 and 1, ends in
     * the same call, so it does not change the outcome.
     */
    public final int action;
    public final BralaVoThreadsRecyclerAdapter adapter;
    /**
     * Used both as the index of the thread to open and, as its decimal string, as the transition
     * name.
     */
    public final int position;
    public final ThreadViewHolder holder;

    public CommentClickListener(BralaVoThreadsRecyclerAdapter adapter, int position, ThreadViewHolder threadViewHolder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = threadViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        ThreadViewHolder threadViewHolder = this.holder;
        BralaVoThreadsRecyclerAdapter bralaVoThreadsRecyclerAdapter = this.adapter;
        switch (action) {
            case 0: {
                // Throws if the adapter or holder is null; the string is the name reported in the
                // exception.
                Intrinsics.checkNotNullParameter(bralaVoThreadsRecyclerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(threadViewHolder, "$this_with");
                // The same string is passed as transitionName below, so the extras and the
                // destination refer to one transition: position 3 gives extras and a name that are
                // both "3".
                FragmentNavigator.Extras extras = BralaVoThreadsRecyclerAdapter.buildTransitionExtras(threadViewHolder, String.valueOf(position));
                String transitionName = String.valueOf(position);
                bralaVoThreadsRecyclerAdapter.fragment.openThreadDetailForCurrentChannel(position, extras, transitionName);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(bralaVoThreadsRecyclerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(threadViewHolder, "$this_with");
                FragmentNavigator.Extras extras = BralaVoThreadsRecyclerAdapter.buildTransitionExtras(threadViewHolder, String.valueOf(position));
                String transitionName = String.valueOf(position);
                bralaVoThreadsRecyclerAdapter.fragment.openThreadDetailForCurrentChannel(position, extras, transitionName);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(bralaVoThreadsRecyclerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(threadViewHolder, "$this_with");
                FragmentNavigator.Extras extras = BralaVoThreadsRecyclerAdapter.buildTransitionExtras(threadViewHolder, String.valueOf(position));
                String transitionName = String.valueOf(position);
                bralaVoThreadsRecyclerAdapter.fragment.openThreadDetailForCurrentChannel(position, extras, transitionName);
                break;
            }
        }
    }
}
