/*
 * Shows treasure-hunt leaderboard entries in a RecyclerView through a ListAdapter that diffs items
 * with ItemDiffCallback. A full bind colours the points text with the event's primary colour,
 * binds the user view and the place, and stores onUserClick on the holder. A partial bind changes
 * only the views named by each payload part (Points, User or Place). Clicks in both paths go
 * through holder.callback, which is set only in the full bind, so a partial bind relies on an
 * earlier full bind of that holder.
 */
package com.quaderel.app.ui.event.treasurehunt.leaderboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import app.ui.diff.ItemDiffCallback
import kotlinx.android.synthetic.main.item_score_board_user.view.*
import app.ui.treasurehunt.Place
import app.ui.treasurehunt.Points
import app.ui.treasurehunt.TreasureHuntResult as TreasureHuntLeaderBoardUpdatePayload
import app.ui.treasurehunt.TreasureHuntPlaceViewHolder as TreasureHuntLeaderBoardViewHolder
import androidx.recyclerview.widget.DiffUtil
import app.ui.treasurehunt.User

class TreasureHuntLeaderBoardAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onUserClick: (UserDomainModel) -> Unit
) : ListAdapter<TreasureHuntLeaderBoardEntryDomainModel,
        TreasureHuntLeaderBoardViewHolder>(itemCallback) {

    companion object {
        /**
         * Held in the companion so one diff callback is shared by all adapter instances.
         */
        private val itemCallback = ItemDiffCallback(4) as DiffUtil.ItemCallback<TreasureHuntLeaderBoardEntryDomainModel>
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TreasureHuntLeaderBoardViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_score_board_user, parent, false
        )
        return TreasureHuntLeaderBoardViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: TreasureHuntLeaderBoardViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Partial rebind: every payload list is applied in order, and each is cast to update payload
        // parts without a check.
        if (payloads.isNotEmpty()) {
            // Only the changed parts of the entry are updated.
            val components = payloads.flatMap { it as List<TreasureHuntLeaderBoardUpdatePayload> }
            components.forEach { part ->
                when (part) {
                    is Points -> holder.itemView
                        .item_treasure_hunt_user_points_text_view
                        .text = part.points.toString()
                    is User -> {
                        holder.itemView
                            .item_treasure_hunt_user_person_view
                            .let {
                                // This path sets the avatar click listener, while the full bind
                                // sets the view click listener; both pass the entry's user to
                                // holder.callback.
                                it.setOnAvatarClickListener { holder.callback.invoke(part.user) }
                                it.bindUser(part.user, false, false)
                            }
                    }
                    is Place -> {
                        holder.setPlace(part.place)
                    }
                }
            }
        } else {
            // Empty payloads mean a full rebind of the item.
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: TreasureHuntLeaderBoardViewHolder, position: Int) {
        bind(holder, position)
    }

    private fun bind(holder: TreasureHuntLeaderBoardViewHolder, position: Int) {
        val result = getItem(position)
        val eventColors = eventColors
        // Stored on the holder so later payload-only rebinds can reuse it; the cast to
        // Function1<Any?, Any?> is unchecked.
        holder.callback = onUserClick as Function1<Any?, Any?>
        holder.itemView.let {
            it.item_treasure_hunt_user_points_text_view.apply {
                // Color.parseColor throws IllegalArgumentException if primaryColor is not a
                // parseable colour string.
                setTextColor(Color.parseColor(eventColors.primaryColor))
                text = result.pointsCounter.toString()
            }
            it.item_treasure_hunt_user_person_view
                .let {
                    it.bindUser(result.user, false, false)
                    it.setOnViewClickListener { holder.callback.invoke(result.user) }
                }
            // The entry's order is what is shown as its place.
            holder.setPlace(result.order)
        }
    }
}
