/*
 * Binds each booking reservation through BookingViewHolder, giving every row the same event colors
 * and timezone; the diff callback is cast unchecked to this item type.
 */
package com.quaderel.app.ui.event.booking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diff.ItemDiffCallback
import booking.BookingReservationDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import ui.booking.adapter.BookingViewHolder
import ui.booking.adapter.CancelBookingListener

/** Lists booking reservations; a row's cancel button goes to [clickListener]. */
class BookingReservationsAdapter(
    private val colors: EventColorsDomainModel,
    private val eventTimezone: String,
    val clickListener: CancelBookingListener
) : ListAdapter<BookingReservationDomainModel, BookingViewHolder>(
    @Suppress("UNCHECKED_CAST") (ItemDiffCallback(11) as DiffUtil.ItemCallback<BookingReservationDomainModel>)
) {

    /**
     * Every row inflates item_booking_reservation; there is a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BookingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_booking_reservation, parent, false)
    )

    /**
     * The callback handed to the holder is built around this adapter, whose clickListener is
     * public.
     */
    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) =
        holder.bind(getItem(position), BookingReservationsRecyclerAdapterOnBindViewHolder1(this), colors, eventTimezone)
}
