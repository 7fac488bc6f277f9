/*
 * Binds check-in list rows from CheckInUserListItem entries, which are diffed by ItemDiffCallback.
 * The full bind fills the person view, the tag chips, the ticket name, the initials and the
 * checked-in icon, and wires the icon's click to the listener. The payload bind first runs the
 * full bind and then applies the partial updates in order. With no payloads, it binds the whole
 * row a second time.
 */
package checkin2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.viamedica.R
import app.diff.ItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import app.ui.holders.UserCheckInViewHolder
import com.quaderel.app.extension.gone as setGone
import com.quaderel.app.extension.visible as setVisible
import com.quaderel.domain.user.UserDomainModel
import app.checkin2.CheckInUserListItem

/**
 * Row adapter for check-in users; a tap on the state icon asks the listener to turn the user's
 * checked-in state over (the item is read at its current adapter position).
 */
class UserCheckInAdapter(val onCheckedChangeListener: (UserDomainModel, Boolean) -> Unit) : ListAdapter<CheckInUserListItem, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<CheckInUserListItem>)
) {

    companion object {
        /**
         * One instance is shared by every adapter and cast unchecked to the item type in the
         * constructor.
         */
        val DIFF_CALLBACK = ItemDiffCallback(1)
    }

    /**
     * Every field is looked up by id on each bind, so the same view ids must exist in
     * item_user_with_checkbox.
     */
    fun bindItem(holder: UserCheckInViewHolder, position: Int) {
        getItem(position)?.run item@{
            holder.itemView.run {
                findViewById<PersonView>(R.id.item_user_check_in_person_view).bindUser(user, false, false)
                // A null or empty tag list falls to the elvis branch. There the chips view is
                // hidden, given a new empty tags list and stripped of its child views, so a
                // recycled row shows no chips left from a previous user.
                user.userGroupTags.takeIf { !it.isNullOrEmpty() }?.let {
                    findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).run {
                        setVisible()
                        setupWith(it, null, false)
                    }
                } ?: findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).run {
                    setGone()
                    tags = ArrayList()
                    removeAllViews()
                }
                findViewById<TextView>(R.id.item_user_check_in_ticket_name).text = user.ticketName

                // Uses the first letter of the last name, or an empty string when there is none.
                holder.bindInitials(user.lastName.take(1).toUpperCase(), hasSection)

                findViewById<ImageView>(R.id.item_user_check_in_state_icon_image_view).also {
                    // The holder sets the icon state itself. The image view (it) is used only to
                    // attach the click listener.
                    holder.bindCheckedIn(user.checkedIn)
                    it.setOnClickListener {
                        // The position is read when the click happens, not taken from the bind, so
                        // a row that has moved still reports its current item. A click is ignored
                        // when the holder reports NO_POSITION. The listener receives the opposite
                        // of the current checkedIn, and this adapter does not change the item
                        // itself.
                        holder.adapterPosition.takeIf { pos -> pos != RecyclerView.NO_POSITION }?.let { pos -> onCheckedChangeListener(getItem(pos).user, !getItem(pos).user.checkedIn) }
                    }
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserCheckInViewHolder).run { bindItem(this, position) }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserCheckInViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_with_checkbox,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as UserCheckInViewHolder).run {
            // The full bind always runs first, so payload updates overwrite fields it has just
            // set. Each payload must be a List of UserCheckInUpdatePayload; any other type throws
            // ClassCastException at the unchecked cast.
            bindItem(this, position)
            // Each payload carries a list of partial updates for this row, applied in order
            payloads.takeIf { it.isNotEmpty() }?.let { update ->
                update.flatMap { it as List<UserCheckInUpdatePayload> }.forEach { item ->
                    when (item) {
                        is UserUpdatePayload -> holder.itemView.run {
                            // Repeats bindItem's person, chips and ticket-name steps, using the
                            // payload's user instead of the list item's user.
                            findViewById<PersonView>(R.id.item_user_check_in_person_view).bindUser(item.user, false, false)
                            item.user.userGroupTags.takeIf { !it.isNullOrEmpty() }?.let {
                                findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).run {
                                    setVisible()
                                    setupWith(it, null, false)
                                }
                            } ?: findViewById<MeetingTagGroup>(R.id.item_user_check_in_chip_group).run {
                                setGone()
                                tags = ArrayList()
                                removeAllViews()
                            }
                            findViewById<TextView>(R.id.item_user_check_in_ticket_name).text =
                                item.user.ticketName
                        }
                        is CheckedInUpdatePayload -> bindCheckedIn(item.checkedIn)
                        is InitialsUpdatePayload -> bindInitials(item.initials, item.hasSection)
                    }
                }
            } ?: bindItem(this, position)
        }
    }
}
