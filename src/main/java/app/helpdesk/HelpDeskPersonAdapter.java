/*
 * Shows a list of IPerson entries in a RecyclerView, one help desk row per person, with list
 * diffing handled by ListAdapter through a shared ItemDiffCallback. onCreateViewHolder inflates
 * the row layout. Both onBindViewHolder overloads route to bindItem, which fills the row's
 * PersonView and makes the whole row clickable with the listener given at construction.
 */
package app.helpdesk;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.domain.common.IPerson;
import com.quaderel.viamedica.R;

import java.util.List;

import app.diff.ItemDiffCallback;
import app.diff.PersonClickListener;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class HelpDeskPersonAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(19);
    /**
     * One listener is shared by every row. For each row it is wrapped together with that row's
     * person.
     */
    public final Function1 onClickListener;

    public HelpDeskPersonAdapter(Function1 function1) {
        super(DIFF_CALLBACK);
        this.onClickListener = function1;
    }

    public final void bindItem(HelpDeskPersonViewHolder helpDeskPersonViewHolder, int i10) {
        Intrinsics.checkNotNullParameter(helpDeskPersonViewHolder, "holder");
        // getItem reads the adapter's current list, so the position must be valid for the list
        // most recently submitted.
        Object item = getItem(i10);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        IPerson iPerson = (IPerson) item;
        Function1 onClickListener = this.onClickListener;
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        View view = helpDeskPersonViewHolder.itemView;
        PersonView personView = (PersonView) view.findViewById(R.id.item_helpdesk_person_view);
        Intrinsics.checkNotNullExpressionValue(personView, "item_helpdesk_person_view");
        int i11 = PersonView.DEFAULT_VALUE;
        // Both flags are passed as false for every help desk row.
        personView.bindUser(iPerson, false, false);
        view.setOnClickListener(new PersonClickListener(onClickListener, iPerson, 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        bindItem((HelpDeskPersonViewHolder) viewHolder, i10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflateView = NavigationHelpers.inflate(viewGroup, R.layout.item_helpdesk, viewGroup, false, "from(parent.context).inf…_helpdesk, parent, false)");
        return new HelpDeskPersonViewHolder(viewInflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10, List list) {
        // Payloads are null-checked but otherwise ignored, so a partial update still rebinds the
        // whole row.
        HelpDeskPersonViewHolder helpDeskPersonViewHolder = (HelpDeskPersonViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(helpDeskPersonViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        bindItem(helpDeskPersonViewHolder, i10);
    }
}
