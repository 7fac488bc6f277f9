package com.quaderel.data.rest

import app.booking.requests.CancelBookingReservationDomainBody
import app.checkin2.CheckInTicketReservationBody
import app.checkin2.CheckInTicketReservationWithAgendaBody
import app.checkin2.CheckInUserBody
import app.checkin2.CheckInUserWithEventBody
import app.checkin2.CheckOutAgendaSessionTicketDomainBody
import app.checkin2.CheckOutEventTicketDomainBody
import app.checkin2.LoadCheckInUsersDomainBody
import app.booking.requests.CreateBookingReservationDomainBody
import app.booking.requests.LoadBookingReservationsDomainBody
import app.domain.attendees.LoadAttendeesFromAgendaSessionBody
import app.domain.attendees.LoadAttendeesFromComponentBody
import app.domain.attendees.LoadAttendeesFromEventBody
import app.domain.attendees.SearchAttendeesBody
import app.domain.resources.LoadResourcesDomainBody
import app.event.domain.EventIdDomainBody
import app.event.domain.ValidateAccessCodeDomainBody
import app.exhibitor.SetExhibitorSoldOutStatusBody
import app.network.api.MeetingApi
import app.pelravan.AcceptPelraVanMeetingDomainBody
import app.pelravan.CreatePelraVanMeetingDomainBody
import app.pelravan.DeletePelraVanMeetingDomainBody
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
import app.pelravan.LoadPelraVanMeetingsDomainBody
import app.pelravan.RejectPelraVanMeetingDomainBody
import app.pelravan.ReschedulePelraVanMeetingDomainBody
import app.rest.repositories.RestDomainRepository
import app.syveno.LoadPelraVanFiltersInput
import app.syveno.SavePelraVanFiltersInput
import app.tormetor.DeleteLeadDomainBody
import bannerbodies.LoadBannersDomainBody
import app.tormetor.DeleteTormeTorFormDomainBody
import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import com.quaderel.data.rest.model.admin.body.CheckOutUserRequestBody
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import coupon.ExhibitorCouponCategoriesBody
import app.tormetor.EditLeadDomainBody
import app.tormetor.LoadLeadScansDomainBody
import app.tormetor.LoadTormeTorFormsDomainBody
import app.tormetor.SaveLeadDomainBody
import app.tormetor.UpdateDefaultTormeTorFormDomainBody
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.rest.model.booking.CreateBookingReservationRequestBody
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.moderator.ExhibitorSoldOutStatusRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.SavePelraVanFiltersRequestBody
import com.quaderel.data.rest.model.tormetor.EditLeadRequestBody
import com.quaderel.data.rest.model.tormetor.SaveLeadRequestBody
import domain.attachment.AttachmentIdDomainBody
import jalvetec.usecases.LoadJalveTecDomainBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import venues.GetVenuesDomainBody
import vk.BravanoLoadParams

/**
 * The app's calls to the REST API (MeetingApi): each method sends one request and maps its answer
 * with the mapping step written for it in this package, into the models the storages and use
 * cases keep.
 */
class RestApiManager(private val restService: MeetingApi) : RestDataRepository, RestDomainRepository {

    fun leaveEvent(eventId: Int) = restService.leaveEvent(eventId).map(LeaveFromEventFunction)

    fun validateAccessCode(body: ValidateAccessCodeDomainBody) =
        restService.checkAccessCode(body.eventId, body.accessCode).map(AttendEventResult)

    fun attendeeDays(body: EventIdDomainBody) =
        restService.getAgendaSessionDays(body.eventId).map(EventDaysMapper(body))

    fun getAgendaSessions(eventId: Int, componentId: Int, speakerComponentIds: List<Int>) =
        restService.getAgendaSessions(eventId, componentId).map(GetAgendaSessionsMapper(speakerComponentIds))

    fun uploadAttachment(bytes: ByteArray) = restService.uploadAttachment(
        MultipartBody.Part.createFormData("file", "image.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
    )

    fun deleteBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int) =
        restService.deleteBralaVoPost(eventId, componentId, channelId, threadId).map(DeleteBralaVoThreadResult)

    fun updateBralaVoThreadLikeStatus(eventId: Int, componentId: Int, channelId: Int, threadId: Int, isLiked: Boolean) =
        if (isLiked) {
            restService.likeBralaVoThread(eventId, componentId, channelId, threadId)
        } else {
            restService.unlikeBralaVoThread(eventId, componentId, channelId, threadId)
        }

    fun deleteBralaVoComment(eventId: Int, componentId: Int, channelId: Int, threadId: Int, commentId: Int) =
        restService.deleteBralaVoComment(eventId, componentId, channelId, threadId, commentId).map(DeleteBralaVoCommentResult)

    fun archiveInboxThread(threadId: Int) = restService.archiveInboxThread(threadId).map(ArchiveInboxThreadResult)

    fun unarchiveInboxThread(threadId: Int) = restService.unarchiveInboxThread(threadId).map(ArchiveInboxThreadResult)

    fun deleteNotification(notificationId: Int) = restService.deleteNotification(notificationId).map(DeleteNotificationMapper)

    fun cancelBookingReservation(body: CancelBookingReservationDomainBody) =
        restService.cancelBookingOrder(body.eventId, body.componentId, body.bookingSessionId, body.bookingReservationId)
            .map(CancelBookingReservationResult)

    fun deleteMeeting(body: DeletePelraVanMeetingDomainBody) =
        restService.deletePelraVanMeeting(body.eventId, body.componentId, body.meetingId).map(DeleteMeetingMapper)

    fun getEventBadgeConfig(body: EventIdDomainBody) =
        restService.getEventBadgeConfig(body.eventId).map(EventBadgeConfigMapper())

    fun getSocialMediaChannels(eventId: Int, componentId: Int) =
        restService.getSocialMediaChannels(eventId, componentId).map(RestApiManagerGetSocialMediaChannels1())

    fun getBralaVoChannels(eventId: Int, componentId: Int) =
        restService.getBralaVoChannels(eventId, componentId).map(GetBralaVoChannelsMapper(componentId))

    fun getEventComponents(eventId: Int) =
        restService.getComponents(eventId).map(VisibleComponentsFilter).map(ComponentsToDbMapper())

    fun getQuizzes(eventId: Int, componentId: Int) = restService.getSurveyQuizzes(eventId, componentId).map(RestApiManagerGetQuizzes1())

    fun deleteAttachment(body: AttachmentIdDomainBody) =
        restService.deleteAttachment(body.attachmentId).map(DeleteAttachmentResult)

    fun deleteLead(body: DeleteLeadDomainBody) = restService.deleteTormeTor(body.eventId, body.componentId, body.leadId).map(DeleteLeadResult)

    fun deleteTormeTorForm(body: DeleteTormeTorFormDomainBody) =
        restService.deleteTormeTorForm(body.eventId, body.componentId, body.leadFormId).map(DeleteTormeTorFormMapper)

    fun getResources(body: LoadResourcesDomainBody) =
        restService.getResourcesCategories(body.eventId, body.resourcesComponentId).map(RestApiManagerGetResources1())

    fun getJalveTec(body: LoadJalveTecDomainBody) =
        restService.getJalveTecCategories(body.eventId, body.componentId).map(GetJalveTecMapper)

    fun getVenues(body: GetVenuesDomainBody) = restService.getVenues(body.eventId, body.venuesComponentId).map(GetVenuesFunction())

    fun getBelraRixCategories(body: ExhibitorCouponCategoriesBody) =
        restService.getExhibitorCouponCategories(body.eventId, body.exhibitorId).map(BelraRixCategoriesMapper())

    fun getUserCoupons() = restService.getCurrentUserCoupons().map(GetUserCouponsMapper())

    fun loadCheckInUsersPage(body: LoadCheckInUsersDomainBody) =
        restService.getAdminUsers(sourceEventId(body.source), PAGE_SIZE, body.lastUserId).map(LoadCheckInUsersPageFirstFunction())

    fun checkInEventTicketWithUuid(body: CheckInUserBody) =
        restService.checkInUserByUuid(body.eventId, body.userUUID, CheckInUserRequestBody(body.userHash)).map(CheckInEventTicketWithUuidMapper())

    fun checkInEventTicketWithReservationToken(body: CheckInTicketReservationBody) =
        restService.checkInTicketReservation(body.eventId, body.agendaSessionId, CheckInUserTicketRequestBody(body.ticketReservationUuid))
            .map(CheckInEventTicketWithReservationTokenMapper())

    fun checkOutEventTicketWithUuid(body: CheckOutEventTicketDomainBody) =
        restService.checkOutUser(body.eventId, body.userUUID, CheckOutUserRequestBody(body.userHash)).map(CheckOutEventTicketWithUuidMapper())

    fun checkInAgendaSessionTicketWithUuid(body: CheckInUserWithEventBody) =
        restService.checkInAgendaSessionUser(body.eventId, body.agendaSessionId, body.userUUID, CheckInUserRequestBody(body.userHash))
            .map(CheckInAgendaSessionTicketWithUuidMapper())

    fun checkInAgendaSessionTicketWithReservationToken(body: CheckInTicketReservationWithAgendaBody) =
        restService.checkInAgendaSessionReservation(body.eventId, body.agendaSessionId, CheckInUserTicketRequestBody(body.ticketReservationUuid))
            .map(CheckInAgendaSessionTicketWithReservationTokenMapper())

    fun checkOutAgendaSessionTicketWithUuid(body: CheckOutAgendaSessionTicketDomainBody) =
        restService.checkOutUserFromAgendaSession(body.eventId, body.agendaSessionId, body.userUUID, CheckOutUserRequestBody(body.userHash))
            .map(CheckOutAgendaSessionTicketWithUuidMapper())

    fun loadBanners(body: LoadBannersDomainBody) =
        restService.getBanners(body.eventId, body.componentId).map(LoadBannersFunction())

    /** The event whose users are listed, whether the source is the event or one of its sessions. */
    private fun sourceEventId(source: CheckInUserSourceDomainModel) = when (source) {
        is CheckInUserSourceDomainModel.Event -> source.eventId
        is CheckInUserSourceDomainModel.AgendaSession -> source.eventId
    }

    fun getBravano(params: BravanoLoadParams) = restService.getBravano(params.eventId, params.componentId).map(GetBravanoMapper())

    private companion object {
        /** Page size of the paged lists. */
        const val PAGE_SIZE = 20
    }
}
