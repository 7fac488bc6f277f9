package androidx.core.content.res;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;

/**
 * Runnables the app posts to its views, picked by kind. Kind 1 (inbox.InboxLayoutListener) scrolls
 * the inbox thread's message list of the owning fragment to the given position.
 */
public final class InboxScrollRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object owner;

    public InboxScrollRunnable(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            default:
                // As the listener reads it (fragment.view?): a thread left before this ran has no view to scroll.
                android.view.View view = ((Fragment) owner).getView();
                if (view != null) {
                    RecyclerView messages = view.findViewById(R.id.inbox_messages_recycler_view);
                    messages.scrollToPosition(position);
                }
        }
    }
}
