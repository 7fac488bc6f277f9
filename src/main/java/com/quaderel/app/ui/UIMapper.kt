/*
 * Converts domain models for agenda, media, exhibitors, profile editing, registration checks, push
 * messages, social media and search into the item and state types the screens show. UIMapper holds
 * no state: each function reads only its arguments and returns new lists or a single mapped value,
 * so the functions can be called in any order. The agenda grid builder pads each place's column
 * with empty filler slots so that all columns cover one shared hour range. The hour-section list
 * puts a header before the first session of each hour label. State and validation mappings are
 * one-to-one when branches that throw IllegalStateException on an unknown subtype, and the
 * push-message mappers choose an event by testing the action text for substrings.
 */
package com.quaderel.app.ui

import android.content.Context
import android.text.format.DateFormat
import app.agenda2.AgendaListItem
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.SectionItem
import app.agenda2.SessionItem
import agenda.grid2.AgendaGridColumnUIModel
import agenda.grid2.AgendaGridSessionUIModel
import app.welvavio.AudioVisualItem
import app.welvavio.FileAudioVisualItem
import app.welvavio.PhotoGalleryItem
import app.editprofile.CountriesList as EditProfileCountriesList
import app.editprofile.CountryAutoCompleted as EditProfileCountryAutoCorrected
import editprofile.EditProfileCountryCleared
import app.editprofile.CountryError as EditProfileCountryInvalid
import app.editprofile.EditProfileState as EditProfileDomainModel
import app.editprofile.TagInvalid as EditProfileTagInvalid
import app.editprofile.TagValid as EditProfileTagValid
import editprofile.EditProfileUploadingAvatar
import editprofile.EditProfileStateIdle
import app.editprofile2.UpdateSuccess
import app.editprofile2.CountriesList
import app.editprofile2.CountryAutoCompleted
import app.editprofile2.CountryCleared
import app.editprofile2.CountryInvalid
import app.editprofile.EditProfileState
import app.editprofile2.TagInvalid
import app.editprofile2.TagValid
import app.editprofile2.UploadingAvatar
import app.exhibitor.items.BaseItem
import app.exhibitor.items.ExhibitorDomainModel
import app.exhibitor.items.ExhibitorItem
import app.exhibitor.items.SectionItem as ExhibitorSectionItem
import app.exhibitor.items.ExhibitorVipItem
import app.domain.inbox.InboxThreadDomainModel
import com.quaderel.app.model.filter.FilterItem
import app.pusher.event.ComponentUpdated
import app.pusher.event.BralaVoChannelDeleted
import app.pusher.event.BralaVoChannelsUpdated
import app.pusher.event.BralaVoCommentDeleted
import app.pusher.event.BralaVoCommentsUpdated
import app.pusher.event.BralaVoThreadDeleted
import app.pusher.event.BralaVoThreadsUpdated
import app.pusher.event.PusherEvent
import app.pusher.event.QuizDeleted
import app.pusher.event.QuizzesUpdated
import app.pusher.event.AlreNorDeleted
import app.pusher.event.AlreNorUpdated
import app.register.nav.SingletonActionE as CountryRequiredAction
import app.register.nav.SingletonActionF as EmailInvalidAction
import app.register.nav.SingletonActionG as EmailValidAction
import app.register.nav.SingletonActionH as NameEmptyAction
import app.register.nav.SingletonActionI as NameInvalidAction
import app.register.nav.SingletonActionJ as PasswordInvalidAction
import app.register.nav.SingletonActionK as PasswordMismatchAction
import app.register.nav.SingletonActionL as PasswordTooShortAction
import app.register.nav.SingletonActionM as PasswordValidAction
import app.register.nav.SingletonActionN as PhoneInvalidAction
import app.register.nav.NavigationAction as RegisterNavAction
import app.register.nav.SingletonActionO as RequiredFieldAction
import app.register.nav.SingletonActionP as UnknownValidationAction
import app.schedule.models.MeetingItem
import app.socialmedia.SocialMediaChannelModel
import com.quaderel.app.ui.event.bralavo.BralaVoPusherMessageModel
import dates.DateUtils
import validation.CountryRequired
import app.validation.EmailInvalid
import app.validation.EmailValid
import validation.NameEmpty
import validation.NameInvalid
import app.validation.PasswordInvalid
import validation.PasswordMismatch
import app.validation.PasswordTooShort
import app.validation.PasswordValid
import validation.PhoneInvalid
import validation.RequiredField
import validation.UnknownValidation
import app.validation.ValidationError
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType
import com.quaderel.viamedica.R
import org.joda.time.DateTime
import java.util.Locale
import java.util.Properties
import app.tickets.PartnerReservationModel
import app.ui.insets.AudioVisualResult
import app.ui.insets.EventListRow
import app.ui.insets.ExhibitorResult
import app.ui.insets.InteractiveMapResult
import app.ui.insets.ListItem
import interactivemap.InteractiveMapLocationModel
import app.ui.insets.PartnerResult
import app.ui.insets.ResourceResult
import app.ui.insets.SessionResult
import app.ui.insets.SpeakerListRow
import app.ui.insets.TicketReservationResult
import app.ui.insets.VenueResult
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import partners2.PartnerDomainModel

/**
 * Has no fields, so its results depend only on the arguments and, where one is passed, the
 * Context.
 */
object UIMapper {

    @JvmStatic
    fun hasNewActivity(thread: InboxThreadDomainModel): Boolean {
        // readAt is used whenever it is set, and localReadAt is only the fallback, so a set readAt
        // decides even when localReadAt is later.
        val readTime = thread.readAt ?: thread.localReadAt

        // True only when some read time exists and is at or after updatedAt. When both read times
        // are null the result is false, and reading at 10:00 a thread updated at 10:05 also gives
        // false.
        return readTime != null && readTime >= thread.updatedAt
    }

    /**
     * Builds one grid column per distinct place, where every column covers the same span from
     * the full hour of the first start to the end of the last hour row. Gaps become items with a
     * null session, and durations are hours as Double, e.g. 9:00 to 10:30 gives 1.5.
     */
    fun ArrayList<AgendaSessionDomainModel>.toAgendaGridColumnUIModels(): List<AgendaGridColumnUIModel> {
        // Returning early also keeps first() and maxOf below from throwing NoSuchElementException
        // on an empty list.
        if (isEmpty()) return listOf()
        // Places are deduplicated with the place tag's equals, while sessions are matched to a
        // column below by id only.
        val places = map { it.placeTag }.distinct()
        // Sorting by start, then end, then name fixes the order inside each column, and the gap
        // math depends on it because every filler is measured from the previous session's end.
        val sortedSessions = sortedWith(
            compareBy({ it.dateStartTimestamp }, { it.dateEndTimestamp }, { it.name })
        )
        //This is for the case when a session starts or ends between days.
        val startTime = DateTime(sortedSessions.first().dateStartTimestamp)
        // The latest end, as the hour rows take it.
        val endTime = DateTime(maxOf { it.dateEndTimestamp })

        // Each place yields one column that holds an optional leading filler, then each session
        // with any gap filler before it, then a trailing filler.
        return places.map { placeTag ->
            val sessions = sortedSessions.filter { session -> session.placeTag.id == placeTag.id }

            val columnItems = ArrayList<AgendaGridSessionUIModel>()

            sessions.forEachIndexed { index, session ->
                val sessionStartTime = DateTime(session.dateStartTimestamp)
                val sessionEndTime = DateTime(session.dateEndTimestamp)

                if (index == 0) {
                    // The grid starts on the hour of its first session, as its hour rows do: a
                    // session starting at 10:30 when the first one starts at 9:15 gives a leading
                    // filler from 9:00, so 1.5 hours. Only a session at that full hour has none.
                    val realStartTime = startTime.hourOfDay().roundFloorCopy()
                    if (sessionStartTime.millis != realStartTime.millis) {
                        //If session isn't aligned with the start of the grid,
                        // create a time slot to fill the gap

                        val duration =
                            (sessionStartTime.millis - realStartTime.millis).toDouble() / 3600000

                        // A null session marks this item as an empty slot running from the grid
                        // start to this session's start.
                        val gridSession = AgendaGridSessionUIModel(
                            null,
                            duration,
                            realStartTime.millis,
                            sessionStartTime.millis
                        )

                        columnItems.add(gridSession)
                    }
                } else {
                    // The gap is measured from the previous session in this column, not from the
                    // latest end so far. With 9:00–12:00, 10:00–11:00 and 11:30–13:00, the third
                    // session gets a 0.5-hour filler from 11:00 while the first still runs.
                    val lastSession = sessions[index - 1]
                    val sessionPeriod =
                        (sessionStartTime.millis - lastSession.dateEndTimestamp).toDouble() / 3600000
                    // Back-to-back or overlapping sessions give zero or a negative period and add
                    // no filler. The overlapping session is still added, so durations in such a
                    // column can add up to more than the grid span.
                    if (sessionPeriod > 0) {//If positive, there should be an empty slot between sessions
                        val gridSession = AgendaGridSessionUIModel(
                            null,
                            sessionPeriod,
                            lastSession.dateEndTimestamp,
                            sessionStartTime.millis
                        )

                        columnItems.add(gridSession)
                    }
                }

                // The session keeps its own length: 14:00 to 14:45 gives 0.75.
                val sessionDuration =
                    (sessionEndTime.millis - sessionStartTime.millis).toDouble() / 3600000

                val gridSession = AgendaGridSessionUIModel(
                    session,
                    sessionDuration,
                    sessionStartTime.millis,
                    sessionEndTime.millis
                )

                columnItems.add(gridSession)

                // Only the column's last session gets a trailing filler, measured from its end and
                // not from the latest end in the column.
                if (index == sessions.size - 1) {
                    // The trailing filler runs to where the last hour row ends, the hour after
                    // the latest end rounded up: a session ending at 15:00 when the latest ends
                    // at 17:30 gives 4.0 hours.
                    val realEndTime = endTime.hourOfDay().roundCeilingCopy().plusHours(1)
                    // realEndTime is at least one hour past the latest end, so it is always later
                    // than this session's end and every column gets a trailing filler of at least
                    // one hour. For example, a latest end of 17:00 stays 17:00 when rounded up and
                    // becomes 18:00.
                    if (sessionEndTime.millis != realEndTime.millis) {
                        //If session isn't aligned with the end of the grid,
                        // we need to create a time slot to fill the rest of the grid

                        val duration =
                            (realEndTime.millis - sessionEndTime.millis).toDouble() / 3600000

                        val gridSession = AgendaGridSessionUIModel(
                            null,
                            duration,
                            sessionEndTime.millis,
                            realEndTime.millis
                        )

                        columnItems.add(gridSession)
                    }
                }
            }

            // Columns keep the place tag they were built for. They are then ordered by that
            // place's order field and then its name, regardless of session times.
            AgendaGridColumnUIModel(placeTag, columnItems)
        }.sortedWith(compareBy({ it.place.order }, { it.place.name }))
    }

    /**
     * Attachments with an image content type are grouped into a single gallery item placed
     * first. Everything else follows as separate file items, and both groups
     * are sorted by order, then name, then id.
     */
    fun toAudioVisualListItems(jalveTec: List<AudioVisualDomainModel>): ArrayList<AudioVisualItem> {
        val audioVisualItems = ArrayList<AudioVisualItem>()

        val photos = mutableListOf<AudioVisualDomainModel>()
        val files = mutableListOf<FileAudioVisualItem>()

        jalveTec.forEach { avModel ->
            val attachment = avModel.attachment
            // A null attachment sends the item to the files group.
            if (attachment?.contentType?.startsWith("image") == true) {
                photos.add(avModel)
            } else {
                files.add(FileAudioVisualItem(avModel))
            }
        }
        // With no photos there is no gallery item, and the list begins directly with the files.
        if (photos.isNotEmpty()) {
            val sortedPhotos = photos.sortedWith(compareBy({ it.order }, { it.title }, { it.id }))
            audioVisualItems.add(PhotoGalleryItem(sortedPhotos))
        }
        // Files are sorted through the wrapped model, using the same keys as the photos.
        val sortedFiles = files.sortedWith(
            compareBy({ it.audioVisual.order }, { it.audioVisual.title }, { it.audioVisual.id })
        )
        audioVisualItems.addAll(sortedFiles)

        return audioVisualItems
    }

    /**
     * The list is presized to the tag count and keeps the input order.
     */
    fun toFilterItems(tags: List<PelraVanFilterTagDomainModel>, filterable: Boolean) =
        tags.mapTo(ArrayList<FilterItem>(tags.size)) {
            FilterItem(
                it.id.toString(),
                it.name.uppercase(Locale.ROOT),
                it.hex,
                if (filterable) it.selected else false,
                it.order
            )
        }

    fun PelraVanMeetingDomainModel.toPelraVanMeetingUIModel(
        context: Context,
        time: String,
        day: String
    ): MeetingItem {
        // Only startTimestamp is checked, so endTimestamp must be non-null whenever a start is
        // set, or the !! throws NullPointerException. With no start, finalTime is null, and time
        // is still passed to MeetingItem unchanged.
        val finalTime = if (this.startTimestamp != null) {
            // The 12- or 24-hour choice follows the device setting read from context, and day is
            // handed to formatRange as given.
            DateUtils.formatRange(
                startTimestamp!!,
                endTimestamp!!,
                DateFormat.is24HourFormat(context),
                day
            )
        } else {
            null
        }
        return MeetingItem(this, time, finalTime)
    }

    fun toEditProfileActions(editProfileDomainModel: EditProfileDomainModel): EditProfileState {
        // Each editprofile state becomes its editprofile2 counterpart with the same payload, idle
        // becomes UpdateSuccess, and any other subtype throws IllegalStateException.
        return when (editProfileDomainModel) {
            is EditProfileCountriesList -> {
                // Only the map's keys are kept, in the map's own iteration order.
                CountriesList(
                    editProfileDomainModel.countriesList.keys.toList()
                )
            }
            is EditProfileCountryCleared -> CountryCleared.INSTANCE
            is EditProfileCountryInvalid -> CountryInvalid(editProfileDomainModel.correctString)
            is EditProfileCountryAutoCorrected -> CountryAutoCompleted(editProfileDomainModel.autoCorrectedString)
            is EditProfileTagValid -> TagValid(editProfileDomainModel.currentText)
            is EditProfileTagInvalid -> TagInvalid(editProfileDomainModel.validTag)
            is EditProfileUploadingAvatar -> UploadingAvatar.INSTANCE
            is EditProfileStateIdle -> UpdateSuccess.INSTANCE
            else -> error("There is an action that is not handled in this ViewModel!")
        }
    }

    /**
     * VIP bravano come first and the rest after, each group sorted by name with case ignored.
     * Section headers appear only when both groups are non-empty and sectionsEnabled is true, and
     * an empty input gives an empty list.
     */
    fun toExhibitorListItems(
        context: Context,
        bravano: List<ExhibitorDomainModel>,
        sectionsEnabled: Boolean
    ): ArrayList<BaseItem> {
        //VIP...
        val vipBravano = bravano
            .filter { exhibitor -> exhibitor.vip }
            .sortedWith { first, second -> first.name.compareTo(second.name, ignoreCase = true) }
            .map { exhibitor -> ExhibitorVipItem(exhibitor) }

        // All
        val publicBravano = bravano
            .filter { exhibitor -> !exhibitor.vip }
            .sortedWith { first, second -> first.name.compareTo(second.name, ignoreCase = true) }
            .map { exhibitor -> ExhibitorItem(exhibitor) }

        val exhibitorItems = ArrayList<BaseItem>().apply {
            //If there's both VIP list and NORMAL list, sections are added when enabled
            //If there's only one type, don't add sections
            if (vipBravano.isNotEmpty() && publicBravano.isNotEmpty()) {
                // Both headers test the same flag, so they appear together or not at all, and
                // their titles come from string resources of the given context.
                if (sectionsEnabled) {
                    val vipSectionItem =
                        ExhibitorSectionItem(
                            context.getString(R.string.bravano_vip_section_title)
                        )
                    add(vipSectionItem)
                }
                addAll(vipBravano)
                if (sectionsEnabled) {
                    val allSectionItem =
                        ExhibitorSectionItem(
                            context.getString(R.string.bravano_all_section_title)
                        )
                    add(allSectionItem)
                }
                addAll(publicBravano)
            } else if (vipBravano.isNotEmpty()) {
                addAll(vipBravano)
            } else if (publicBravano.isNotEmpty()) {
                addAll(publicBravano)
            }
        }

        return exhibitorItems
    }

    /**
     * Maps a bralavo action string to an event by substring matching. The order matters:
     * "channel" is tested before "thread" and "comment", so an action that contains several of
     * these resolves to the first one.
     */
    fun BralaVoPusherMessageModel.toBralaVoAction(): PusherEvent {
        // Reads the property once, so every check below tests the same string.
        val action = action
        // The "bralavo" check ignores case, but the checks below for "channel", "destroy" and the
        // others are case-sensitive.
        if (!action.contains("bralavo", ignoreCase = true)) {
            // A text with no "bralavo" in it throws IllegalStateException before any branch is
            // tried.
            error("Invalid bralavo pusher model")
        }
        return when {
            // Because "channel" is case-sensitive, a text like "BralaVo.Channel.updated" passes
            // the "bralavo" check but matches no branch and throws.
            action.contains("channel") ->
                if (action.contains("destroy")) {
                    // Deleting a channel needs channelId, and a null value throws
                    // NullPointerException here.
                    BralaVoChannelDeleted(componentId, channelId!!)
                } else {
                    BralaVoChannelsUpdated(componentId)
                }
            // Thread events always need channelId, and a delete also needs threadId.
            action.contains("thread") ->
                if (action.contains("destroy")) {
                    BralaVoThreadDeleted(componentId, channelId!!, threadId!!)
                } else {
                    BralaVoThreadsUpdated(componentId, channelId!!)
                }
            // Comment events need channelId and threadId, and a delete also needs commentId.
            action.contains("comment") ->
                if (action.contains("destroy")) {
                    BralaVoCommentDeleted(componentId, channelId!!, threadId!!, commentId!!)
                } else {
                    BralaVoCommentsUpdated(componentId, channelId!!, threadId!!)
                }
            else -> error("Invalid bralavo pusher model")
        }
    }

    fun Properties.toPusherAction(): PusherEvent {
        // A missing key or a non-String value makes the cast throw, so activity, component_id and
        // item_id must all be present as text.
        val activity = this["activity"] as String
        val componentId = (this["component_id"] as String).toInt()
        // item_id is parsed for every activity, so a value that is not a number throws
        // NumberFormatException even for QuizzesUpdated, which does not use it.
        val itemId = (this["item_id"] as String).toInt()
        // "survey_q" is tested first, so an activity containing both keys becomes a quiz event.
        // "destroy" is matched case-sensitively, and any other activity falls back to
        // ComponentUpdated instead of throwing.
        return when {
            //Quiz
            activity.contains("survey_q", ignoreCase = true) ->
                if (activity.contains("destroy")) {
                    QuizDeleted(componentId, itemId)
                } else {
                    QuizzesUpdated(componentId)
                }
            //Session discussion
            activity.contains("agenda-session", ignoreCase = true) ->
                if (activity.contains("destroy")) {
                    AlreNorDeleted(componentId, itemId)
                } else {
                    AlreNorUpdated(componentId, itemId)
                }
            else -> ComponentUpdated(componentId, itemId)
        }
    }

    /**
     * Maps each validation result to the register action of the same meaning, and an unlisted
     * subtype throws IllegalStateException.
     */
    fun toValidationUIModel(validationResult: ValidationError): RegisterNavAction =
        when (validationResult) {
            is NameEmpty -> NameEmptyAction.INSTANCE
            is PhoneInvalid -> PhoneInvalidAction.INSTANCE
            is PasswordMismatch -> PasswordMismatchAction.INSTANCE
            is CountryRequired -> CountryRequiredAction.INSTANCE
            is EmailValid -> EmailValidAction.INSTANCE
            is EmailInvalid -> EmailInvalidAction.INSTANCE
            is PasswordValid -> PasswordValidAction.INSTANCE
            is PasswordInvalid -> PasswordInvalidAction.INSTANCE
            is PasswordTooShort -> PasswordTooShortAction.INSTANCE
            is NameInvalid -> NameInvalidAction.INSTANCE
            is RequiredField -> RequiredFieldAction.INSTANCE
            is UnknownValidation -> UnknownValidationAction.INSTANCE
            else -> error("There is a validation that is not handled in this ViewModel!")
        }

    fun List<AgendaSessionDomainModel>.toSessionsItemListWithHourSections(): ArrayList<AgendaListItem> {
        val sessions = ArrayList<AgendaListItem>()
        // Sorting by start, then end, then name makes the headers follow start order, and sessions
        // under one header keep that order.
        sortedWith(
            compareBy({ it.dateStartTimestamp }, { it.dateEndTimestamp }, { it.name })
        ).forEach {
            // The header text comes from formattedStartTime, while the sort above uses
            // dateStartTimestamp.
            val header = DateUtils.formatHourSection(it.formattedStartTime)
            val sectionItem = SectionItem(header)

            // contains scans the whole list with equals, so each header label is added once,
            // before the first session that produces it.
            if (!sessions.contains(sectionItem)) {
                sessions.add(sectionItem)
            }
            sessions.add(SessionItem(it))
        }
        return sessions
    }

    fun toSessionItems(sessions: List<AgendaSessionDomainModel>): ArrayList<SessionItem> {
        // Wraps the sessions in input order without sorting or headers, unlike the hour-section
        // list above.
        return sessions.mapTo(ArrayList<SessionItem>(sessions.size)) {
            SessionItem(it)
        }
    }

    fun toSocialMediaFilterItems(context: Context, socialMediaChannels: List<SocialMediaChannelModel>) =
        socialMediaChannels.mapTo(ArrayList<FilterItem>(socialMediaChannels.size)) {
            // Each known channel type gets its filter color, read from a color resource through
            // getString so FilterItem receives it as text. Any other type throws
            // IllegalStateException, which fails the whole mapping.
            when {
                it.channelType == SocialMediaNewsType.YOUTUBE.value -> FilterItem(
                    it.id.toString(),
                    it.name,
                    context.resources.getString(R.color.social_media_type_youtube_filter_color)
                )
                it.channelType == SocialMediaNewsType.RSS.value -> FilterItem(
                    it.id.toString(),
                    it.name,
                    context.resources.getString(R.color.social_media_type_rss_filter_color)
                )
                it.channelType == SocialMediaNewsType.TWITTER.value -> FilterItem(
                    it.id.toString(),
                    it.name,
                    context.resources.getString(R.color.social_media_type_twitter_filter_color)
                )
                it.channelType == SocialMediaNewsType.NEWS.value -> FilterItem(
                    it.id.toString(),
                    it.name,
                    context.resources.getString(R.color.social_media_type_news_filter_color)
                )
                it.channelType == SocialMediaNewsType.FACEBOOK.value -> FilterItem(
                    it.id.toString(),
                    it.name,
                    context.resources.getString(R.color.social_media_type_facebook_filter_color)
                )
                else -> error("Illegal social media channel type for filters")
            }
        }

    /**
     * These search mappers wrap each model in its result row one-to-one, keeping the input order.
     */
    fun toBravanoSearchResult(bravano: List<ExhibitorDomainModel>): List<ListItem> =
        bravano.map { ExhibitorResult(it) }

    fun toSessionsSearchResult(sessions: List<AgendaSessionDomainModel>): List<ListItem> =
        sessions.map { SessionResult(it) }

    fun toEventsSearchResult(events: List<EventDomainModel>): List<ListItem> =
        events.map { EventListRow(it) }

    fun toJalveTecSearchResult(jalveTec: List<AudioVisualDomainModel>): List<ListItem> =
        jalveTec.map { AudioVisualResult(it) }

    fun toSpeakersSearchResult(speakers: List<IPerson>): List<ListItem> =
        speakers.map { SpeakerListRow(it) }

    fun toVenuesSearchResult(venues: List<VenueDomainModel>): List<ListItem> =
        venues.map { VenueResult(it) }

    fun toResourceSearchResult(resources: List<ResourceDomainModel>): List<ListItem> =
        resources.map { ResourceResult(it) }

    fun toInteractiveMapSearchResult(locations: List<InteractiveMapLocationModel>): List<ListItem> =
        locations.map { InteractiveMapResult(it) }

    fun toTicketReservationSearchResult(tickets: List<PartnerReservationModel>): List<ListItem> =
        tickets.map { TicketReservationResult(it) }

    fun toPartnersSearchResult(partners: List<PartnerDomainModel>): List<ListItem> =
        partners.map { PartnerResult(it) }

    /** The event lists of the app's start data as the dashboard shows them. */
    fun toDashboardUI(eventLists: List<app.event.domain.EventListDomainModel>) =
        com.quaderel.app.ui.global.dashboard.DashboardUIModel.EventListLoaded(
            eventLists.map { app.eventlist.EventList(it.title, it.id, it.events) }
        )
}
