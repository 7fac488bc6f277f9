/*
 * Connects the app to the MeetingApi REST service. Every public method turns its parameters into
 * arguments or a request body and calls one MeetingApi endpoint per invocation. It returns that
 * endpoint's RxJava Single, most often with a mapper chained through the private mapped helper, so
 * subscribers receive storage or domain models instead of raw responses. The class holds no state
 * beyond the injected service and the constant PAGE_SIZE, so its calls need no particular order.
 * Lists are paged by a cursor the caller passes (a last id or a timestamp), with either PAGE_SIZE
 * or a limit from the caller's body, and a few methods hand back the service's Single unmapped.
 */
package com.quaderel.data.rest

import app.booking.requests.CancelBookingReservationDomainBody
import app.pelravan.JoinPelraVanVideoCallDomainBody
import app.booking.requests.CreateBookingReservationDomainBody
import app.booking.requests.LoadBookingReservationsDomainBody
import app.checkin2.CheckInSearchBody
import app.checkin2.CheckInTicketReservationBody
import couponbody.RedeemCouponBody
import scancouponbody.CouponBody
import treasurehuntbody.TreasureHuntBody
import app.checkin2.CheckInTicketReservationWithAgendaBody
import app.checkin2.CheckInUserBody
import app.checkin2.CheckInUserSearchBody
import app.checkin2.CheckInUserWithEventBody
import app.checkin2.CheckOutAgendaSessionTicketDomainBody
import app.checkin2.CheckOutEventTicketDomainBody
import app.checkin2.LoadCheckInUsersDomainBody
import app.domain.attendees.LoadAttendeesFromAgendaSessionBody
import app.domain.body.LoadFormsDomainBody
import app.domain.body.SubmitFormDomainBody
import app.domain.attendees.LoadAttendeesFromComponentBody
import app.domain.attendees.LoadAttendeesFromEventBody
import app.domain.attendees.SearchAttendeesBody
import app.domain.attendees.SearchComponentAttendeesBody
import app.event.domain.SearchForEventsDomainBody
import domain.friends.SearchFriendsDomainBody
import app.domain.resources.LoadResourcesDomainBody
import app.event.domain.EventIdDomainBody
import app.event.domain.ValidateAccessCodeDomainBody
import app.exhibitor.SetExhibitorSoldOutStatusBody
import app.network.api.MeetingApi
import app.pelravan.AcceptPelraVanMeetingDomainBody
import app.pelravan.CreatePelraVanMeetingDomainBody
import app.pelravan.DeletePelraVanMeetingDomainBody
import app.pelravan.GetPelraVanFreeRideSuggestionsDomainBody
import app.pelravan.GetPelraVanMeetingSemiRideSuggestionDomainBody
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
import app.pelravan.LoadPelraVanMeetingsDomainBody
import app.pelravan.RejectPelraVanMeetingDomainBody
import app.pelravan.ReschedulePelraVanMeetingDomainBody
import app.quiz.GetQuizResultDomainBody
import app.rest.repositories.RestDomainRepository
import app.syveno.LoadPelraVanFiltersInput
import app.syveno.SavePelraVanFiltersInput
import app.tormetor.DeleteLeadDomainBody
import bannerbodies.LoadBannersDomainBody
import app.tormetor.DeleteTormeTorFormDomainBody
import app.tormetor.EditLeadDomainBody
import app.tormetor.ExportLeadScansDomainBody
import app.tormetor.LoadLeadScansDomainBody
import app.tormetor.LoadTormeTorFormsDomainBody
import app.tormetor.SaveLeadDomainBody
import app.tormetor.SaveTormeTorFormDomainBody
import app.tormetor.UpdateTormeTorFormDomainBody
import app.tormetor.UpdateDefaultTormeTorFormDomainBody
import cn.CancelTaxiRequest
import cn.LatLonRequest
import cn.TaxiDestinationsRequest
import cn.TaxiOrdersRequest
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import com.quaderel.data.rest.model.admin.body.CheckOutUserRequestBody
import com.quaderel.data.rest.model.booking.CreateBookingReservationRequestBody
import com.quaderel.data.rest.model.forms.SubmitFormRequestBody
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.notification.PatchNotificationsIsReadRequestBody
import com.quaderel.data.rest.model.moderator.ExhibitorSoldOutStatusRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.SavePelraVanFiltersRequestBody
import com.quaderel.data.rest.model.quiz.QuizResponseRequestBody
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.tormetor.EditLeadRequestBody
import com.quaderel.data.rest.model.tormetor.SaveLeadRequestBody
import com.quaderel.data.rest.model.tormetor.TormeTorFormRequestBody
import com.quaderel.data.rest.model.tormetor.GetEventUserRequestBody
import com.quaderel.domain.user.body.GetEventUserDomainBody
import params.CommonComponentListBody
import params.CommonFilterTagListBody
import domain.friends.GetPaginatedUsersDomainBody
import domain.friends.UpdateMyFriendsDomainBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityRequestBody
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import coupon.ExhibitorCouponCategoriesBody
import eventcomponents.EventComponentDomainBody
import dj.LoadMyRatingDomainBody
import domain.attachment.AttachmentIdDomainBody
import app.agenda.tickets.BuyAgendaSessionTicketDomainBody
import app.agenda.tickets.DeleteAgendaSessionTicketDomainBody
import app.session.requests.DeleteAgendaSessionQuestionDomainBody
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.agenda.SendDiscussionQuestionBody
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingRequestBody
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody
import app.agenda.rating.AgendaSessionRatingResponseDomainModel
import dates.DateUtils
import event.tags.domain.LoadEventUserTagsDomainBody
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import jalvetec.usecases.LoadJalveTecDomainBody
import mapparams.InteractiveMapLoadParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import photoboothdomain.AddPhotoDomainBody
import photoboothdomain.DeletePhotoDomainBody
import photoboothdomain.PrivaRioConfig
import photoboothdomain.ReportPhotoDomainBody
import photoboothdomain.UpdatePhotoIsLikedStatusDomainBody
import kn.UnavailabilityDomainBody
import userparams.LoadSpecificFieldsParam
import userparams.UpdateUserParam
import venues.GetVenuesDomainBody
import videocall.JoinVideoCallRequest
import app.leaderboard.LeaderboardRequestBody
import vk.BravanoLoadParams

/**
 * The app's calls to the REST API (MeetingApi): each method sends one request and maps its answer
 * with the mapping step written for it in this package, into the models the storages and use
 * cases keep.
 */
class RestApiManager(private val restService: MeetingApi) : RestDataRepository, RestDomainRepository {

    /**
     * The response goes to LeaveFromEventFunction; as with every mapped call here, the Single ends
     * with an error instead of a value if the mapper throws or, under RxJava 2, returns null.
     */
    fun leaveEvent(eventId: Int) = restService.leaveEvent(eventId).mapped(LeaveFromEventFunction)

    /**
     * The event id and the code are sent as separate arguments; joinEvent and requestJoinEvent
     * share AttendEventResult, so all three give subscribers the same result type.
     */
    fun validateAccessCode(body: ValidateAccessCodeDomainBody) =
        restService.checkAccessCode(body.eventId, body.accessCode).mapped(AttendEventResult)

    /**
     * EventDaysMapper is constructed with the request body before the call, so it has the
     * requested event id at hand when it maps the response.
     */
    fun attendeeDays(body: EventIdDomainBody) =
        restService.getAgendaSessionDays(body.eventId).mapped(EventDaysMapper(body))

    /**
     * Uses plain map rather than mapped, with the same effect; speakerComponentIds is never sent
     * to the server, only handed to GetAgendaSessionsMapper.
     */
    fun getAgendaSessions(eventId: Int, componentId: Int, speakerComponentIds: List<Int>) =
        restService.getAgendaSessions(eventId, componentId).map(GetAgendaSessionsMapper(speakerComponentIds))

    /**
     * The bytes go as one multipart part named file, with file name image.jpg and type image/jpeg
     * whatever their real format; the answer is converted by toAttachmentDomainModel, called with
     * RestModelMapper put in scope as receiver by with.
     */
    fun uploadAttachment(bytes: ByteArray) = restService.uploadAttachment(
        MultipartBody.Part.createFormData("file", "image.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
    ).mapped { with(RestModelMapper) { it.toAttachmentDomainModel() } }

    /**
     * A thread is removed through the deleteBralaVoPost endpoint, which needs event, component,
     * channel and thread ids together; DeleteBralaVoThreadResult maps the answer.
     */
    fun deleteBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int) =
        restService.deleteBralaVoPost(eventId, componentId, channelId, threadId).mapped(DeleteBralaVoThreadResult)

    /**
     * Chooses the like or the unlike endpoint from isLiked and returns its Single without a
     * mapper, so callers see the raw response; the return type is whatever Kotlin infers as common
     * to both branches.
     */
    fun updateBralaVoThreadLikeStatus(eventId: Int, componentId: Int, channelId: Int, threadId: Int, isLiked: Boolean) =
        if (isLiked) {
            restService.likeBralaVoThread(eventId, componentId, channelId, threadId)
        } else {
            restService.unlikeBralaVoThread(eventId, componentId, channelId, threadId)
        }

    /**
     * Uses the same id chain as thread deletion plus the comment id; DeleteBralaVoCommentResult
     * maps the answer.
     */
    fun deleteBralaVoComment(eventId: Int, componentId: Int, channelId: Int, threadId: Int, commentId: Int) =
        restService.deleteBralaVoComment(eventId, componentId, channelId, threadId, commentId).mapped(DeleteBralaVoCommentResult)

    /**
     * Archiving, unarchiving, markInboxThreadAsRead and submitSessionRatings all map with
     * ArchiveInboxThreadResult, so those four share one result type.
     */
    fun archiveInboxThread(threadId: Int) = restService.archiveInboxThread(threadId).mapped(ArchiveInboxThreadResult)

    fun unarchiveInboxThread(threadId: Int) = restService.unarchiveInboxThread(threadId).mapped(ArchiveInboxThreadResult)

    fun deleteNotification(notificationId: Int) = restService.deleteNotification(notificationId).mapped(DeleteNotificationMapper)

    /**
     * The reservation is identified by event, component, booking session and reservation id
     * together, each sent as its own argument.
     */
    fun cancelBookingReservation(body: CancelBookingReservationDomainBody) =
        restService.cancelBookingOrder(body.eventId, body.componentId, body.bookingSessionId, body.bookingReservationId)
            .mapped(CancelBookingReservationResult)

    fun deleteMeeting(body: DeletePelraVanMeetingDomainBody) =
        restService.deletePelraVanMeeting(body.eventId, body.componentId, body.meetingId).mapped(DeleteMeetingMapper)

    /**
     * Mappers written with parentheses, such as EventBadgeConfigMapper(), are constructed anew on
     * each call; names passed without them, such as DeleteMeetingMapper, are used as existing
     * values.
     */
    fun getEventBadgeConfig(body: EventIdDomainBody) =
        restService.getEventBadgeConfig(body.eventId).mapped(EventBadgeConfigMapper())

    fun getSocialMediaChannels(eventId: Int, componentId: Int) =
        restService.getSocialMediaChannels(eventId, componentId).mapped(RestApiManagerGetSocialMediaChannels1())

    /**
     * GetBralaVoChannelsMapper is built with the component id, which is passed both to the request
     * and to the mapper.
     */
    fun getBralaVoChannels(eventId: Int, componentId: Int) =
        restService.getBralaVoChannels(eventId, componentId).mapped(GetBralaVoChannelsMapper(componentId))

    /**
     * Two map steps run in order: VisibleComponentsFilter is applied to the raw response first,
     * and ComponentsToDbMapper only receives the filter's output.
     */
    fun getEventComponents(eventId: Int) =
        restService.getComponents(eventId).map(VisibleComponentsFilter).mapped(ComponentsToDbMapper())

    fun getQuizzes(eventId: Int, componentId: Int) = restService.getSurveyQuizzes(eventId, componentId).mapped(RestApiManagerGetQuizzes1())

    fun deleteAttachment(body: AttachmentIdDomainBody) =
        restService.deleteAttachment(body.attachmentId).mapped(DeleteAttachmentResult)

    fun deleteLead(body: DeleteLeadDomainBody) = restService.deleteTormeTor(body.eventId, body.componentId, body.leadId).mapped(DeleteLeadResult)

    fun deleteTormeTorForm(body: DeleteTormeTorFormDomainBody) =
        restService.deleteTormeTorForm(body.eventId, body.componentId, body.leadFormId).mapped(DeleteTormeTorFormMapper)

    fun getResources(body: LoadResourcesDomainBody) =
        restService.getResourcesCategories(body.eventId, body.resourcesComponentId).mapped(RestApiManagerGetResources1())

    /**
     * No arguments are sent; InitializeFunction maps the init data.
     */
    fun initialize() = restService.getInitData().mapped(InitializeFunction())

    fun myEvents() = restService.getMyEvents().mapped(GetMyEventsMapper())

    /**
     * getEvent and getDomainEvent call the same endpoint and differ only in the mapper:
     * EventDbMapper here, DomainEventMapper there.
     */
    fun getEvent(eventId: Int) = restService.getEvent(eventId).mapped(EventDbMapper())

    fun getDomainEvent(eventId: Int) = restService.getEvent(eventId).mapped(DomainEventMapper())

    fun getModeratorAccesses(body: EventIdDomainBody) =
        restService.getModeratorAccesses(body.eventId).mapped(GetModeratorAccessesMapper())

    /**
     * The endpoint answers with one ExhibitorResponse; the lambda wraps it in a one-element list
     * because GetBravanoMapper takes a list, the same mapper getBravano applies to its whole
     * response.
     */
    fun setExhibitorSoldOutStatus(body: SetExhibitorSoldOutStatusBody) =
        restService.setExhibitorSoldOutStatus(body.eventId, body.exhibitorId, ExhibitorSoldOutStatusRequestBody(body.soldOutStatus))
            .mapped(GetBravanoMapper().let { mapper -> { exhibitor: com.quaderel.data.rest.model.bravano.ExhibitorResponse -> mapper(listOf(exhibitor)) } })

    /**
     * The time zone and event days are not sent; they go only to GetUnavailabilityMapper, which
     * sendUnavailability also builds, so loading and saving map alike.
     */
    fun getUnavailability(body: EventIdDomainBody, eventTimeZone: String, eventDays: List<EventDayDB>) =
        restService.getUnavailabilities(body.eventId).mapped(GetUnavailabilityMapper(body, eventTimeZone, eventDays))

    /**
     * CurrentUserMapper also maps the answer of updateCurrentlyLoggedInUser, so reading and
     * updating the current user give the same type.
     */
    fun getCurrentUser() = restService.getCurrentUser().mapped(CurrentUserMapper())

    fun getUserById(userId: String) = restService.getUserById(userId).mapped(GetUserByIdMapper())

    fun getUserTickets() = restService.getCurrentUserTickets().mapped(GetUserTicketsFunction())

    fun getUserCoupons() = restService.getCurrentUserCoupons().mapped(GetUserCouponsMapper())

    /**
     * Pages by lastAttendeeId with the fixed PAGE_SIZE, while the agenda-session and component
     * variants below take their limit from body.limit.
     */
    fun getAttendeesFromEvent(body: LoadAttendeesFromEventBody) =
        restService.getEventUsers(body.eventId, PAGE_SIZE, body.lastAttendeeId).mapped(GetAttendeesFromEventMapper)

    fun getAttendeesFromAgendaSession(body: LoadAttendeesFromAgendaSessionBody) =
        restService.getAgendaSessionAttendees(body.eventId, body.agendaSessionId, body.limit, body.lastAttendeeId)
            .mapped(GetAttendeesFromAgendaSessionMapper)

    /**
     * Besides the limit and the lastAttendeeId cursor, the body's filter tag ids are sent as a
     * list of Int.
     */
    fun getAttendeesFromComponent(body: LoadAttendeesFromComponentBody) =
        restService.getUsersWithAccess(body.eventId, body.componentId, body.limit, body.lastAttendeeId, body.filterTagIds as List<Int>)
            .mapped(GetAttendeesFromComponentMapper)

    /**
     * The event, agenda-session, friend and component searches all map with
     * RestApiManagerSearchAttendeesFromAgendaSession, whatever its name, so all four yield one
     * result type.
     */
    fun searchAttendeesFromEvent(body: SearchAttendeesBody) =
        restService.searchEventUsers(body.eventId, body.searchQuery, body.limit, body.maxId)
            .mapped(RestApiManagerSearchAttendeesFromAgendaSession())

    /**
     * sessionId is forced with !!, so a body without a session id throws NullPointerException as
     * soon as this method is called, before any Single is built.
     */
    fun searchAttendeesFromAgendaSession(body: SearchAttendeesBody) =
        restService.searchAgendaSessionAttendees(body.eventId, body.sessionId!!, body.searchQuery, body.limit, body.maxId)
            .mapped(RestApiManagerSearchAttendeesFromAgendaSession())

    fun getSpeakers(eventId: Int, componentId: Int) = restService.getSpeakers(eventId, componentId).mapped(GetSpeakersMapper())

    fun getPartners(eventId: Int, componentId: Int) =
        restService.getPartnerCategories(eventId, componentId).mapped(RestApiManagerGetPartners1())

    fun getBravano(params: BravanoLoadParams) = restService.getBravano(params.eventId, params.componentId).mapped(GetBravanoMapper())

    fun getVenues(body: GetVenuesDomainBody) = restService.getVenues(body.eventId, body.venuesComponentId).mapped(GetVenuesFunction())

    fun getJalveTec(body: LoadJalveTecDomainBody) =
        restService.getJalveTecCategories(body.eventId, body.componentId).mapped(GetJalveTecMapper)

    /**
     * The timestamp is the cursor for the next posts and is sent after PAGE_SIZE.
     */
    fun getSocialMediaNews(eventId: Int, componentId: Int, timestamp: Long?) =
        restService.getSocialMediaPosts(eventId, componentId, PAGE_SIZE, timestamp).mapped(GetSocialMediaNewsMapper())

    /**
     * Thread pages use createdAtTimestamp and getUpdatedBralaVoThreads uses updatedAtTimestamp; in
     * both the timestamp comes before PAGE_SIZE, the opposite of getSocialMediaNews, and both
     * mappers are built with the channel id.
     */
    fun getBralaVoThreadsPage(eventId: Int, componentId: Int, channelId: Int, createdAtTimestamp: Long?) =
        restService.getBralaVoThreads(eventId, componentId, channelId, createdAtTimestamp, PAGE_SIZE).mapped(GetBralaVoThreadsMapper(channelId))

    fun getUpdatedBralaVoThreads(eventId: Int, componentId: Int, channelId: Int, updatedAtTimestamp: Long?) =
        restService.getBralaVoThreadUpdates(eventId, componentId, channelId, updatedAtTimestamp, PAGE_SIZE)
            .mapped(GetUpdatedBralaVoThreadsMapper(channelId))

    /**
     * Fetches one thread by its full id chain; its mapper is built with the channel id like the
     * paged lists.
     */
    fun getBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int) =
        restService.getBralaVoThread(eventId, componentId, channelId, threadId).mapped(GetBralaVoThreadMapper(channelId))

    /**
     * attachmentId is nullable and passed through as given, together with the message text.
     */
    fun postBralaVoThread(eventId: Int, componentId: Int, channelId: Int, attachmentId: Int?, message: String) =
        restService.createBralaVoThread(eventId, componentId, channelId, attachmentId, message).mapped(RestApiManagerPostBralaVoThread(channelId))

    fun editBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int, attachmentId: Int?, message: String) =
        restService.updateBralaVoThread(eventId, componentId, channelId, threadId, attachmentId, message).mapped(EditBralaVoThreadMapper(channelId))

    /**
     * Comments follow the thread scheme: createdAtTimestamp here, updatedAtTimestamp in
     * getUpdatedBralaVoComments, the timestamp before PAGE_SIZE, and mappers built with threadId.
     */
    fun getBralaVoCommentsPage(eventId: Int, componentId: Int, channelId: Int, threadId: Int, createdAtTimestamp: Long?) =
        restService.getBralaVoComments(eventId, componentId, channelId, threadId, createdAtTimestamp, PAGE_SIZE)
            .mapped(GetBralaVoCommentsMapper(threadId))

    fun getUpdatedBralaVoComments(eventId: Int, componentId: Int, channelId: Int, threadId: Int, updatedAtTimestamp: Long?) =
        restService.getBralaVoCommentUpdates(eventId, componentId, channelId, threadId, updatedAtTimestamp, PAGE_SIZE)
            .mapped(GetUpdatedBralaVoCommentsMapper(threadId))

    fun editBralaVoComment(eventId: Int, componentId: Int, channelId: Int, threadId: Int, commentId: Int, message: String) =
        restService.updateBralaVoComment(eventId, componentId, channelId, threadId, commentId, message).mapped(EditBralaVoCommentMapper(threadId))

    /**
     * New comments are mapped with EditBralaVoCommentMapper, the same mapper as
     * editBralaVoComment, so posting and editing return the same type.
     */
    fun postBralaVoComment(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String) =
        restService.postBralaVoComment(eventId, componentId, channelId, threadId, message).mapped(EditBralaVoCommentMapper(threadId))

    /**
     * Returns the service's Single without a mapper, so subscribers get MeetingApi's response type
     * for the given user ids directly.
     */
    fun checkInboxThreads(usersIds: List<String>) = restService.checkInboxThreads(usersIds)

    /**
     * Sends PAGE_SIZE and the lastThreadId cursor; the archived list below uses the same scheme
     * with its own mapper.
     */
    fun getInboxThreads(lastThreadId: Int?) = restService.getMyInboxThreads(PAGE_SIZE, lastThreadId).mapped(GetInboxThreadsMapper)

    fun getInboxArchivedThreads(lastThreadId: Int?) =
        restService.getArchivedInboxThreads(PAGE_SIZE, lastThreadId).mapped(GetInboxArchivedThreadsMapper)

    /**
     * Unlike the thread lists, the limit comes from the caller and may be null;
     * getInboxMessagesUpdate sends a null limit to the updates endpoint and shares
     * GetInboxMessagesMapper built with threadId.
     */
    fun getInboxMessages(threadId: Int, limit: Int?, lastMessageTimestamp: Long?) =
        restService.getInboxThreadMessages(threadId, limit, lastMessageTimestamp).mapped(GetInboxMessagesMapper(threadId))

    /**
     * The message and recipient ids travel in one CreateInboxThreadBody; getInboxThread uses
     * CreateInboxThreadMapper too, so created and fetched threads come back as the same type.
     */
    fun createInboxThread(message: String, recipientsIds: List<String>) =
        restService.createInboxThread(CreateInboxThreadBody(message, recipientsIds)).mapped(CreateInboxThreadMapper())

    /**
     * Sends PAGE_SIZE with the last timestamp the caller holds; getNotificationUpdates uses the
     * same mapper but sends a null limit and the first timestamp.
     */
    fun getNotifications(lastNotificationTimestamp: Long?) =
        restService.getNotifications(PAGE_SIZE, lastNotificationTimestamp).mapped(RestApiManagerGetNotifications1())

    fun loadBookingReservations(body: LoadBookingReservationsDomainBody) =
        restService.getBookingOrders(body.eventId, body.componentId).mapped(LoadBookingReservationsFunction())

    /**
     * Only bookingFilterId goes in the request body; the event, component and booking session ids
     * are separate arguments.
     */
    fun createBookingReservation(body: CreateBookingReservationDomainBody) =
        restService.createBookingReservation(body.eventId, body.componentId, body.bookingSessionId, CreateBookingReservationRequestBody(body.bookingFilterId))
            .mapped(CreateBookingReservationMapper())

    /**
     * Sessions come from getPelraVanMeetings, while getMeetings below reads
     * getPelraVanInvitations; each mapper is constructed with its request body.
     */
    fun getMeetingSessions(body: LoadPelraVanMeetingSessionsDomainBody) =
        restService.getPelraVanMeetings(body.eventId, body.componentId).mapped(GetMeetingSessionsMapper(body))

    fun getMeetings(body: LoadPelraVanMeetingsDomainBody) =
        restService.getPelraVanInvitations(body.eventId, body.componentId).mapped(GetMeetingsMapper(body))

    /**
     * The request body takes, in this order, the target user, start and end time, message, place
     * id, session id and custom place name; the domain body is also handed to CreateMeetingMapper.
     */
    fun createMeeting(body: CreatePelraVanMeetingDomainBody) = restService.createPelraVanMeeting(
        body.eventId, body.componentId,
        PelraVanCreateMeetingRequestBody(body.toUserId, body.timeStart, body.timeEnd, body.message, body.placeId, body.sessionId, body.customPlaceName)
    ).mapped(CreateMeetingMapper(body))

    /**
     * Accepting sends the chosen time, place id, session id and custom place name but no message,
     * and meetingId selects the meeting.
     */
    fun acceptMeeting(body: AcceptPelraVanMeetingDomainBody) = restService.acceptPelraVanMeeting(
        body.eventId, body.componentId, body.meetingId,
        PelraVanAcceptMeetingRequestBody(body.timeStart, body.timeEnd, body.placeId, body.sessionId, body.customPlaceName)
    ).mapped(AcceptMeetingMapper(body))

    /**
     * Sends the create fields except toUserId, with meetingId selecting the meeting; the body also
     * goes to the mapper.
     */
    fun rescheduleMeeting(body: ReschedulePelraVanMeetingDomainBody) = restService.reschedulePelraVanMeeting(
        body.eventId, body.componentId, body.meetingId,
        PelraVanRescheduleMeetingRequestBody(body.timeStart, body.timeEnd, body.message, body.placeId, body.sessionId, body.customPlaceName)
    ).mapped(RestApiManagerRescheduleMeeting(body))

    /**
     * Only ids are sent, through declinePelraVanMeeting; the body is handed to
     * RestApiManagerRejectMeeting.
     */
    fun rejectMeeting(body: RejectPelraVanMeetingDomainBody) =
        restService.declinePelraVanMeeting(body.eventId, body.componentId, body.meetingId).mapped(RestApiManagerRejectMeeting(body))

    fun loadPelraVanFilters(input: LoadPelraVanFiltersInput) =
        restService.getPelraVanFilters(input.eventId, input.componentId).mapped(LoadPelraVanFiltersFunction(input))

    /**
     * The input's responses are cast to a list of BMFilterResponse before they are wrapped in the
     * request body; the input also goes to the mapper.
     */
    fun savePelraVanFilters(input: SavePelraVanFiltersInput) =
        restService.savePelraVanFilters(input.eventId, input.componentId, SavePelraVanFiltersRequestBody(input.responses as List<com.quaderel.data.rest.model.pelravan.BMFilterResponse>))
            .mapped(RestApiManagerSavePelraVanFilters(input))

    fun loadLeadScans(body: LoadLeadScansDomainBody) =
        restService.getLeadScans(body.eventId, body.componentId).mapped(RestApiManagerLoadLeadScans())

    /** The component's leads as the server's CSV file, read as a stream. */
    fun exportLeadScans(body: ExportLeadScansDomainBody): Single<java.io.InputStream> =
        restService.exportLeadScansCsv(body.eventId, body.componentId).map { it.byteStream() }

    /**
     * The scanned user is identified by userUuid and userHash; the email, the phone number and the
     * responses, cast to a String-to-String map, complete the request.
     */
    fun saveLead(body: SaveLeadDomainBody) = restService.saveTormeTor(
        body.eventId, body.componentId,
        SaveLeadRequestBody(body.userUuid, body.userHash, body.email, body.phoneNumber, body.responses as Map<String, String>)
    ).mapped(RestApiManagerSaveLead())

    /**
     * Sends the same fields as saveLead minus uuid and hash, with the lead chosen by leadId.
     */
    fun editLead(body: EditLeadDomainBody) = restService.updateTormeTor(
        body.eventId, body.componentId, body.leadId,
        EditLeadRequestBody(body.email, body.phoneNumber, body.responses as Map<String, String>)
    ).mapped(EditLeadMapper)

    /**
     * RestApiManagerLoadTormeTorForms maps the answer here, in updateDefaultTormeTorForm after
     * wrapping, and in updateTormeTorForm.
     */
    fun loadTormeTorForms(body: LoadTormeTorFormsDomainBody) =
        restService.getTormeTorForms(body.eventId, body.componentId).mapped(RestApiManagerLoadTormeTorForms())

    /**
     * The endpoint answers with one form; listOf(it) wraps it so the list mapper of
     * loadTormeTorForms applies, giving subscribers the same type as that method.
     */
    fun updateDefaultTormeTorForm(body: UpdateDefaultTormeTorFormDomainBody) =
        restService.setDefaultTormeTorForm(body.eventId, body.componentId, body.leadFormId).map { listOf(it) }.mapped(RestApiManagerLoadTormeTorForms())

    /**
     * Checks in by the user uuid with the userHash in the body; checkOutEventTicketWithUuid
     * mirrors it with CheckOutUserRequestBody.
     */
    fun checkInEventTicketWithUuid(body: CheckInUserBody) =
        restService.checkInUserByUuid(body.eventId, body.userUUID, CheckInUserRequestBody(body.userHash)).mapped(CheckInEventTicketWithUuidMapper())

    fun checkOutEventTicketWithUuid(body: CheckOutEventTicketDomainBody) =
        restService.checkOutUser(body.eventId, body.userUUID, CheckOutUserRequestBody(body.userHash)).mapped(CheckOutEventTicketWithUuidMapper())

    /**
     * Reservation-token check-ins put the ticket reservation uuid in the body instead of a user
     * hash.
     */
    fun checkInAgendaSessionTicketWithReservationToken(body: CheckInTicketReservationWithAgendaBody) =
        restService.checkInAgendaSessionReservation(body.eventId, body.agendaSessionId, CheckInUserTicketRequestBody(body.ticketReservationUuid))
            .mapped(CheckInAgendaSessionTicketWithReservationTokenMapper())

    fun checkOutAgendaSessionTicketWithUuid(body: CheckOutAgendaSessionTicketDomainBody) =
        restService.checkOutUserFromAgendaSession(body.eventId, body.agendaSessionId, body.userUUID, CheckOutUserRequestBody(body.userHash))
            .mapped(CheckOutAgendaSessionTicketWithUuidMapper())

    fun getBelraRixCategories(body: ExhibitorCouponCategoriesBody) =
        restService.getExhibitorCouponCategories(body.eventId, body.exhibitorId).mapped(BelraRixCategoriesMapper())

    /**
     * The source picks the endpoint: Event pages the event's users, while AgendaSession adds
     * component and session ids. Only the session call turns a null lastUserId into an empty
     * string. The when has no else branch, so a new source subtype needs a branch here, and both
     * branches must give a type LoadCheckInUsersPageFirstFunction accepts.
     */
    fun loadCheckInUsersPage(body: LoadCheckInUsersDomainBody) = when (val source = body.source) {
        is CheckInUserSourceDomainModel.Event -> restService.getAdminUsers(source.eventId, PAGE_SIZE, body.lastUserId)
        is CheckInUserSourceDomainModel.AgendaSession -> restService.getAgendaSessionCheckInUsers(
            source.eventId, source.componentId, source.sessionId, PAGE_SIZE, body.lastUserId ?: ""
        )
    }.mapped(LoadCheckInUsersPageFirstFunction())

    fun checkInEventTicketWithReservationToken(body: CheckInTicketReservationBody) =
        restService.checkInTicketReservation(body.eventId, body.agendaSessionId, CheckInUserTicketRequestBody(body.ticketReservationUuid))
            .mapped(CheckInEventTicketWithReservationTokenMapper())

    fun checkInAgendaSessionTicketWithUuid(body: CheckInUserWithEventBody) =
        restService.checkInAgendaSessionUser(body.eventId, body.agendaSessionId, body.userUUID, CheckInUserRequestBody(body.userHash))
            .mapped(CheckInAgendaSessionTicketWithUuidMapper())

    /**
     * Uses plain map with a new LoadBannersFunction, which has the same effect as mapped.
     */
    fun loadBanners(body: LoadBannersDomainBody) =
        restService.getBanners(body.eventId, body.componentId).map(LoadBannersFunction())

    /**
     * The target user's uuid is the only argument; joinPelraVanVideoCall reuses
     * JoinVideoCallWithUserFunction for its answer.
     */
    fun joinVideoCallWithUser(request: JoinVideoCallRequest) =
        restService.joinVideoCall(request.toUserUuid).mapped(JoinVideoCallWithUserFunction)

    fun getTaxiDestinations(request: TaxiDestinationsRequest) =
        restService.getTaxiDestinations(request.eventId, request.componentId).mapped(GetTaxiDestinationsMapper())

    fun getTaxiOrders(request: TaxiOrdersRequest) =
        restService.getUserTaxiOrders(request.eventId, request.componentId).mapped(GetTaxiOrdersMapper())

    /**
     * The start point is sent as an address and the end point as an address id, inside one
     * TaxiOrderRequestBody.
     */
    fun orderTaxi(request: taxi.OrderTaxiRequest) =
        restService.createTaxiOrder(request.eventId, request.componentId,
            com.quaderel.data.rest.model.taxi.TaxiOrderRequestBody(request.startPointAddress, request.endPointAddressId))
            .mapped(RestApiManagerOrderTaxi())

    fun cancelTaxi(request: CancelTaxiRequest) =
        restService.cancelTaxiOrder(request.eventId, request.componentId, request.orderId).mapped(CancelTaxiMapper())

    /**
     * Latitude comes first, joined to longitude by a comma with no space: latitude 52.5 and
     * longitude 13.4 give "52.5,13.4"; the request's key is sent alongside.
     */
    fun getAddressFromLatLon(request: LatLonRequest) =
        restService.geocodeLatLng("${request.latitude},${request.longitude}", request.key).mapped(GetAddressFromLatLonMapper)

    fun getAvailableBookingSlots(body: EventComponentDomainBody) =
        restService.getBookingSlots(body.eventId, body.componentId).mapped(GetAvailableBookingSlotsMapper)
    fun loadInteractiveMaps(params: InteractiveMapLoadParams) =
        restService.getInteractiveMaps(params.eventId, params.componentId).mapped(RestApiManagerLoadInteractiveMaps())

    /**
     * The config supplies the ids for the request and is also handed to the mapper.
     */
    fun getPrivaRioPhotos(config: PrivaRioConfig) =
        restService.getPhotoBooths(config.eventId, config.componentId).mapped(RestApiManagerGetPrivaRioPhotos1(config))

    /**
     * The photo is sent as an attachment id, not as bytes; AddPhotoMapper receives the body.
     */
    fun addPhoto(body: AddPhotoDomainBody) =
        restService.uploadPrivaRioPhoto(body.eventId, body.componentId, body.attachmentId).mapped(AddPhotoMapper(body))

    fun deletePhoto(body: DeletePhotoDomainBody) =
        restService.deletePrivaRioPhoto(body.eventId, body.componentId, body.photoId).mapped(DeletePhotoMapper)

    fun reportPhoto(body: ReportPhotoDomainBody) =
        restService.reportPrivaRioPhotoAsInappropriate(body.eventId, body.componentId, body.photoId).mapped(RestApiManagerReportPhoto)

    /**
     * Like the BralaVo toggle, this chooses the like or the unlike endpoint and returns the raw
     * Single.
     */
    fun updatePhotoIsLikedStatus(body: UpdatePhotoIsLikedStatusDomainBody) =
        if (body.isLiked) {
            restService.likePrivaRioPhoto(body.eventId, body.componentId, body.photoId)
        } else {
            restService.unlikePrivaRioPhoto(body.eventId, body.componentId, body.photoId)
        }
    fun getForms(body: LoadFormsDomainBody) =
        restService.getForms(body.eventId, body.componentId).mapped(GetFormsMapper())

    /**
     * The responses are cast to a String-to-String map for the request; RestModelMapper.toFormDB
     * converts the answer through a method reference.
     */
    fun submitForm(body: SubmitFormDomainBody) =
        restService.submitForm(body.eventId, body.componentId, body.formId, SubmitFormRequestBody(body.responses as Map<String, String>))
            .mapped(RestModelMapper::toFormDB)
    fun userTags(request: LoadEventUserTagsDomainBody) =
        restService.getProfileTaggedUsers(request.eventId).mapped(GetUserTagsFromEventMapper())

    fun updateCurrentlyLoggedInUser(param: UpdateUserParam) =
        restService.updateCurrentUser(param.body).mapped(CurrentUserMapper())

    /**
     * Only the event id from param.request is sent; the whole request goes to the mapper.
     */
    fun loadSpecificFields(param: LoadSpecificFieldsParam) =
        restService.getUserSpecificFields(param.request.eventId).mapped(RestApiManagerLoadUserSpecificFields(param.request))

    /**
     * Before sending, DateUtils.toDateString formats each unavailability's from and to timestamps
     * in the event's time zone. The answer is mapped by GetUnavailabilityMapper built from a new
     * EventIdDomainBody, so a save returns the same shape as getUnavailability.
     */
    fun sendUnavailability(body: UnavailabilityDomainBody, eventTimeZone: String, eventDays: List<EventDayDB>) =
        restService.saveUnavailabilities(
            body.eventId,
            UnavailabilityListRequestBody(body.unavailability.map {
                UnavailabilityRequestBody(DateUtils.toDateString(it.fromTimestamp, eventTimeZone), DateUtils.toDateString(it.toTimestamp, eventTimeZone))
            })
        ).mapped(GetUnavailabilityMapper(EventIdDomainBody(body.eventId), eventTimeZone, eventDays))

    /**
     * Semi-ride suggestions name only the target user; free-ride places below add a start and end
     * time.
     */
    fun getPelraVanMeetingSuggestions(body: GetPelraVanMeetingSemiRideSuggestionDomainBody) =
        restService.getSuggestedMeetingAvailability(body.eventId, body.componentId, body.toUserId).mapped(GetPelraVanMeetingSuggestionsMapper(body))

    fun getFreeRideMeetingSuggestions(body: GetPelraVanFreeRideSuggestionsDomainBody) =
        restService.getPelraVanFreePlaces(body.eventId, body.componentId, body.toUserId, body.startTime, body.endTime)
            .mapped(GetPelraVanFreeRideMeetingSuggestionMapper)
    /**
     * The caller builds the request body, which is sent as given; creating maps with
     * CreateLeadFormMapper, while updating reuses the form-list mapper.
     */
    fun createTormeTorForm(body: SaveTormeTorFormDomainBody, requestBody: TormeTorFormRequestBody) =
        restService.createTormeTorForms(body.eventId, body.componentId, requestBody).mapped(CreateLeadFormMapper())

    fun updateTormeTorForm(body: UpdateTormeTorFormDomainBody, requestBody: TormeTorFormRequestBody) =
        restService.updateTormeTorForm(body.eventId, body.componentId, body.tormeTorFormId, requestBody).mapped(RestApiManagerLoadTormeTorForms())

    /** The map step in the form the storages take it: RxJava's SingleMap under its shipped name. */
    private fun <T : Any, R> Single<T>.mapped(mapper: (T) -> R) = SingleMap<T, R>(this, Function { mapper(it) })

    /**
     * PAGE_SIZE is sent as the limit by the event-attendee, social-media, BralaVo, inbox-thread,
     * notification-page and check-in-user page calls; the other paged calls take their limit from
     * the caller.
     */
    private companion object {
        /** Page size of the paged lists. */
        const val PAGE_SIZE = 20
    }

    /**
     * The request body also goes to RestApiManagerGetQuizResults1, which submitQuiz reuses.
     */
    fun getQuizResults(body: GetQuizResultDomainBody) =
        restService.getSurveyQuizResults(body.eventId, body.componentId, body.quizId).mapped(RestApiManagerGetQuizResults1(body))

    /**
     * Each QuizResponseDB becomes a request with its question id, answer id and text.
     * visibleResult is not sent; it goes into a GetQuizResultDomainBody built for the mapper, so
     * the submit answer maps as a quiz result.
     */
    fun submitQuiz(eventId: Int, componentId: Int, quizId: Int, responses: List<QuizResponseDB>, visibleResult: Boolean) =
        restService.submitSurveyQuiz(
            eventId, componentId, quizId,
            SubmitQuizRequestBody(responses.map { QuizResponseRequestBody(it.quizQuestionId, it.quizAnswerId, it.text) })
        ).mapped(RestApiManagerGetQuizResults1(GetQuizResultDomainBody(eventId, componentId, quizId, visibleResult)))

    /**
     * RestModelMapper.toSpeakerWithDetails converts the answer directly through a method
     * reference.
     */
    fun getSpeaker(eventId: Int, componentId: Int, speakerId: Int) =
        restService.getSpeaker(eventId, componentId, speakerId).mapped(RestModelMapper::toSpeakerWithDetails)
    /**
     * speakerComponentIds is not sent and goes only to the mapper; sendSessionsAttendances posts
     * the chosen session ids and maps its answer with the same mapper.
     */
    fun getMySessions(eventId: Int, speakerComponentIds: List<Int>) =
        restService.getMyAgendaSessionAttendances(eventId).mapped(RestApiManagerGetMySessions1(speakerComponentIds))

    fun getSession(eventId: Int, componentId: Int, sessionId: Int, speakerComponentIds: List<Int>) =
        restService.getAgendaSession(eventId, componentId, sessionId).mapped(RestApiManagerGetSession1(speakerComponentIds))

    fun sendSessionsAttendances(eventId: Int, agendaSessionIds: List<Int>, speakerComponentIds: List<Int>) =
        restService.postAgendaSessionAttendances(eventId, AttendancesResponse(agendaSessionIds))
            .mapped(RestApiManagerGetMySessions1(speakerComponentIds))

    fun getAlreNorPosts(eventId: Int, componentId: Int, sessionId: Int) =
        restService.getAlreNorQuestions(eventId, componentId, sessionId).mapped(RestApiManagerGetAlreNorPosts1())

    /**
     * The question text and the anonymity flag go in SendDiscussionQuestionBody;
     * toAlreNorPostWithUser converts the answer.
     */
    fun sendAlreNorPost(eventId: Int, componentId: Int, sessionId: Int, message: String, isAnonymous: Boolean) =
        restService.postAlreNorQuestion(eventId, componentId, sessionId, SendDiscussionQuestionBody(message, isAnonymous))
            .mapped { RestModelMapper.toAlreNorPostWithUser(it) }

    fun deleteAlreNorPost(body: DeleteAgendaSessionQuestionDomainBody) =
        restService.deleteAlreNorQuestion(body.eventId, body.agendaComponentId, body.agendaSessionId, body.agendaSessionQuestionId)
            .mapped(DeleteAlreNorPostMapper)

    /**
     * Chooses the like or the unlike endpoint from isLiked and returns the Single without a
     * mapper.
     */
    fun updateAlreNorPostIsLikedStatus(eventId: Int, componentId: Int, sessionId: Int, postId: Int, isLiked: Boolean) =
        if (isLiked) restService.likeAlreNorPost(eventId, componentId, sessionId, postId)
        else restService.unlikeAlreNorPost(eventId, componentId, sessionId, postId)

    /**
     * Buying and returning a ticket take the same four ids; returning goes through
     * returnAgendaSessionTicket.
     */
    fun buyAgendaSessionTicket(body: BuyAgendaSessionTicketDomainBody) =
        restService.buyAgendaSessionTicket(body.eventId, body.componentId, body.sessionId, body.ticketId)
            .mapped(BuyAgendaSessionTicketResult)

    fun deleteAgendaSessionTicket(body: DeleteAgendaSessionTicketDomainBody) =
        restService.returnAgendaSessionTicket(body.eventId, body.componentId, body.sessionId, body.ticketId)
            .mapped(DeleteAgendaSessionTicketResult)
    fun loadMyRatingForSession(body: LoadMyRatingDomainBody) =
        restService.getMyAgendaSessionRatings(body.eventId, body.agendaComponentId, body.agendaSessionId)
            .mapped(RestApiManagerLoadMyRatingForSession())

    /**
     * The parameter order differs from the service: callers pass component, session, then event,
     * and the call reorders them to event, component, session; the mapper also gets the session
     * id.
     */
    fun getRatingForSession(agendaComponentId: Int, agendaSessionId: Int, eventId: Int) =
        restService.getSessionRating(eventId, agendaComponentId, agendaSessionId).mapped(RestApiManagerGetRatingForSession1(agendaSessionId))

    /**
     * Subscribers get only the success field of the answer.
     */
    fun addFirebaseToken(registrationToken: String) =
        restService.addFirebaseToken(registrationToken).mapped { it.success }

    /**
     * Sends a null limit and the first timestamp the caller holds, and maps with the same mapper
     * as getNotifications.
     */
    fun getNotificationUpdates(firstNotificationTimestamp: Long?) =
        restService.getNotificationUpdates(null, firstNotificationTimestamp).mapped(RestApiManagerGetNotifications1())

    /**
     * The result is the answer's isSuccess flag.
     */
    fun markNotificationsAsRead(notificationIds: List<Int>) =
        restService.markNotificationsAsRead(PatchNotificationsIsReadRequestBody(notificationIds)).mapped { it.isSuccess }
    /**
     * Both treasure-hunt calls take the same LeaderboardRequestBody; this one reads the board and
     * the next one reads the user's own points.
     */
    fun getTreasureHuntLeaderBoard(request: LeaderboardRequestBody) =
        restService.getTreasureHuntLeaderboard(request.eventId, request.componentId).mapped(GetTreasureHuntLeaderBoardMapper())

    fun getMyTreasureHuntTreasures(request: LeaderboardRequestBody) =
        restService.getMyTreasurePoints(request.eventId, request.componentId).mapped(GetTreasureHuntMyPointsMapper())

    fun getTelvaRenLeaderBoard(body: LeaderboardRequestBody) =
        restService.getTelvaRenLeaderboard(body.eventId, body.componentId).mapped(RestApiManagerGetTelvaRenLeaderBoard1())

    fun getPelbeNorLeaderBoard(body: LeaderboardRequestBody) =
        restService.getPelbeNorLeaderboard(body.eventId, body.componentId).mapped(GetPelbeNorLeaderBoardMapper())

    /**
     * The answer's id, deep link and text are copied into a qrcodemodel.Event.
     */
    fun scanQrCode(eventId: Int, componentId: Int, qrCodeUuid: String) =
        restService.scanQrCode(eventId, componentId, qrCodeUuid).mapped { qrcodemodel.Event(it.id, it.deepLink, it.text) }

    /**
     * A fetched thread shares CreateInboxThreadMapper with createInboxThread.
     */
    fun getInboxThread(threadId: Int) = restService.getInboxThread(threadId).mapped(CreateInboxThreadMapper())

    /**
     * The timestamp is sent along with the thread id, and the answer maps like archiving.
     */
    fun markInboxThreadAsRead(threadId: Int, timestamp: Long) =
        restService.markInboxThreadAsRead(threadId, timestamp).mapped(ArchiveInboxThreadResult)

    fun getInboxMessagesUpdate(threadId: Int, timestamp: Long?) =
        restService.getInboxThreadMessageUpdates(threadId, null, timestamp).mapped(GetInboxMessagesMapper(threadId))

    /**
     * tempId is sent along with the message; toInboxMessageWithUser converts the answer with the
     * thread id.
     */
    fun sendInboxMessage(threadId: Int, message: String, tempId: String) =
        restService.sendInboxMessage(threadId, message, tempId).mapped { RestModelMapper.toInboxMessageWithUser(it, threadId) }

    /**
     * The consents are wrapped in SubmitConsentsRequestBody; joinEvent, requestJoinEvent and
     * validateAccessCode all map with AttendEventResult.
     */
    fun joinEvent(eventId: Int, consents: List<com.quaderel.data.rest.model.consent.ConsentRequestModel>) =
        restService.joinEvent(eventId, com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody(consents)).mapped(AttendEventResult)

    fun requestJoinEvent(eventId: Int) = restService.requestJoinEvent(eventId).mapped(AttendEventResult)
    /**
     * A CheckInUserSearchBody searches one agenda session using componentId and limit2 besides
     * limit; any other body searches the event with its searchFilters cast to a list of strings.
     * Both branches turn a null lastUserId into an empty string, and each user in the answer is
     * mapped by toUserDomainModel.
     */
    @Suppress("UNCHECKED_CAST")
    fun searchCheckInUsers(body: CheckInSearchBody) =
        when (body) {
            is CheckInUserSearchBody -> restService.searchAgendaSessionCheckInUsers(
                body.eventId, body.componentId, body.limit2, body.searchQuery, body.limit, body.lastUserId ?: ""
            )
            else -> restService.searchCheckInUsers(
                body.eventId, body.searchQuery, body.limit, body.lastUserId ?: "", body.searchFilters as List<String>
            )
        }.mapped { response -> response.users.map { RestModelMapper.toUserDomainModel(it) } }

    /**
     * A null maxId becomes an empty string before sending, and the answer uses the shared
     * attendee-search mapper.
     */
    fun searchFriends(body: SearchFriendsDomainBody) =
        restService.searchFriends(body.searchQuery, body.limit, body.maxId ?: "")
            .mapped(RestApiManagerSearchAttendeesFromAgendaSession())

    fun searchComponentAttendees(body: SearchComponentAttendeesBody) =
        restService.searchUsersWithAccess(body.eventId, body.componentId, body.searchQuery, body.limit, body.maxId ?: "")
            .mapped(RestApiManagerSearchAttendeesFromAgendaSession())

    /**
     * Event search, nearby events and getEvents all convert each event in the answer with
     * toEventDomainModel, so they yield the same list type.
     */
    fun searchEvents(body: SearchForEventsDomainBody) =
        restService.searchEvents(body.text, body.typeId)
            .mapped { response -> response.events.map { RestModelMapper.toEventDomainModel(it) } }

    /**
     * Longitude comes before latitude here and is passed to the service in that order, with
     * lastEventId as the cursor.
     */
    fun getNearbyEvents(longitude: Double, latitude: Double, lastEventId: Int?) =
        restService.getNearbyEvents(longitude, latitude, lastEventId)
            .mapped { response -> response.events.map { RestModelMapper.toEventDomainModel(it) } }
    fun joinPelraVanVideoCall(body: JoinPelraVanVideoCallDomainBody) =
        restService.joinPelraVanVideoCall(body.eventId, body.componentId, body.toUserUuid).mapped(JoinVideoCallWithUserFunction)
    fun redeemUserCoupon(body: RedeemCouponBody) =
        restService.redeemBelraRixWithCode(body.eventId, body.couponUuid).mapped(RestApiManagerRedeemUserCoupon)

    fun getBelraRixByUuid(body: CouponBody) =
        restService.getBelraRix(body.eventId, body.couponUuid).mapped(BelraRixByUuidMapper())

    fun validateTreasureHuntQrCode(body: TreasureHuntBody) =
        restService.submitTreasureHuntQr(body.eventId, body.componentId, body.qrCodeUuid).mapped(RestModelMapper::toDomainTreasureHuntTreasureDomainModel)

    /**
     * Two map steps run in order: GetUserForCheckInByTicketMapper converts the answer and its
     * output feeds GetUserForCheckInByTicketDomainMapper; the uuid variant below does the same
     * with its own pair.
     */
    fun getUserForCheckInByTicket(body: CheckInTicketReservationBody) =
        restService.getUserForCheckInByTicket(body.eventId, body.agendaSessionId, body.ticketReservationUuid)
            .mapped(GetUserForCheckInByTicketMapper()).mapped(GetUserForCheckInByTicketDomainMapper())

    fun getUserForCheckInByUuid(body: CheckInUserBody) =
        restService.getUserForCheckInByUuid(body.eventId, body.userUUID, body.userHash)
            .mapped(GetUserForCheckInByUuidMapper()).mapped(GetUserForCheckInByUuidDomainMapper())
    /**
     * userId and identifier go in the request body, and eventId is a separate argument.
     */
    fun getEventUser(body: GetEventUserDomainBody) =
        restService.getEventUser(body.eventId, GetEventUserRequestBody(body.userId, body.identifier)).mapped(EventUserMapper())

    fun getCommonComponentList(body: CommonComponentListBody) =
        restService.getUsersSimilarComponents(body.eventId, body.userUuid).mapped(GetCommonComponentListMapper())

    fun getCommonFilterTags(body: CommonFilterTagListBody) =
        restService.getUsersSimilarFilterTags(body.eventId, body.userUuid).mapped(GetCommonFilterTagListMapper())

    /**
     * Friend actions take only the other user's uuid, and accepting and declining use separate
     * endpoints and mappers.
     */
    fun acceptInvitationFromUser(userUuid: String) =
        restService.acceptFriendRequest(userUuid).mapped(AcceptInvitationFromUserMapper())

    fun addUserToFriends(userUuid: String) = restService.sendFriendInvitation(userUuid).mapped(AddUserToFriendsMapper())

    fun deleteUserFromFriends(userUuid: String) = restService.removeFriend(userUuid).mapped(DeleteUserFromFriendsMapper)

    /**
     * Pages friends by body.limit and the lastFriendId cursor.
     */
    fun getMyFriends(body: GetPaginatedUsersDomainBody) =
        restService.getFriends(body.limit, body.lastFriendId).mapped(RestApiManagerGetMyFriends1())

    fun getFriendInvitations() = restService.getPendingFriendInvitations().mapped(GetFriendInvitationsMapper())

    fun cancelInvitationFromUser(userUuid: String) =
        restService.declineFriendRequest(userUuid).mapped(CancelInvitationFromUserMapper())

    /**
     * Only lastUpdateTimestamp is sent; toUsersPage converts the answer.
     */
    fun updateMyFriends(body: UpdateMyFriendsDomainBody) =
        restService.getFriendUpdates(body.lastUpdateTimestamp).mapped { RestModelMapper.toUsersPage(it) }

    fun getEvents(typeId: Int, lastEventId: Int?) =
        restService.getEvents(typeId, lastEventId)
            .mapped { response -> response.events.map { RestModelMapper.toEventDomainModel(it) } }

    fun getAvailableEventUserTags() = restService.getAvailableProfileTags().mapped(GetAvailableEventUserTagsMapper)

    /**
     * Each rating response becomes a request with its rating id, its open-question text and its
     * answer ids, so a response with only open text sends an empty id list; the answer maps with
     * ArchiveInboxThreadResult.
     */
    fun submitSessionRatings(eventId: Int, agendaComponentId: Int, agendaSessionId: Int, responses: List<AgendaSessionRatingResponseDomainModel>) =
        restService.submitSessionRatings(eventId, agendaComponentId, agendaSessionId, AgendaSessionRatingsRequestBody(responses.map {
            // The suppression covers casting answerIdsResponse to a nullable list of Int; the
            // elvis then turns null into emptyList().
            @Suppress("UNCHECKED_CAST")
            AgendaSessionRatingRequestBody(it.agendaSessionRatingId, it.openQuestionResponse, it.answerIdsResponse as List<Int>? ?: emptyList())
        })).mapped(ArchiveInboxThreadResult)
}
