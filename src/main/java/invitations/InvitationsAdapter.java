/*
 * RecyclerView adapter that shows section headers and invitation rows, both sent and received,
 * from one list of InvitationItem values. The list lives in an ItemsObserver delegate, so each
 * setItemList call diffs the new list against the previous one and pushes only the changes to this
 * adapter. Each item's viewType picks the holder that gets created and decides how it is bound.
 * Header rows get one of two titles that are loaded from resources at construction. Invitation
 * rows get click handlers that route back through the InvitationListener given to the constructor.
 */
package invitations;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pelravan.dao.RoomQueryHelpers;
import app.fragment.TitleViewHolder;
import app.friends.InvitationItem;
import app.friends.ReceivedInvitationItem;
import app.friends.SentInvitationItem;
import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import app.venues.ClickListener;
import runtime.Checks;
import listener.InvitationListener;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.widget.userlist.invitations.InvitationViewHolder;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

/**
 * View types: 0 and 1 are invitation rows, 2 is the invitations header, 3 the outgoing invitations header.
 */
public final class InvitationsAdapter extends RecyclerView.Adapter {

    /**
     * Property metadata for itemList. It is passed to the delegate on every get and set, and index
     * 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{RoomQueryHelpers.createMutablePropertyReference(InvitationsAdapter.class, "itemList", "getItemList()Ljava/util/List;")};

    /**
     * Receives the click events of every row. InvitationActionClickListener also casts it to the
     * fragment.
     */
    public final InvitationListener invitationListener;
    /**
     * Optional. When it is null, received rows keep the layout's default accept-button colours.
     */
    public final EventColorsDomainModel eventColors;
    /**
     * Both titles are resolved once here, so binding a header row needs no Context.
     */
    public final String invitationsTitle;
    public final String outgoingInvitationsTitle;
    public final ItemsObserver itemsDelegate;

    /**
     * The context is used only to load the two header titles and is not stored.
     */
    public InvitationsAdapter(Context context, InvitationListener _invitationClickListener, EventColorsDomainModel eventColors) {
        super();
        Checks.checkNotNullParameter(_invitationClickListener, "_invitationClickListener");
        this.invitationListener = _invitationClickListener;
        this.eventColors = eventColors;
        String var3 = context.getString(R.string.friends_invitations);
        Checks.checkNotNullExpressionValue(var3, "context.getString(R.string.friends_invitations)");
        this.invitationsTitle = var3;
        var3 = context.getString(R.string.friends_outgoing_invitations);
        Checks.checkNotNullExpressionValue(var3, "context.getString(R.stri\u2026nds_outgoing_invitations)");
        this.outgoingInvitationsTitle = var3;
        // Starts with an empty list. Kind 0 makes the observer cast its adapter to this class and
        // diff invitation items.
        this.itemsDelegate = new ItemsObserver(new ArrayList(), this, 0);
    }

    /**
     * Reads the current list through the delegate, which returns the list last assigned; that
     * starts out empty.
     */
    public final List getItemList() {
        KProperty property = delegatedProperties[0];
        return (List) this.itemsDelegate.getValue(this, property);
    }

    /**
     * Assigning a list triggers the delegate's afterChange, which diffs old against new and
     * dispatches updates. Mutating the current list in place triggers no diff and no update.
     */
    public final void setItemList(List list) {
        // Null is rejected before the delegate sees it.
        Checks.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }

    @Override
    public final int getItemCount() {
        return getItemList().size();
    }

    @Override
    public final int getItemViewType(int n) {
        // Each item carries its own view type, so the order of items alone decides where headers
        // and rows appear.
        return ((InvitationItem) getItemList().get(n)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Checks.checkNotNullParameter(viewHolder, "holder");
        // Types 0 and 1 share one holder and one binding, types 2 and 3 are headers with different
        // titles, and any other value throws.
        int n2 = ((InvitationItem) getItemList().get(n)).viewType;
        if (n2 != 0 && n2 != 1) {
            if (n2 != 2) {
                if (n2 != 3) {
                    // A type outside 0 to 3 means the list holds an entry this adapter cannot
                    // show.
                    throw new IllegalArgumentException("Unknown type!");
                }
                ((TitleViewHolder) viewHolder).setTitle(this.outgoingInvitationsTitle);
            } else {
                ((TitleViewHolder) viewHolder).setTitle(this.invitationsTitle);
            }
        } else {
            // This cast matches onCreateViewHolder, which builds an InvitationViewHolder for types
            // 0 and 1.
            InvitationViewHolder invitationViewHolder = (InvitationViewHolder) viewHolder;
            InvitationItem invitationItem = (InvitationItem) getItemList().get(n);
            Checks.checkNotNullParameter(invitationItem, "item");
            InvitationListener invitationListener = this.invitationListener;
            Checks.checkNotNullParameter(invitationListener, "listener");
            // Rows are told apart by item class, not by view type. A row item that is neither
            // subclass throws further down.
            if (invitationItem instanceof SentInvitationItem) {
                SentInvitationItem sentItem = (SentInvitationItem) invitationItem;
                View vb = invitationViewHolder.itemView;
                // The checked lookup is given the accept button and the cancel_button id.
                // Whichever button it returns gets a ClickListener built with 20, the listener and
                // this sent item.
                MaterialButton acceptButton = (MaterialButton) vb.findViewById(R.id.accept_button);
                ((MaterialButton) CommonUtils.findViewByIdChecked(acceptButton, "accept_button", acceptButton, vb, R.id.cancel_button))
                        .setOnClickListener(new ClickListener(20, invitationListener, sentItem));
                // The ignore button must exist before Checks.hide is applied to it; the check
                // names the id if it is missing.
                MaterialButton ignoreButton = (MaterialButton) vb.findViewById(R.id.ignore_button);
                Checks.checkNotNullExpressionValue(ignoreButton, "ignore_button");
                Checks.hide(ignoreButton);
                // Shared row binding, given the invitee's user and the same listener the buttons
                // use.
                InvitationViewHolder.bindInvitation(vb, sentItem.user, invitationListener);
            } else {
                if (!(invitationItem instanceof ReceivedInvitationItem)) {
                    // Reached when an item reports type 0 or 1 but is neither a sent nor a
                    // received invitation.
                    throw new IllegalStateException("Unexpected item type!");
                }
                ReceivedInvitationItem receivedItem = (ReceivedInvitationItem) invitationItem;
                View vb = invitationViewHolder.itemView;
                // When event colours are present, they restyle only the accept button: the primary
                // colour becomes its background tint and text-on-primary becomes its text colour.
                EventColorsDomainModel eventColorsDomainModel = this.eventColors;
                if (eventColorsDomainModel != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so a bad colour value makes the bind fail.
                    int backgroundColor = Color.parseColor(eventColorsDomainModel.getPrimaryColor());
                    int textColor = Color.parseColor(eventColorsDomainModel.getTextOnPrimaryColor());
                    ((MaterialButton) vb.findViewById(R.id.accept_button)).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                    ((MaterialButton) vb.findViewById(R.id.accept_button)).setTextColor(textColor);
                }
                ((MaterialButton) vb.findViewById(R.id.accept_button))
                        .setOnClickListener(new InvitationActionClickListener(invitationListener, receivedItem, 0));
                // The accept handler uses action type 0 and the cancel handler uses 1, and
                // InvitationActionClickListener maps these to accept and cancel.
                MaterialButton cancelButton = (MaterialButton) vb.findViewById(R.id.cancel_button);
                ((MaterialButton) CommonUtils.findViewByIdChecked(cancelButton, "cancel_button", cancelButton, vb, R.id.ignore_button))
                        .setOnClickListener(new InvitationActionClickListener(invitationListener, receivedItem, 1));
                // Same row binding as the sent branch, here with the sender's user.
                InvitationViewHolder.bindInvitation(vb, receivedItem.user, invitationListener);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder holder;
        // Must accept exactly the view types that onBindViewHolder handles, because the bind step
        // casts the holder according to its type.
        if (viewType != 0 && viewType != 1) {
            if (viewType != 2 && viewType != 3) {
                throw new IllegalArgumentException("Unknown type!");
            }
            // Types 2 and 3 share the section layout, and the title text is set later at bind
            // time.
            holder = new TitleViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_section, viewGroup, false,
                    "from(parent.context).inf\u2026m_section, parent, false)"));
        } else {
            // Both invitation row types inflate the same friend-invitation layout, and binding
            // then fills in buttons by item class.
            holder = new InvitationViewHolder(NavigationHelpers.inflate(viewGroup, R.layout.item_friend_invitation, viewGroup, false,
                    "from(parent.context).inf\u2026nvitation, parent, false)"));
        }
        return holder;
    }

}
