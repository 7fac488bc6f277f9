package com.quaderel.app.common.adapters.person

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import people.PersonListItem

/**
 * A people list row: the person's view reports a tap on the row, and a tap on the avatar when a
 * secondary listener is given.
 */
class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: PersonListItem,
        onClickListener: (IPerson) -> Unit,
        showStatus: Boolean,
        onSecondaryClickListener: ((IPerson) -> Unit)?
    ) {
        itemView.findViewById<PersonView>(R.id.item_person_view).run {
            bindUser(item.person, false, showStatus)
            setOnViewClickListener { onClickListener(item.person) }
            onSecondaryClickListener?.let { listener -> setOnAvatarClickListener { listener(item.person) } }
        }
    }

    companion object {
        @JvmField
        val viewType = 0
    }
}
