package com.quaderel.data.rest

import app.booking.requests.CancelBookingReservationDomainBody
import app.domain.resources.LoadResourcesDomainBody
import app.event.domain.EventIdDomainBody
import app.event.domain.ValidateAccessCodeDomainBody
import app.network.api.MeetingApi
import app.pelravan.DeletePelraVanMeetingDomainBody
import app.rest.repositories.RestDomainRepository
import app.tormetor.DeleteLeadDomainBody
import app.tormetor.DeleteTormeTorFormDomainBody
import domain.attachment.AttachmentIdDomainBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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

    private companion object {
        /** Page size of the paged lists. */
        const val PAGE_SIZE = 20
    }
}
