/*
 * Observable property that holds an adapter's item list. Whenever the list is replaced,
 * afterChange diffs old against new with DiffUtil and dispatches the resulting insert, remove,
 * move and change notifications to the adapter. The kind chosen at construction decides which
 * adapter class it casts to and which ListDiffCallback variant compares the items. Kind and
 * adapter must therefore match, or the cast throws on the first assignment.
 */
package invitations;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ListDiffCallback;
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter;
import runtime.Checks;

import java.util.ArrayList;
import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Observable item list that dispatches diff updates to its adapter;
 * kind 0 serves the invitations adapter, any other kind the sessions adapter.
 */
public final class ItemsObserver extends ObservableProperty {

    /**
     * Fixed at construction and switched on by every afterChange call.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;

    /**
     * The initial list becomes the starting value without any diff, because ObservableProperty
     * calls afterChange only on later assignments.
     */
    public ItemsObserver(ArrayList arrayList, RecyclerView.Adapter adapter, int kind) {
        super(arrayList);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void afterChange(KProperty property, Object rawOldList, Object rawNewList) {
        switch (this.kind) {
            case 0: {
                Checks.checkNotNullParameter(property, "property");
                List newList = (List) rawNewList;
                List oldList = (List) rawOldList;

                InvitationsAdapter invitationsAdapter = (InvitationsAdapter) this.adapter;
                // calculateDiff runs synchronously on the calling thread, comparing every old
                // entry with every new one through the callback.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(oldList, newList, 8));
                Checks.checkNotNullExpressionValue(result, "oldList: List<Invitation\u2026= newList.size\n        })");
                // The adapter is told about the changes only after the list is stored, so the
                // positions it reports match the notifications it receives.
                result.dispatchUpdatesTo(invitationsAdapter);
                break;
            }
            default: {
                Checks.checkNotNullParameter(property, "property");
                List newList = (List) rawNewList;
                List oldList = (List) rawOldList;

                SessionsRecyclerAdapter sessionsAdapter = (SessionsRecyclerAdapter) this.adapter;
                // Same steps as the invitations branch, but against SessionsRecyclerAdapter and
                // with callback variant 7.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(oldList, newList, 7));
                Checks.checkNotNullExpressionValue(result, "oldList: List<SessionsLi\u2026= newList.size\n        })");
                result.dispatchUpdatesTo(sessionsAdapter);
                break;
            }
        }
    }

}
