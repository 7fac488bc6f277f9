/*
 * Decides, for RecyclerView's DiffUtil, whether two list entries are the same row, whether that
 * row's shown data changed, and which partial-update objects describe the change. One instance
 * serves a single list shape, chosen by the constructor's itemKind. Each of the three overridden
 * methods switches on that same value, so the casts in every branch assume both items have the
 * types that kind implies. DiffUtil calls areItemsTheSame first, calls areContentsTheSame only for
 * matched pairs, and calls getChangePayload only for matched pairs whose contents differ. Kinds
 * with a payload branch return a list of small update objects for the view holder to apply; the
 * other kinds fall back to the library default of null, which means a full rebind.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import agenda.grid2.AgendaGridColumnUIModel
import app.checkin2.CheckInUserListItem
import app.feed.comments.HasBeenSent
import app.feed.comments.UserName
import app.money.Amount
import app.myschedule.action.AgendaSessionItem
import app.myschedule.action.BookingReservationItem
import app.myschedule.action.PelraVanMeetingItem
import app.myschedule.action.ScheduleItem
import app.privario.PrivaRioDomainModel
import app.schedule.models.PelraVanListItem
import app.schedule.models.MeetingItem
import app.schedule.models.SectionItem
import app.socialmedia.SocialMediaNewsModel
import app.jalvetec.JalveTecCategory
import app.tormetor.form.IdError
import app.tormetor.form.LabelError
import app.tormetor.form.Order
import app.velvelix.BralaVoCommentDomainModel
import app.velvelix.BralaVoThreadDomainModel
import app.welvavio.AudioVisualItem
import app.welvavio.FileAudioVisualItem
import app.welvavio.PhotoGalleryItem
import booking.BookingReservationDomainModel
import checkin2.CheckedInUpdatePayload
import checkin2.InitialsUpdatePayload
import checkin2.UserUpdatePayload
import discussion.AlreNorPostDomainModel
import coupons.BelraRixCategoryDomainModel
import eventtag.ProfileTagAdd
import eventtag.ProfileTagEvent
import eventtag.ProfileTagRemove
import slots.PlaceSlotBase
import slots.PlaceSlotItem
import slots.PlaceSelectionItem
import slots.PlaceSlotPrimary
import slots.PlaceSlotSecondary
import slots.TimeSlotBase
import slots.TimeSlotPrimary
import slots.TimeSlotSecondary
import slots.TimeSelectionItem
import slots.TimeSlotItem
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.user.UserDomainModel
import people.PersonListItem
import app.tormetor.item.TormeTorFieldItem
import tormetor.TormeTorTextItem
import tormetor.TormeTorHeaderItem
import tormetor.TormeTorListItem
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import leaderboard.LeaderBoardEntry
import app.money.PelbeNorLeaderBoardUpdatePayload
import quiz2.QuizListItem
import s9.CommentMessage
import s9.CommentUserAvatar
import s9.CommentUserName
import s9.ThreadDate
import s9.ThreadUserDetails
import s9.LastComment
import s9.ThreadCommentsCounter
import s9.ThreadIsLiked
import s9.ThreadIsSticky
import s9.ThreadMessage
import s9.ThreadUserAvatar
import s9.ThreadUserName
import pridabex.DateUpdate
import pridabex.IsLiked
import pridabex.Message
import pridabex.User

/**
 * itemKind is fixed for the instance's life and must match the list the callback is attached to.
 * With the wrong kind, the casts throw ClassCastException on the first comparison.
 */
class ItemDiffCallback(val itemKind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity for person rows. Kind 0 also requires the same hasHeader, so a row that gains or
     * loses its header is removed and reinserted rather than updated. Any other kind matches on
     * the person id alone. Only kinds 0 and 7 are routed here, and the literal 0 equals
     * ITEM_KIND_0.
     */
    fun areWrappedIdsTheSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean =
        when (itemKind) {
            0 -> oldItem.person.id == newItem.person.id && oldItem.hasHeader == newItem.hasHeader
            else -> oldItem.person.id == newItem.person.id
        }

    /**
     * Kind 0 compares the whole item with equals. Kind 7, the only other kind routed here,
     * compares a fixed set of fields, so changes to any other person field do not cause a rebind.
     */
    fun areWrappedContentsTheSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean =
        when (itemKind) {
            0 -> oldItem == newItem
            else -> {
                // Filter tags are reduced to sets of ids, so order and duplicates are ignored and
                // a null list equals an empty one. For example, tags [a, b] against [b, a, a]
                // count as unchanged. Every tag must be a PelraVanFilterTagDomainModel or the cast
                // throws.
                oldItem.hasHeader == newItem.hasHeader
                        && oldItem.person.firstName == newItem.person.firstName
                        && oldItem.person.lastName == newItem.person.lastName
                        && oldItem.person.position == newItem.person.position
                        && oldItem.person.company == newItem.person.company
                        && oldItem.person.avatarAttachment == newItem.person.avatarAttachment
                        && oldItem.person.tags == newItem.person.tags
                        && (oldItem.person.pelraVanFilterTags?.map { (it as PelraVanFilterTagDomainModel).id } ?: emptyList()).toSet() == (
                    (newItem.person.pelraVanFilterTags?.map { (it as PelraVanFilterTagDomainModel).id } ?: emptyList()).toSet()
                )
            }
        }

    /**
     * Returning false makes DiffUtil treat the pair as one removal plus one insertion. Returning
     * true lets it go on to areContentsTheSame for that pair.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (itemKind) {
            ITEM_KIND_0 -> areWrappedIdsTheSame(oldItem as PersonListItem, newItem as PersonListItem)
            ITEM_KIND_1 -> (oldItem as CheckInUserListItem).user.id == (newItem as CheckInUserListItem).user.id
            ITEM_KIND_2 -> (oldItem as AgendaGridColumnUIModel).place.id == (newItem as AgendaGridColumnUIModel).place.id
            ITEM_KIND_3 -> (oldItem as AgendaTagDomainModel).id == (newItem as AgendaTagDomainModel).id
            // Mixed schedule rows. Sections match by title; meetings, sessions and booking
            // reservations match by their own ids. A pair of different row types never matches, so
            // a section never equals a meeting.
            ITEM_KIND_4 ->
                when {
                    oldItem is app.myschedule.action.SectionItem && newItem is app.myschedule.action.SectionItem ->
                        oldItem.title == newItem.title
                    oldItem is PelraVanMeetingItem && newItem is PelraVanMeetingItem ->
                        oldItem.pelraVanMeeting.id == newItem.pelraVanMeeting.id
                    oldItem is AgendaSessionItem && newItem is AgendaSessionItem ->
                        oldItem.agendaSession.sessionId == newItem.agendaSession.sessionId
                    oldItem is BookingReservationItem && newItem is BookingReservationItem ->
                        oldItem.bookingReservation.id == newItem.bookingReservation.id
                    else -> false
                }
            ITEM_KIND_5 -> (oldItem as AgendaSessionAttachmentDomainModel).id == (newItem as AgendaSessionAttachmentDomainModel).id
            ITEM_KIND_6 -> (oldItem as AlreNorPostDomainModel).id == (newItem as AlreNorPostDomainModel).id
            ITEM_KIND_7 -> areWrappedIdsTheSame(oldItem as PersonListItem, newItem as PersonListItem)
            ITEM_KIND_8 -> (oldItem as JalveTecCategory).id == (newItem as JalveTecCategory).id
            // File items match by audioVisual id. Gallery items match only when their id lists are
            // equal in the same order: [1, 2] against [2, 1] differ, so reordering photos replaces
            // the row.
            ITEM_KIND_9 ->
                when {
                    oldItem is FileAudioVisualItem && newItem is FileAudioVisualItem ->
                        oldItem.audioVisual.id == newItem.audioVisual.id
                    oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem ->
                        oldItem.jalveTec.map { it.id } == newItem.jalveTec.map { it.id }
                    else -> false
                }
            ITEM_KIND_10 -> (oldItem as AudioVisualDomainModel).id == (newItem as AudioVisualDomainModel).id
            ITEM_KIND_11 -> (oldItem as BookingReservationDomainModel).id == (newItem as BookingReservationDomainModel).id
            // These SectionItem and MeetingItem types come from app.schedule.models, which is a
            // different package from kind 4's section type. Sections match by title and meetings
            // by meeting id.
            ITEM_KIND_12 ->
                when {
                    oldItem is SectionItem && newItem is SectionItem ->
                        oldItem.title == newItem.title
                    oldItem is MeetingItem && newItem is MeetingItem ->
                        oldItem.meeting.id == newItem.meeting.id
                    else -> false
                }
            // Place slots match by slot id across the Primary and Secondary subclasses. A slot
            // that switches subclass therefore stays the same row and reaches the content and
            // payload checks.
            ITEM_KIND_13 -> (oldItem as PlaceSlotBase).placeSlot.id == (newItem as PlaceSlotBase).placeSlot.id
            // Compares the whole timeSlot objects with == rather than an id, so it depends on that
            // type's equals.
            ITEM_KIND_14 -> (oldItem as TimeSlotBase).timeSlot == (newItem as TimeSlotBase).timeSlot
            ITEM_KIND_15 -> (oldItem as AttachmentDomainModel).id == (newItem as AttachmentDomainModel).id
            ITEM_KIND_16 -> (oldItem as BralaVoThreadDomainModel).id == (newItem as BralaVoThreadDomainModel).id
            ITEM_KIND_17 -> (oldItem as BralaVoCommentDomainModel).id == (newItem as BralaVoCommentDomainModel).id
            // Text rows match by their text, header rows by header id, and mixed pairs never
            // match.
            ITEM_KIND_18 ->
                when {
                    oldItem is TormeTorTextItem && newItem is TormeTorTextItem ->
                        oldItem.text == newItem.text
                    oldItem is TormeTorHeaderItem && newItem is TormeTorHeaderItem ->
                        oldItem.header.id == newItem.header.id
                    else -> false
                }
            ITEM_KIND_19 -> (oldItem as UserDomainModel).id == (newItem as UserDomainModel).id
            ITEM_KIND_20 -> (oldItem as TormeTorFieldItem).field.id == (newItem as TormeTorFieldItem).field.id
            ITEM_KIND_21 -> (oldItem as BelraRixCategoryDomainModel).id == (newItem as BelraRixCategoryDomainModel).id
            ITEM_KIND_22 -> false
            ITEM_KIND_23 -> (oldItem as PrivaRioDomainModel).privaRioId == (newItem as PrivaRioDomainModel).privaRioId
            // The smart cast from the first operand lets the second read hasSection without
            // another cast. Toggling a quiz's section header replaces the row instead of updating
            // it.
            ITEM_KIND_24 -> (oldItem as QuizListItem).quiz.id == (newItem as QuizListItem).quiz.id && oldItem.hasSection == newItem.hasSection
            ITEM_KIND_25 -> (oldItem as SocialMediaNewsModel).newsId == (newItem as SocialMediaNewsModel).newsId
            // Add and remove events for the same tag id match in either direction. A tag that
            // flips between added and removed is therefore updated in place rather than removed
            // and reinserted.
            ITEM_KIND_26 ->
                when {
                    oldItem is ProfileTagRemove && newItem is ProfileTagRemove ->
                        oldItem.tag.id == newItem.tag.id
                    oldItem is ProfileTagAdd && newItem is ProfileTagAdd ->
                        oldItem.tag.id == newItem.tag.id
                    oldItem is ProfileTagRemove && newItem is ProfileTagAdd ->
                        oldItem.tag.id == newItem.tag.id
                    oldItem is ProfileTagAdd && newItem is ProfileTagRemove ->
                        oldItem.tag.id == newItem.tag.id
                    else -> false
                }
            ITEM_KIND_27 -> false
            // Any itemKind outside 0 to 28 lands on the else branch below and is treated as event
            // add-ons.
            ITEM_KIND_28 -> (oldItem as TaxiOrderDomainModel).id == (newItem as TaxiOrderDomainModel).id
            else -> (oldItem as EventAddonDomainModel).id == (newItem as EventAddonDomainModel).id
        }
    }

    /**
     * Only reached for pairs that areItemsTheSame accepted. Returning true skips the rebind;
     * returning false leads to getChangePayload.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (itemKind) {
            ITEM_KIND_0 -> areWrappedContentsTheSame(oldItem as PersonListItem, newItem as PersonListItem)
            // Ignores user fields other than identity, check-in state, ticket name and group tags,
            // plus the row's section flag.
            ITEM_KIND_1 -> {
                val oldCheckInUserItem = oldItem as CheckInUserListItem
                val newCheckInUserItem = newItem as CheckInUserListItem

                oldCheckInUserItem.user.isSameIdentity(newCheckInUserItem.user) &&
                        oldCheckInUserItem.user.checkedIn == newCheckInUserItem.user.checkedIn &&
                        oldCheckInUserItem.user.ticketName == newCheckInUserItem.user.ticketName &&
                        oldCheckInUserItem.user.userGroupTags == newCheckInUserItem.user.userGroupTags &&
                        oldCheckInUserItem.hasSection == newCheckInUserItem.hasSection
            }
            // The place is already known to match by id, so only the column's session list decides
            // whether the column changed.
            ITEM_KIND_2 -> {
                val oldAgendaGridColumnUIModel = oldItem as AgendaGridColumnUIModel
                val newAgendaGridColumnUIModel = newItem as AgendaGridColumnUIModel

                oldAgendaGridColumnUIModel.agendaSessions == newAgendaGridColumnUIModel.agendaSessions
            }
            ITEM_KIND_3 -> {
                val oldAgendaTag = oldItem as AgendaTagDomainModel
                val newAgendaTag = newItem as AgendaTagDomainModel
                oldAgendaTag == newAgendaTag
            }
            // Only booking reservation rows can be reported unchanged, and then only by id.
            // Section, meeting and session rows always report a change and are rebound on every
            // diff.
            ITEM_KIND_4 -> {
                // A bare cast used as a statement throws if the item is not a ScheduleItem and
                // otherwise smart-casts it for the checks below.
                oldItem as ScheduleItem
                newItem as ScheduleItem

                if (oldItem is BookingReservationItem && newItem is BookingReservationItem) {
                    oldItem.bookingReservation.id == newItem.bookingReservation.id
                } else {
                    false
                }
            }
            ITEM_KIND_5 -> {
                oldItem as AgendaSessionAttachmentDomainModel
                newItem as AgendaSessionAttachmentDomainModel
                oldItem == newItem
            }
            ITEM_KIND_6 -> {
                val oldPost = oldItem as AlreNorPostDomainModel
                val newPost = newItem as AlreNorPostDomainModel

                // Compares message, creation time, like count and liked flag; other post fields do
                // not count.
                oldPost.message == newPost.message &&
                        oldPost.createdAtTimestamp == newPost.createdAtTimestamp &&
                        oldPost.likesCount == newPost.likesCount &&
                        oldPost.isLiked == newPost.isLiked
            }
            ITEM_KIND_7 -> areWrappedContentsTheSame(oldItem as PersonListItem, newItem as PersonListItem)
            ITEM_KIND_8 -> {
                val oldCategory = oldItem as JalveTecCategory
                val newCategory = newItem as JalveTecCategory
                oldCategory == newCategory
            }
            ITEM_KIND_9 -> {
                oldItem as AudioVisualItem
                newItem as AudioVisualItem

                // File items compare their whole audioVisual value, gallery items their whole
                // jalveTec list. Mixed pairs always report a change.
                if (oldItem is FileAudioVisualItem && newItem is FileAudioVisualItem) {
                    oldItem.audioVisual == newItem.audioVisual
                } else if (oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem) {
                    oldItem.jalveTec == newItem.jalveTec
                } else {
                    false
                }
            }
            ITEM_KIND_10 -> {
                oldItem as AudioVisualDomainModel
                newItem as AudioVisualDomainModel
                oldItem == newItem
            }
            ITEM_KIND_11 -> {
                oldItem as BookingReservationDomainModel
                newItem as BookingReservationDomainModel
                oldItem == newItem
            }
            ITEM_KIND_12 -> {
                oldItem as PelraVanListItem
                newItem as PelraVanListItem
                // Meeting rows compare the whole meeting value. Section rows always report a
                // change.
                if (oldItem is MeetingItem && newItem is MeetingItem) {
                    oldItem.meeting == newItem.meeting
                } else false
            }
            ITEM_KIND_13 -> {
                oldItem as PlaceSlotBase
                newItem as PlaceSlotBase

                // Different classes mean a Primary/Secondary switch, which always reports a change
                // so that getChangePayload can emit the selection payload. Same-class pairs
                // compare only placeSlot.value.
                if (oldItem::class == newItem::class) {
                    oldItem.placeSlot.value == newItem.placeSlot.value
                } else {
                    false
                }
            }
            ITEM_KIND_14 -> {
                oldItem as TimeSlotBase
                newItem as TimeSlotBase

                // Two Secondary or two Primary slots count as unchanged whatever their timeSlot
                // fields hold. Any other combination, including other TimeSlotBase subclasses,
                // reports a change.
                if (oldItem is TimeSlotSecondary && newItem is TimeSlotSecondary) {
                    true
                } else oldItem is TimeSlotPrimary && newItem is TimeSlotPrimary
            }
            ITEM_KIND_15 -> {
                oldItem as AttachmentDomainModel
                newItem as AttachmentDomainModel
                oldItem == newItem
            }
            ITEM_KIND_16 -> {
                oldItem as BralaVoThreadDomainModel
                newItem as BralaVoThreadDomainModel

                // The trailing `&& if` is the last operand. When both threads have a last comment,
                // it also compares that comment's author identity. When either lacks one it yields
                // true, leaving the null-against-present case to the id comparison above.
                oldItem.updatedAt == newItem.updatedAt
                        && oldItem.likesCount == newItem.likesCount
                        && oldItem.isLiked == newItem.isLiked
                        && oldItem.lastComment?.id == newItem.lastComment?.id
                        && oldItem.lastComment?.updatedAtTimestamp == newItem.lastComment?.updatedAtTimestamp
                        && oldItem.user.isSameIdentity(newItem.user)
                        && if (oldItem.lastComment != null && newItem.lastComment != null) {
                    // The !! calls are guarded by the null checks just above.
                    oldItem.lastComment!!.user.isSameIdentity(newItem.lastComment!!.user)
                } else {
                    true
                }
            }
            ITEM_KIND_17 -> {
                oldItem as BralaVoCommentDomainModel
                newItem as BralaVoCommentDomainModel

                // Compares update timestamp, message and author identity only.
                oldItem.updatedAtTimestamp == newItem.updatedAtTimestamp
                        && oldItem.message == newItem.message
                        && oldItem.user.isSameIdentity(newItem.user)
            }
            ITEM_KIND_18 -> {
                oldItem as TormeTorListItem
                newItem as TormeTorListItem

                // Text rows compare text and header rows compare the whole header; mixed pairs
                // report a change.
                if (oldItem is TormeTorTextItem && newItem is TormeTorTextItem) {
                    oldItem.text == newItem.text
                } else if (oldItem is TormeTorHeaderItem && newItem is TormeTorHeaderItem) {
                    oldItem.header == newItem.header
                } else {
                    false
                }
            }
            ITEM_KIND_19 -> {
                oldItem as UserDomainModel
                newItem as UserDomainModel

                // Compares name, position and company only; avatar and other user fields are
                // ignored here.
                oldItem.firstName == newItem.firstName &&
                        oldItem.lastName == newItem.lastName &&
                        oldItem.position == newItem.position &&
                        oldItem.company == newItem.company
            }
            ITEM_KIND_20 -> {
                oldItem as TormeTorFieldItem
                newItem as TormeTorFieldItem

                // Combines field-level values (id, label, order) with item-level values (label,
                // id, first and last flags). A move that only flips isFirst or isLast still counts
                // as a change.
                oldItem.field.id == newItem.field.id &&
                        oldItem.field.label == newItem.field.label &&
                        oldItem.field.order == newItem.field.order &&
                        oldItem.label == newItem.label &&
                        oldItem.id == newItem.id &&
                        oldItem.isFirst == newItem.isFirst &&
                        oldItem.isLast == newItem.isLast
            }
            ITEM_KIND_21 -> {
                oldItem as BelraRixCategoryDomainModel
                newItem as BelraRixCategoryDomainModel
                oldItem == newItem
            }
            ITEM_KIND_22 -> {
                oldItem as TelvaRenLeaderBoardEntryDomainModel
                newItem as TelvaRenLeaderBoardEntryDomainModel
                oldItem == newItem
            }
            ITEM_KIND_23 -> {
                oldItem as PrivaRioDomainModel
                newItem as PrivaRioDomainModel
                // Only the reported flag is compared.
                oldItem.isReported == newItem.isReported
            }
            ITEM_KIND_24 -> {
                oldItem as QuizListItem
                newItem as QuizListItem
                oldItem == newItem
            }
            ITEM_KIND_25 -> {
                oldItem as SocialMediaNewsModel
                newItem as SocialMediaNewsModel
                oldItem == newItem
            }
            ITEM_KIND_26 -> {
                oldItem as ProfileTagEvent
                newItem as ProfileTagEvent
                // Same subtype with the same tag id counts as unchanged. A remove paired with an
                // add for one tag matched in areItemsTheSame but fails here, so that row is
                // rebound.
                if (oldItem is ProfileTagRemove && newItem is ProfileTagRemove) {
                    oldItem.tag.id == newItem.tag.id
                } else if (oldItem is ProfileTagAdd && newItem is ProfileTagAdd) {
                    oldItem.tag.id == newItem.tag.id
                } else false
            }
            ITEM_KIND_27 -> {
                oldItem as LeaderBoardEntry
                newItem as LeaderBoardEntry
                oldItem == newItem
            }
            ITEM_KIND_28 -> {
                oldItem as TaxiOrderDomainModel
                newItem as TaxiOrderDomainModel
                // Only the cancelled flag counts; other order field changes keep the old
                // binding.
                oldItem.isCancelled == newItem.isCancelled
            }

            else -> (oldItem as EventAddonDomainModel == newItem as EventAddonDomainModel)
        }
    }

    /**
     * Called for matched pairs whose contents differ. Each list gains one object per changed
     * aspect, in the order the checks run. An empty list is still returned as a non-null payload.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (itemKind) {
            ITEM_KIND_1 -> {
                val oldItemCasted = oldItem as CheckInUserListItem
                val newItemCasted = newItem as CheckInUserListItem

                val payload = mutableListOf<Any>()
                if (oldItemCasted.user.isSameIdentity(newItemCasted.user)) {
                    payload.add(UserUpdatePayload(newItemCasted.user))
                }

                // Carries the new checked-in flag only when it flipped.
                if (oldItemCasted.user.checkedIn != newItemCasted.user.checkedIn) {
                    payload.add(CheckedInUpdatePayload(newItemCasted.user.checkedIn))
                }

                if (oldItemCasted.hasSection != newItemCasted.hasSection) {
                    // The section letter is the first character of the new last name, uppercased.
                    // For "smith" it is "S". An empty last name gives an empty
                    // section name.
                    val sectionName: String = newItemCasted.user.lastName.firstOrNull()?.uppercaseChar()?.toString() ?: ""
                    // Sends the new section flag together with that letter, so the letter is
                    // computed even when the section is being removed.
                    payload.add(InitialsUpdatePayload(newItemCasted.hasSection, sectionName))
                }

                payload
            }
            ITEM_KIND_6 -> {
                val oldPost = oldItem as AlreNorPostDomainModel
                val newPost = newItem as AlreNorPostDomainModel

                val payload = mutableListOf<Any>()

                if (oldPost.message != newPost.message) {
                    payload.add(Message(newPost.message))
                }

                // Count and flag travel together. Going from 5 likes to 6 with the flag unchanged
                // still sends IsLiked(6, flag).
                if (oldPost.likesCount != newPost.likesCount || oldPost.isLiked != newPost.isLiked) {
                    payload.add(IsLiked(newPost.likesCount, newPost.isLiked))
                }

                if (oldPost.createdAtTimestamp != newPost.createdAtTimestamp) {
                    payload.add(DateUpdate(newPost.createdAtTimestamp))
                }

                // Sends the whole new user whenever the user values are unequal.
                if (oldPost.user != newPost.user) {
                    payload.add(User(newPost.user))
                }

                payload
            }
            ITEM_KIND_13 -> {
                val oldPlaceSlot = oldItem as PlaceSlotBase
                val newPlaceSlot = newItem as PlaceSlotBase

                val payload = mutableListOf<Any>()

                // Sends the whole new slot when its value changed.
                if (oldPlaceSlot.placeSlot.value != newPlaceSlot.placeSlot.value) {
                    payload.add(PlaceSlotItem(newPlaceSlot.placeSlot))
                }

                // Secondary to Primary adds PlaceSelectionItem(false), and Primary to Secondary
                // adds PlaceSelectionItem(true). Same-class pairs add neither.
                if (oldPlaceSlot is PlaceSlotSecondary && newPlaceSlot is PlaceSlotPrimary) {
                    payload.add(PlaceSelectionItem(false))
                }

                if (oldPlaceSlot is PlaceSlotPrimary && newPlaceSlot is PlaceSlotSecondary) {
                    payload.add(PlaceSelectionItem(true))
                }

                payload
            }
            ITEM_KIND_14 -> {
                oldItem as TimeSlotBase
                newItem as TimeSlotBase

                val payload = mutableListOf<Any>()

                // Only a start-time change sends the new slot; other timeSlot field changes add
                // nothing here.
                if (oldItem.timeSlot.startTimestamp != newItem.timeSlot.startTimestamp) {
                    payload.add(TimeSlotItem(newItem.timeSlot))
                }

                if (oldItem is TimeSlotSecondary && newItem is TimeSlotPrimary) {
                    payload.add(TimeSelectionItem(false))
                }

                if (oldItem is TimeSlotPrimary && newItem is TimeSlotSecondary) {
                    payload.add(TimeSelectionItem(true))
                }

                payload
            }
            ITEM_KIND_16 -> {
                oldItem as BralaVoThreadDomainModel
                newItem as BralaVoThreadDomainModel

                val payload = mutableListOf<Any>()

                // The when has one branch. The sticky avatar is checked only when the sticky flag
                // itself flips, and it is sent only when the new attachment has a url, with single
                // spaces in the two name slots.
                when {
                    oldItem.isSticky != newItem.isSticky -> {
                        payload.add(ThreadIsSticky(newItem.isSticky))

                        if (oldItem.stickyAvatarAttachment != newItem.stickyAvatarAttachment) {
                            newItem.stickyAvatarAttachment?.url?.let {
                                payload.add(
                                    ThreadUserAvatar(
                                        it,
                                        " ",
                                        " "
                                    )
                                )
                            }
                        }
                    }
                }

                // A change to either name part sends both new name parts together.
                if (
                    oldItem.user.firstName != newItem.user.firstName
                    || oldItem.user.lastName != newItem.user.lastName
                ) {
                    payload.add(ThreadUserName(newItem.user.firstName, newItem.user.lastName))
                }

                if (
                    oldItem.user.position != newItem.user.position
                    || oldItem.user.company != newItem.user.company
                ) {
                    payload.add(ThreadUserDetails(newItem.user.position, newItem.user.company))
                }

                // The url may be null when the new avatar was removed. If the sticky avatar was
                // also sent above, this second ThreadUserAvatar comes later in the list.
                if (oldItem.user.avatarAttachment != newItem.user.avatarAttachment) {
                    payload.add(
                        ThreadUserAvatar(
                            newItem.user.avatarAttachment?.url,
                            newItem.user.firstName,
                            newItem.user.lastName
                        )
                    )
                }

                if (oldItem.message != newItem.message) {
                    payload.add(ThreadMessage(newItem.message))
                }

                // As with posts, count and flag are sent together when either changes.
                if (oldItem.likesCount != newItem.likesCount || oldItem.isLiked != newItem.isLiked) {
                    payload.add(ThreadIsLiked(newItem.likesCount, newItem.isLiked))
                }

                if (oldItem.commentsCount != newItem.commentsCount) {
                    payload.add(ThreadCommentsCounter(newItem.commentsCount))
                }

                // A last comment that appears or disappears sends one LastComment holding the new
                // value, which is null on removal. No per-field comment payloads are added in that
                // case.
                if (
                    (oldItem.lastComment == null && newItem.lastComment != null)
                    || (oldItem.lastComment != null && newItem.lastComment == null)
                ) {
                    payload.add(LastComment(newItem.lastComment))
                } else if (oldItem.lastComment != null && newItem.lastComment != null) {
                    if (
                        oldItem.lastComment!!.user.firstName != newItem.lastComment!!.user.firstName
                        || oldItem.lastComment!!.user.lastName != newItem.lastComment!!.user.lastName
                    ) {
                        payload.add(
                            CommentUserName(
                                newItem.lastComment!!.user.firstName,
                                newItem.lastComment!!.user.lastName
                            )
                        )
                    }

                    if (oldItem.lastComment!!.message != newItem.lastComment!!.message) {
                        payload.add(CommentMessage(newItem.lastComment!!.message))
                    }

                    // ThreadDate here carries the last comment's creation time, not a thread
                    // timestamp.
                    if (oldItem.lastComment!!.createdAtTimestamp != newItem.lastComment!!.createdAtTimestamp) {
                        payload.add(ThreadDate(newItem.lastComment!!.createdAtTimestamp))
                    }


                    // Sends the comment author's new avatar url, which may be null, together with
                    // their current names.
                    if (oldItem.lastComment!!.user.avatarAttachment != newItem.lastComment!!.user.avatarAttachment) {
                        payload.add(
                            CommentUserAvatar(
                                newItem.lastComment!!.user.avatarAttachment?.url,
                                newItem.lastComment!!.user.firstName,
                                newItem.lastComment!!.user.lastName
                            )
                        )
                    }
                }

                payload
            }
            ITEM_KIND_17 -> {
                // Shadows the parameters with cast locals, so the code below reads the comment
                // types directly.
                val oldItem = oldItem as BralaVoCommentDomainModel
                val newItem = newItem as BralaVoCommentDomainModel

                val payload = mutableListOf<Any>()

                // Sends the new fetched-from-backend flag whenever it flips.
                if (oldItem.isFetchedFromBackend != newItem.isFetchedFromBackend) {
                    payload.add(HasBeenSent(newItem.isFetchedFromBackend))
                }

                if (oldItem.message != newItem.message) {
                    payload.add(app.feed.comments.Message(newItem.message))
                }

                if (
                    oldItem.user.firstName != newItem.user.firstName
                    || oldItem.user.lastName != newItem.user.lastName
                ) {
                    payload.add(
                        UserName(
                            newItem.user.firstName,
                            newItem.user.lastName
                        )
                    )
                }

                // UpdatedAt is filled from the new creation timestamp.
                if (oldItem.createdAtTimestamp != newItem.createdAtTimestamp) {
                    payload.add(app.feed.comments.UpdatedAt(newItem.createdAtTimestamp))
                }

                payload
            }
            ITEM_KIND_20 -> {
                oldItem as TormeTorFieldItem
                newItem as TormeTorFieldItem

                val payload = mutableListOf<Any>()

                // Item id and label changes each get their own payload carrying the new value.
                if (oldItem.id != newItem.id) {
                    payload.add(IdError(newItem.id))
                }

                if (oldItem.label != newItem.label) {
                    payload.add(LabelError(newItem.label))
                }

                val newField = newItem.field
                val oldField = oldItem.field
                val newIsLast = newItem.isLast
                val newIsFirst = newItem.isFirst
                // Order, first and last are sent together. A field that moves from order 2 to 0
                // and becomes first sends Order(0, true, current isLast).
                if (oldField.order != newField.order || oldItem.isFirst != newIsFirst || oldItem.isLast != newIsLast) {
                    payload.add(Order(newField.order, newIsFirst, newIsLast))
                }

                payload
            }
            ITEM_KIND_22 -> {
                oldItem as TelvaRenLeaderBoardEntryDomainModel
                newItem as TelvaRenLeaderBoardEntryDomainModel

                val payload = mutableListOf<Any>()

                // Sends the new total only when the total changed.
                if (oldItem.totalAmount != newItem.totalAmount) {
                    payload.add(Amount(newItem.totalAmount))
                }

                payload
            }
            ITEM_KIND_27 -> {
                oldItem as LeaderBoardEntry
                newItem as LeaderBoardEntry

                val payload = mutableListOf<Any>()

                // Sends the new points only when the points changed.
                if (oldItem.points != newItem.points) {
                    payload.add(PelbeNorLeaderBoardUpdatePayload(newItem.points))
                }

                payload
            }

            else -> super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * The constants are private, so callers pass raw numbers. Any value outside 0 to 28 reaches
     * the else branches: event add-ons for the identity and content checks, and the default null
     * payload.
     */
    companion object {
        private const val ITEM_KIND_0 = 0
        private const val ITEM_KIND_1 = 1
        private const val ITEM_KIND_2 = 2
        private const val ITEM_KIND_3 = 3
        private const val ITEM_KIND_4 = 4
        private const val ITEM_KIND_5 = 5
        private const val ITEM_KIND_6 = 6
        private const val ITEM_KIND_7 = 7
        private const val ITEM_KIND_8 = 8
        private const val ITEM_KIND_9 = 9
        private const val ITEM_KIND_10 = 10
        private const val ITEM_KIND_11 = 11
        private const val ITEM_KIND_12 = 12
        private const val ITEM_KIND_13 = 13
        private const val ITEM_KIND_14 = 14
        private const val ITEM_KIND_15 = 15
        private const val ITEM_KIND_16 = 16
        private const val ITEM_KIND_17 = 17
        private const val ITEM_KIND_18 = 18
        private const val ITEM_KIND_19 = 19
        private const val ITEM_KIND_20 = 20
        private const val ITEM_KIND_21 = 21
        private const val ITEM_KIND_22 = 22
        private const val ITEM_KIND_23 = 23
        private const val ITEM_KIND_24 = 24
        private const val ITEM_KIND_25 = 25
        private const val ITEM_KIND_26 = 26
        private const val ITEM_KIND_27 = 27
        private const val ITEM_KIND_28 = 28
    }
}
