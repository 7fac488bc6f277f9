/*
 * Declares the app's REST surface as one Retrofit interface. Each method is an annotated HTTP
 * request that Retrofit implements, and path templates are scoped by event_id and usually by a
 * component_id, which picks one feature instance within an event. Every method except
 * checkInboxThreads returns an RxJava Single, so nothing is sent until something subscribes. A
 * Single of a plain model fails with an error on a non-2xx status, while a Single of Response
 * hands back the raw response for the caller to inspect. List endpoints page with a limit plus
 * either a max_id cursor or a timestamp, and several of them come in pairs: a paging route and an
 * /update route. One method uses an absolute Google Geocoding URL, which replaces the base URL
 * that every other relative path resolves against.
 */
package app.network.api

import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import com.quaderel.data.rest.model.admin.body.CheckOutUserRequestBody
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.agenda.SendDiscussionQuestionBody
import com.quaderel.data.rest.model.agenda.AlreNorPostRatingResponse
import com.quaderel.data.rest.model.agenda.AlreNorPostResponse
import com.quaderel.data.rest.model.agenda.SessionRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.PaginatedCheckInUsersResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.jalvetec.JalveTecCategoryResponse
import com.quaderel.data.rest.model.auth.IsSuccessResponse
import com.quaderel.data.rest.model.banner.BannerResponse
import com.quaderel.data.rest.model.booking.BookingReservationResponse
import com.quaderel.data.rest.model.booking.BookingSlotResponse
import com.quaderel.data.rest.model.booking.CreateBookingReservationRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse
import com.quaderel.data.rest.model.pelravan.PelraVanInvitationsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import com.quaderel.data.rest.model.pelravan.SavePelraVanFiltersRequestBody
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.data.rest.model.meldedor.EventBadgeConfigResponse
import com.quaderel.data.rest.model.melrovio.BelraRixCategoryResponse
import com.quaderel.data.rest.model.melrovio.BelraRixResponse
import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse
import com.quaderel.data.rest.model.bralavo.BralaVoDeleteCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoDeletePostResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse
import com.quaderel.data.rest.model.forms.FormResponse
import com.quaderel.data.rest.model.forms.SubmitFormRequestBody
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import com.quaderel.data.rest.model.tormetor.EditLeadRequestBody
import com.quaderel.data.rest.model.tormetor.GetEventUserRequestBody
import com.quaderel.data.rest.model.tormetor.TormeTorFormRequestBody
import com.quaderel.data.rest.model.tormetor.TormeTorFormResponse
import com.quaderel.data.rest.model.tormetor.TormeTorResponse
import com.quaderel.data.rest.model.tormetor.SaveLeadRequestBody
import com.quaderel.data.rest.model.moderator.ExhibitorSoldOutStatusRequestBody
import com.quaderel.data.rest.model.moderator.ModeratorAccessesResponse
import com.quaderel.data.rest.model.telvaren.TelvaRenLeaderBoardEntryResponse
import com.quaderel.data.rest.model.notification.DeleteNotificationResponse
import com.quaderel.data.rest.model.notification.NotificationsResponse
import com.quaderel.data.rest.model.notification.PatchNotificationsIsReadRequestBody
import com.quaderel.data.rest.model.notification.PatchNotificationsResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.qrcode.QrCodeResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.pelbenor.PelbeNorLeaderBoardEntryResponse
import com.quaderel.data.rest.model.taxi.GeocodingResponse
import com.quaderel.data.rest.model.taxi.TaxiDestinationResponse
import com.quaderel.data.rest.model.taxi.TaxiOrderRequestBody
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.EventUserResponse
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.data.rest.model.user.UserEventCheckInResponse
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSpecificFieldsRootResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming


import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Retrofit.create builds this implementation at runtime from the annotations. Each Single returned
 * here is cold, so every subscription issues a fresh HTTP request. Re-subscribing, for example
 * through retry, therefore repeats POST, PATCH and DELETE calls along with their side effects.
 */
interface MeetingApi {

    /**
     * Posts a discussion question for one session, with the body serialized by the configured
     * converter. Discussion routes and getAgendaSession use the singular agenda_session segment,
     * while ticket and rating routes use agenda_sessions. The two spellings address different
     * routes as written and cannot be unified to one form.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/question")
    fun postAlreNorQuestion(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Body body: SendDiscussionQuestionBody
    ): Single<AlreNorPostResponse>

    /**
     * Addresses the question by its post id, followed by a trailing /delete segment. Because the
     * result is Response<Unit>, a 4xx or 5xx status arrives as a normal emission, so the caller
     * must check isSuccessful rather than rely on onError.
     */
    @DELETE("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/question/{session_discussion_post_id}/delete")
    fun deleteAlreNorQuestion(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") agendaSessionId: Int,
        @Path("session_discussion_post_id") agendaSessionQuestionId: Int
    ): Single<Response<Unit>>

    @GET("friends")
    fun getFriends(@Query("limit") limit: Int, @Query("max_id") lastFriendId: String?): Single<PaginatedUsersResponse>

    /**
     * Like and unlike are separate POST routes rather than one toggle. Both return
     * AlreNorPostRatingResponse, so local rating state can be replaced from the server's reply
     * instead of being adjusted by hand.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/{session_discussion_post_id}/rating/unlike")
    fun unlikeAlreNorPost(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("session_discussion_post_id") alreNorPostId: Int
    ): Single<AlreNorPostRatingResponse>

    /**
     * Same path shape as unlikeAlreNorPost apart from the last segment. These routes address
     * discussion/{id}/rating, whereas question creation uses discussion/question.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/{session_discussion_post_id}/rating/like")
    fun likeAlreNorPost(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("session_discussion_post_id") alreNorPostId: Int
    ): Single<AlreNorPostRatingResponse>

    /**
     * The friend is addressed by identity token in the path, which Retrofit URL-encodes. The
     * server replies with a list of user summaries rather than a bare status.
     */
    @PATCH("friends/remove/{user_identity_token}")
    fun removeFriend(@Path("user_identity_token") userUUID: String): Single<List<UserSummaryResponse>>

    /**
     * Fetches a session's whole question list in one response, since no limit or cursor is sent.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/questions")
    fun getAlreNorQuestions(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int
    ): Single<List<AlreNorPostResponse>>

    /**
     * Buys a ticket for a session on the plural agenda_sessions path. The typed reservation result
     * means a failed purchase arrives through onError.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{session_id}/buy_ticket/{ticket_id}")
    fun buyAgendaSessionTicket(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("ticket_id") ticketId: Int,
    ): Single<AgendaSessionTicketReservationResponse>

    /**
     * Mirror of buyAgendaSessionTicket, using DELETE on the return_ticket route. Response<Unit>
     * means the caller reads success from the status code.
     */
    @DELETE("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{session_id}/return_ticket/{ticket_id}")
    fun returnAgendaSessionTicket(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("ticket_id") ticketId: Int,
    ): Single<Response<Unit>>

    /**
     * Loads one inbox thread by its numeric id. getInboxThread and createInboxThread share the
     * InboxThreadResponse type.
     */
    @GET("inbox/threads/{thread_id}")
    fun getInboxThread(@Path("thread_id") threadId: Int): Single<InboxThreadResponse>

    /**
     * timestamp is a non-null Long, so it is sent on every mark-as-read call. Because the call
     * returns Response<Unit>, the outcome is known only from the status code.
     */
    @POST("inbox/threads/{thread_id}/mark_as_read")
    fun markInboxThreadAsRead(@Path("thread_id") threadId: Int, @Query("timestamp") timestamp: Long): Single<Response<Unit>>

    /**
     * limit and timestamp are both nullable, and Retrofit omits null queries. For example, (5,
     * null, null) requests inbox/threads/5/messages with no query string at all.
     */
    @GET("inbox/threads/{thread_id}/messages")
    fun getInboxThreadMessages(@Path("thread_id") threadId: Int, @Query("limit") limit: Int?, @Query("timestamp") timestamp: Long?): Single<InboxMessagesResponse>

    /**
     * Takes the same parameters as getInboxThreadMessages but calls the /messages/update route.
     * Both return InboxMessagesResponse, so their results share one model.
     */
    @GET("inbox/threads/{thread_id}/messages/update")
    fun getInboxThreadMessageUpdates(@Path("thread_id") threadId: Int, @Query("limit") limit: Int?, @Query("timestamp") timestamp: Long?): Single<InboxMessagesResponse>

        /**
         * PUT sends the whole UpdateUserBody and returns a UserResponse, the same type
         * getCurrentUser yields.
         */
        @PUT("current_user")
    fun updateCurrentUser(@Body user: UpdateUserBody): Single<UserResponse>

    /**
     * Edits one lead via PATCH on the singular lead_scan/{lead_id} path. Listing and export use
     * the plural lead_scans, so both spellings have to stay as they are.
     */
    @PATCH("events/{event_id}/components/{component_id}/lead_scan/{lead_id}")
    fun updateTormeTor(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_id") leadId: Int,
        @Body requestBody: EditLeadRequestBody
    ): Single<TormeTorResponse>

    /**
     * Deletes a photo. Success is read from the Response status, not from a typed body.
     */
    @DELETE("events/{event_id}/components/{component_id}/photo_booth/{photo_id}")
    fun deletePrivaRioPhoto(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("photo_id") photoId: Int): Single<Response<Unit>>

    /**
     * Sends no file content. It passes only an attachment id as the image query parameter, and the
     * only request in this interface that uploads bytes is uploadAttachment.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth")
    fun uploadPrivaRioPhoto(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Query("image") attachmentId: Int): Single<PrivaRioResponse>

    /**
     * Archiving is a PATCH with no body. Its counterpart, unarchiveInboxThread, differs only in
     * the final path segment.
     */
    @PATCH("inbox/threads/{thread_id}/archive")
    fun archiveInboxThread(@Path("thread_id") threadId: Int): Single<Response<Unit>>

    /**
     * Reverses archiveInboxThread. The thread listing routes are split into my_threads and
     * my_archived_threads.
     */
    @PATCH("inbox/threads/{thread_id}/unarchive")
    fun unarchiveInboxThread(@Path("thread_id") threadId: Int): Single<Response<Unit>>

    /**
     * searchQuery is non-null and always sent. limit and lastId are nullable and left out of the
     * URL when null.
     */
    @GET("events/{event_id}/attendance/agenda_sessions/{agenda_session_id}/search")
    fun searchAgendaSessionAttendees(@Path("event_id") eventId: Int, @Path("agenda_session_id") agendaSessionId: Int, @Query("search") searchQuery: String, @Query("limit") limit: Int?, @Query("max_id") lastId: String?): Single<PaginatedUsersResponse>

    /**
     * Returns the same PendingInvitationsResponse type that accept, decline and send-invitation
     * calls produce.
     */
    @GET("friends/pending")
    fun getPendingFriendInvitations(): Single<PendingInvitationsResponse>

    /**
     * Unlike the search variant, limit is non-null here, so every call states a page size. A null
     * lastAttendeeId sends no cursor.
     */
    @GET("events/{event_id}/attendance/agenda_sessions/{agenda_session_id}")
    fun getAgendaSessionAttendees(@Path("event_id") eventId: Int, @Path("agenda_session_id") agendaSessionId: Int, @Query("limit") limit: Int, @Query("max_id") lastAttendeeId: String?): Single<PaginatedUsersResponse>

    /**
     * Returns the resource categories of one component as a single list, without paging.
     */
    @GET("events/{event_id}/components/{component_id}/www_resources")
    fun getResourcesCategories(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<ResourcesCategoryResponse>>

    /**
     * The badge config is scoped to the event alone; no component id is involved.
     */
    @GET("events/{event_id}/badge/config")
    fun getEventBadgeConfig(@Path("event_id") eventId: Int): Single<EventBadgeConfigResponse>

    @FormUrlEncoded
    @POST("user/add_firebase_token")
    fun addFirebaseToken(@Field("firebase_token") registrationToken: String): Single<IsSuccessResponse>

    /**
     * Lists a feed component's channels. The thread, comment and like calls below address a
     * channel by its channel_id inside this component.
     */
    @GET("events/{event_id}/components/{bralavo_component_id}/feed_wall")
    fun getBralaVoChannels(@Path("event_id") eventId: Int, @Path("bralavo_component_id") bralaVoComponentId: Int): Single<List<BralaVoChannelResponse>>

    /**
     * Moderator rights are fetched per event, and the moderator exhibitor route below has no
     * component segment either.
     */
    @GET("events/{event_id}/moderator/accesses")
    fun getModeratorAccesses(@Path("event_id") eventId: Int): Single<ModeratorAccessesResponse>

    /**
     * Delta fetch that takes only a timestamp and no limit. A null value drops the parameter.
     */
    @GET("friends/update")
    fun getFriendUpdates(@Query("timestamp") lastUpdateTimestamp: Long?): Single<PaginatedUsersResponse>

    /**
     * The message text travels as a URL-encoded query parameter, not in a body. tempId is a
     * non-null, caller-chosen string sent with every message.
     */
    @POST("inbox/threads/{thread_id}/response")
    fun sendInboxMessage(
        @Path("thread_id") threadId: Int,
        @Query("message") message: String,
        @Query("temp_id") tempId: String
    ): Single<InboxMessageResponse>

    /**
     * Thread details go in the body. The reply is an InboxThreadResponse, the same type
     * getInboxThread returns.
     */
    @POST("inbox/create")
    fun createInboxThread(@Body createInboxThreadBody: CreateInboxThreadBody): Single<InboxThreadResponse>

    // Returns a plain Retrofit call instead of the reactive wrapper used elsewhere
    @GET("inbox/check_threads")
    fun checkInboxThreads(@Query(encoded = true, value = "users[]") usersIds: List<String>): Call<InboxThreadResponse>

    /**
     * pageSize is sent on every call, while a null createdAtTimestamp omits the timestamp cursor.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads")
    fun getBralaVoThreads(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Query("timestamp") createdAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoThreadsWithMetaResponse>

    /**
     * Same shape as getBralaVoThreads, but on the /threads/update route. The caller passes an
     * updated-at timestamp here, where the paging call takes a created-at one, and both return
     * BralaVoThreadsWithMetaResponse.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/update")
    fun getBralaVoThreadUpdates(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Query("timestamp") updatedAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoThreadsWithMetaResponse>

    /**
     * Inbox thread cursors are nullable Int ids. User lists use String max_id values instead.
     */
    @GET("inbox/my_threads")
    fun getMyInboxThreads(@Query("limit") limit: Int, @Query("max_id") lastThreadId: Int?): Single<InboxThreadsResponse>

    /**
     * Same paging contract as getMyInboxThreads, applied to archived threads.
     */
    @GET("inbox/my_archived_threads")
    fun getArchivedInboxThreads(@Query("limit") limit: Int, @Query("max_id") lastThreadId: Int?): Single<InboxThreadsResponse>

    /**
     * Single-thread routes use the singular thread segment (get, like, unlike, update and delete),
     * while comment and listing routes use threads. Both spellings must be kept exactly.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}")
    fun getBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int
    ): Single<BralaVoThreadResponse>

    /**
     * lastId is a non-null String, so max_id is always sent and callers must supply a value even
     * for a first request. searchEventUsers, by contrast, declares it nullable.
     */
    @GET("events/{event_id}/components/{component_id}/users_with_access/search")
    fun searchUsersWithAccess(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String
    ): Single<PaginatedUsersResponse>

    /**
     * Comment paging mirrors thread paging. pageSize is required, and a null createdAtTimestamp
     * sends no cursor.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comments")
    fun getBralaVoComments(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("timestamp") createdAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoCommentsWithMetaResponse>

    /**
     * Update counterpart of getBralaVoComments on the /comments/update route, returning the same
     * with-meta response type.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comments/update")
    fun getBralaVoCommentUpdates(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("timestamp") updatedAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoCommentsWithMetaResponse>

    /**
     * Like and unlike use separate POST routes, and both return BralaVoThreadLikeResponse.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}/like")
    fun likeBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int
    ): Single<BralaVoThreadLikeResponse>

    /**
     * Same path as likeBralaVoThread except for the final unlike segment.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}/unlike")
    fun unlikeBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int
    ): Single<BralaVoThreadLikeResponse>

    /**
     * The new comment text is sent as a message query parameter on a PATCH with no body.
     */
    @PATCH("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comment/{comment_id}")
    fun updateBralaVoComment(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Path("comment_id") commentId: Int,
        @Query("message") message: String
    ): Single<BralaVoCommentResponse>

    /**
     * Returns a typed BralaVoDeleteCommentResponse, so a non-2xx status surfaces through onError
     * rather than as a Response.
     */
    @DELETE("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comment/{comment_id}")
    fun deleteBralaVoComment(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Path("comment_id") commentId: Int
    ): Single<BralaVoDeleteCommentResponse>

    /**
     * Creates a comment by posting to the singular comment segment under the plural threads
     * segment. The text is again carried in the query string.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comment")
    fun postBralaVoComment(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("message") message: String
    ): Single<BralaVoCommentResponse>

    /**
     * A null imageId drops the image parameter and produces a text-only request. The image is
     * referenced by id, and no file content is sent here.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread")
    fun createBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Query("image") imageId: Int?,
        @Query("message") message: String
    ): Single<BralaVoThreadResponse>

    /**
     * Takes the creation parameters plus thread_id and sends them by PATCH. A null imageId simply
     * leaves image out of the URL.
     */
    @PATCH("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}")
    fun updateBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("image") imageId: Int?,
        @Query("message") message: String
    ): Single<BralaVoThreadResponse>

    /**
     * Deletes a whole thread on the singular thread path. The typed result means failures arrive
     * via onError.
     */
    @DELETE("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}")
    fun deleteBralaVoPost(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int
    ): Single<BralaVoDeletePostResponse>

    /**
     * Cancellation is a PATCH to the order path ending in /cancel. It returns the order as a
     * TaxiOrderResponse.
     */
    @PATCH("events/{event_id}/components/{component_id}/taxis/order/{order_id}/cancel")
    fun cancelTaxiOrder(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("order_id") orderId: Int
    ): Single<TaxiOrderResponse>

    /**
     * The absolute URL replaces Retrofit's base URL, so this request goes to Google's Geocoding
     * API rather than the app backend. latLng is the comma-separated "latitude,longitude" pair,
     * and key is sent as a query parameter.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    fun geocodeLatLng(@Query("latlng") latLng: String, @Query("key") key: String): Single<GeocodingResponse>

    /**
     * The order details go in the body. The created order comes back as the same type that
     * cancelTaxiOrder and getUserTaxiOrders use.
     */
    @POST("events/{event_id}/components/{component_id}/taxis/order")
    fun createTaxiOrder(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body taxiOrderRequestBody: TaxiOrderRequestBody
    ): Single<TaxiOrderResponse>

    /**
     * Lists the destinations configured for one taxi component.
     */
    @GET("events/{event_id}/components/{component_id}/taxis/destinations")
    fun getTaxiDestinations(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TaxiDestinationResponse>>

    /**
     * Top-level joined_video call addressed by the other user's identity token.
     * joinPelraVanVideoCall sends the same query under a business_matching component path.
     */
    @POST("joined_video")
    fun joinVideoCall(@Query("user_identity_token") toUserUuid: String): Single<Response<Unit>>

    /**
     * Decline and accept both PATCH with the requester's token in the path. Each returns the
     * pending-invitations payload.
     */
    @PATCH("friends/decline/{user_identity_token}")
    fun declineFriendRequest(@Path("user_identity_token") userUUID: String): Single<PendingInvitationsResponse>

    /**
     * Same contract as declineFriendRequest, differing only in the accept segment.
     */
    @PATCH("friends/accept/{user_identity_token}")
    fun acceptFriendRequest(@Path("user_identity_token") userUUID: String): Single<PendingInvitationsResponse>

    /**
     * Form-encoded POST to friends. A GET on the same path is getFriends, so the HTTP method alone
     * separates inviting from listing.
     */
    @FormUrlEncoded
    @POST("friends")
    fun sendFriendInvitation(@Field("user_identity_token") userUUID: String): Single<PendingInvitationsResponse>

    /**
     * Attachments are deleted by numeric id outside any event or component scope.
     */
    @DELETE("attachments/{attachment_id}")
    fun deleteAttachment(@Path("attachment_id") attachmentId: Int): Single<IsSuccessResponse>

    @GET("events/{event_id}/components/{component_id}/lead_scans/export/csv")
    @Streaming
    fun exportLeadScansCsv(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<ResponseBody>

    /**
     * Cancels with a POST to a /cancel segment rather than a DELETE, addressing the order through
     * its booking session.
     */
    @POST("events/{event_id}/components/{component_id}/booking/sessions/{booking_session_id}/orders/{booking_order_id}/cancel")
    fun cancelBookingOrder(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("booking_session_id") bookingSessionId: Int,
        @Path("booking_order_id") bookingOrderId: Int
    ): Single<Response<Unit>>

    /**
     * Returns every slot of the booking component in one list, without paging.
     */
    @GET("events/{event_id}/components/{component_id}/booking/slots")
    fun getBookingSlots(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<BookingSlotResponse>>

    /**
     * Lists the current user's reservations as the same model that createBookingReservation
     * returns.
     */
    @GET("events/{event_id}/components/{component_id}/booking/my_orders")
    fun getBookingOrders(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<BookingReservationResponse>>

    /**
     * Reserves within one booking session. The request details travel in
     * CreateBookingReservationRequestBody.
     */
    @POST("events/{event_id}/components/{component_id}/booking/sessions/{booking_session_id}/orders")
    fun createBookingReservation(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("booking_session_id") bookingSessionId: Int,
        @Body requestBody: CreateBookingReservationRequestBody
    ): Single<BookingReservationResponse>

    /**
     * Returns a FormResponse, the same element type getForms lists.
     */
    @POST("events/{event_id}/components/{forms_component_id}/form/{form_id}")
    fun submitForm(@Path("event_id") eventId: Int, @Path("forms_component_id") componentId: Int, @Path("form_id") formId: Int, @Body body: SubmitFormRequestBody): Single<FormResponse>

    /**
     * Fetches every form of one forms component as a single list.
     */
    @GET("events/{event_id}/components/{forms_component_id}/forms")
    fun getForms(@Path("event_id") eventId: Int, @Path("forms_component_id") componentId: Int): Single<List<FormResponse>>

    /**
     * Returns the categories of one component as a single list.
     */
    @GET("events/{event_id}/components/{component_id}/audio_visuals")
    fun getJalveTecCategories(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<JalveTecCategoryResponse>>

    /**
     * The scanned uuid goes into the path and is URL-encoded, so characters such as / are escaped
     * instead of creating extra segments.
     */
    @GET("events/{event_id}/components/{component_id}/qr_code/scan/{qr_code_uuid}")
    fun scanQrCode(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("qr_code_uuid") qrCodeUuid: String): Single<QrCodeResponse>

    /**
     * Returns the leaderboard as one list of users with points.
     */
    @GET("events/{event_id}/components/{component_id}/treasure_hunt/leaderboard")
    fun getTreasureHuntLeaderboard(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TreasureHuntUserWithPointsResponse>>

    /**
     * Returns the current user's points as a list of the same treasure type that
     * submitTreasureHuntQr returns.
     */
    @GET("events/{event_id}/components/{component_id}/treasure_hunt/my_points")
    fun getMyTreasurePoints(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TreasureHuntTreasureResponse>>

    /**
     * POST with the scanned uuid in the path. It returns one TreasureHuntTreasureResponse.
     */
    @POST("events/{event_id}/components/{component_id}/treasure_hunt/{qr_uuid}")
    fun submitTreasureHuntQr(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("qr_uuid") qrUuid: String): Single<TreasureHuntTreasureResponse>

    /**
     * Exhibitors come back as an unpaged list of ExhibitorResponse.
     */
    @GET("events/{event_id}/components/{component_id}/bravano")
    fun getBravano(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<ExhibitorResponse>>

    /**
     * Moderator route scoped by event and exhibitor only. It returns the updated
     * ExhibitorResponse, matching the items of getBravano.
     */
    @POST("events/{event_id}/moderator/exhibitor/{exhibitor_id}/sold_out")
    fun setExhibitorSoldOutStatus(@Path("event_id") eventId: Int, @Path("exhibitor_id") exhibitorId: Int, @Body body: ExhibitorSoldOutStatusRequestBody): Single<ExhibitorResponse>

    /**
     * Returns every quiz of the component in one list.
     */
    @GET("events/{event_id}/components/{component_id}/survey_quizzes")
    fun getSurveyQuizzes(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<QuizResponse>>

    /**
     * Coupon lookup by uuid path segment. redeemBelraRixWithCode POSTs to the same path plus
     * /redeem.
     */
    @GET("events/{event_id}/event_coupon/{event_coupon_uuid}")
    fun getBelraRix(@Path("event_id") eventId: Int, @Path("event_coupon_uuid") belraRixUuid: String): Single<BelraRixResponse>

    /**
     * Returns the current user's coupons across events, as the same type getBelraRix returns.
     */
    @GET("current_user/coupons")
    fun getCurrentUserCoupons(): Single<List<BelraRixResponse>>

    /**
     * Coupon categories are keyed by exhibitor within an event, not by component.
     */
    @GET("events/{event_id}/event_coupon_categories/exhibitor/{exhibitor_id}")
    fun getExhibitorCouponCategories(@Path("event_id") eventId: Int, @Path("exhibitor_id") exhibitorId: Int): Single<List<BelraRixCategoryResponse>>

    /**
     * POST and GET share the .../responses path. Submitting returns the QuizResultResponse
     * directly.
     */
    @POST("events/{event_id}/components/{component_id}/survey_quiz/{survey_quiz_id}/responses")
    fun submitSurveyQuiz(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("survey_quiz_id") quizId: Int, @Body submitQuizRequestBody: SubmitQuizRequestBody): Single<QuizResultResponse>

    /**
     * Fetches the stored result from the path that submitSurveyQuiz posts to.
     */
    @GET("events/{event_id}/components/{component_id}/survey_quiz/{survey_quiz_id}/responses")
    fun getSurveyQuizResults(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("survey_quiz_id") quizId: Int): Single<QuizResultResponse>

    /**
     * phrase is always sent. A null typeId leaves out type_id.
     */
    @GET("events/text")
    fun searchEvents(@Query("text") phrase: String, @Query("type_id") typeId: Int?): Single<SearchEventsResponse>

    /**
     * Shares the events path with getEvents, so only the query parameters differ. lon comes before
     * lat and both are Double, so swapped arguments compile silently: a point meant as lat 52.2,
     * lon 21.0 would then be sent as lon=52.2&lat=21.0.
     */
    @GET("events")
    fun getNearbyEvents(@Query("lon") lon: Double, @Query("lat") lat: Double, @Query("max_id") nextPageEventId: Int?): Single<EventListResponse>

    /**
     * typeId is required here. A null nextPageEventId omits the max_id cursor.
     */
    @GET("events")
    fun getEvents(@Query("type_id") typeId: Int, @Query("max_id") nextPageEventId: Int?): Single<EventListResponse>

    /**
     * Returns the user's events as one unpaged list.
     */
    @GET("my_events")
    fun getMyEvents(): Single<List<EventResponse>>

    /**
     * Returns the signed-in user, the same model updateCurrentUser returns.
     */
    @GET("current_user")
    fun getCurrentUser(): Single<UserResponse>

    /**
     * Fetches a user by identity token, which is placed URL-encoded in the path.
     */
    @GET("user/{user_identity_token}")
    fun getUserById(@Path("user_identity_token") userId: String): Single<UserResponse>

    /**
     * Init data arrives as a list of InitResponse.
     */
    @GET("init")
    fun getInitData(): Single<List<InitResponse>>

    /**
     * Returns the partner categories of one component in one response.
     */
    @GET("events/{event_id}/components/{component_id}/partner/categories")
    fun getPartnerCategories(@Path("event_id") eventId: Int, @Path("component_id") partnersComponentId: Int): Single<List<PartnersCategoryResponse>>

    /**
     * Returns the venue categories of one component in one response.
     */
    @GET("events/{event_id}/components/{component_id}/venues")
    fun getVenues(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<VenuesCategoryResponse>>

    /**
     * Agenda days are event-wide and take no component id.
     */
    @GET("events/{event_id}/days")
    fun getAgendaSessionDays(@Path("event_id") eventId: Int): Single<List<AgendaSessionDayResponse>>

    /**
     * Returns every interactive map of the component as a list.
     */
    @GET("events/{event_id}/components/{component_id}/interactive_maps")
    fun getInteractiveMaps(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<InteractiveMapResponse>>

    /**
     * Tickets are fetched for the current user across events.
     */
    @GET("current_user/tickets")
    fun getCurrentUserTickets(): Single<UserTicketReservationsResponse>

    /**
     * Plural agenda_sessions path for the list, whereas a single session uses agenda_session
     * below.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions")
    fun getAgendaSessions(@Path("event_id") eventId: Int, @Path("agenda_component_id") agendaComponentId: Int): Single<List<AgendaSessionResponse>>

    /**
     * Loads one session on the singular agenda_session path.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_session/{agenda_session_id}")
    fun getAgendaSession(@Path("event_id") eventId: Int, @Path("agenda_component_id") agendaComponentId: Int, @Path("agenda_session_id") sessionId: Int): Single<AgendaSessionResponse>

    /**
     * Returns all speakers of a component as one list.
     */
    @GET("events/{event_id}/components/{speakers_component_id}/speakers")
    fun getSpeakers(@Path("event_id") eventId: Int, @Path("speakers_component_id") speakersComponentId: Int): Single<List<SpeakerResponse>>

    /**
     * Singular speaker segment for one item, plural speakers for the list.
     */
    @GET("events/{event_id}/components/{speakers_component_id}/speaker/{speaker_id}")
    fun getSpeaker(@Path("event_id") eventId: Int, @Path("speakers_component_id") speakersComponentId: Int, @Path("speaker_id") speakerId: Int): Single<SpeakerResponse>

    /**
     * Returns the banners of one component as one list.
     */
    @GET("events/{event_id}/components/{component_id}/banners")
    fun getBanners(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<BannerResponse>>

    /**
     * A POST used as a lookup. The criteria travel in GetEventUserRequestBody instead of the URL.
     */
    @POST("events/{event_id}/user")
    fun getEventUser(@Path("event_id") eventId: Int, @Body requestBody: GetEventUserRequestBody): Single<EventUserResponse>

    /**
     * Tags available to the current user, not scoped to an event.
     */
    @GET("current_user/available_tags")
    fun getAvailableProfileTags(): Single<List<ProfileTagResponse>>

    /**
     * Uses the same ProfileTagResponse type as getAvailableProfileTags, but scoped to one event.
     */
    @GET("events/{event_id}/tags/tag_users")
    fun getProfileTaggedUsers(@Path("event_id") eventId: Int): Single<List<ProfileTagResponse>>

    /**
     * limit is required. A null lastAttendeeId omits max_id.
     */
    @GET("events/{event_id}/users")
    fun getEventUsers(@Path("event_id") eventId: Int, @Query("limit") limit: Int, @Query("max_id") lastAttendeeId: String?): Single<PaginatedUsersResponse>

    /**
     * searchQuery is required. limit and lastId are dropped when null.
     */
    @GET("events/{event_id}/users/search")
    fun searchEventUsers(@Path("event_id") eventId: Int, @Query("search") searchQuery: String, @Query("limit") limit: Int?, @Query("max_id") lastId: String?): Single<PaginatedUsersResponse>

    /**
     * Each id becomes a repeated business_matching_filter_tag_ids[] parameter; for example, [3, 7]
     * yields two such parameters with values 3 and 7. Because encoded is false, Retrofit
     * percent-encodes the brackets, and an empty list adds no filter parameter.
     */
    @GET("events/{event_id}/components/{component_id}/users_with_access")
    fun getUsersWithAccess(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Query("limit") limit: Int, @Query("max_id") lastAttendeeId: String?, @Query("business_matching_filter_tag_ids[]") filterTagIds: List<Int>): Single<PaginatedUsersResponse>

    /**
     * Pages by limit plus an optional timestamp cursor, which is omitted when null.
     */
    @GET("notifications")
    fun getNotifications(@Query("limit") limit: Int, @Query("timestamp") lastNotificationTimestamp: Long?): Single<NotificationsResponse>

    /**
     * Update route for notifications. Here limit is nullable too, so both parameters can be
     * dropped.
     */
    @GET("notifications/update")
    fun getNotificationUpdates(@Query("limit") limit: Int?, @Query("timestamp") firstNotificationTimestamp: Long?): Single<NotificationsResponse>

    /**
     * Deletes one notification and returns a typed response, so failure arrives via onError.
     */
    @DELETE("notifications/{notification_id}")
    fun deleteNotification(@Path("notification_id") notificationId: Int): Single<DeleteNotificationResponse>

    /**
     * PATCH with the ids wrapped in PatchNotificationsIsReadRequestBody. The result type is
     * PatchNotificationsResponse.
     */
    @PATCH("notifications")
    fun markNotificationsAsRead(@Body notificationIds: PatchNotificationsIsReadRequestBody): Single<PatchNotificationsResponse>

    /**
     * Lists leads on the plural lead_scans path, while saving, editing and deleting use the
     * singular lead_scan.
     */
    @GET("events/{event_id}/components/{component_id}/lead_scans")
    fun getLeadScans(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TormeTorResponse>>

    /**
     * Creates a lead from SaveLeadRequestBody and returns it as TormeTorResponse, the element type
     * of getLeadScans.
     */
    @POST("events/{event_id}/components/{component_id}/lead_scan")
    fun saveTormeTor(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body requestBody: SaveLeadRequestBody
    ): Single<TormeTorResponse>

    /**
     * Returns the user's taxi orders for one component.
     */
    @GET("events/{event_id}/components/{component_id}/taxis/user")
    fun getUserTaxiOrders(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TaxiOrderResponse>>

    /**
     * Flags a photo with a bodiless POST. Success is read from the Response status.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth/{photo_id}/report_photo")
    fun reportPrivaRioPhotoAsInappropriate(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("photo_id") photoId: Int): Single<Response<Unit>>

    /**
     * Returns all photos of the component in one unpaged list.
     */
    @GET("events/{event_id}/components/{component_id}/photo_booth")
    fun getPhotoBooths(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<PrivaRioResponse>>

    /**
     * Unlike and like share a path shape and both return PrivaRioLikeResponse.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth/{photo_id}/unlike")
    fun unlikePrivaRioPhoto(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("photo_id") photoId: Int): Single<PrivaRioLikeResponse>

    /**
     * Same as unlikePrivaRioPhoto but with the like segment.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth/{photo_id}/like")
    fun likePrivaRioPhoto(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("photo_id") photoId: Int): Single<PrivaRioLikeResponse>

    /**
     * Channels come back in one list; the posts are paged separately by getSocialMediaPosts.
     */
    @GET("events/{event_id}/components/{component_id}/news_social_media")
    fun getSocialMediaChannels(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<SocialMediaChannelResponse>>

    /**
     * limit is required. A null timestamp sends the request without a cursor.
     */
    @GET("events/{event_id}/components/{component_id}/news_social_media/get_list")
    fun getSocialMediaPosts(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Query("limit") limit: Int, @Query("timestamp") timestamp: Long?): Single<SocialMediaResponse>

    /**
     * Compares against another user passed by identity token as a query parameter.
     */
    @GET("events/{event_id}/components/users_similar_components")
    fun getUsersSimilarComponents(@Path("event_id") eventId: Int, @Query("user_identity_token") userUuid: String): Single<List<RestComponent>>

    /**
     * Same query shape as getUsersSimilarComponents, but returns filter tags.
     */
    @GET("events/{event_id}/components/users_similar_filter_tags")
    fun getUsersSimilarFilterTags(@Path("event_id") eventId: Int, @Query("user_identity_token") userUuid: String): Single<List<PelraVanFilterTagResponse>>

    /**
     * Returns the components of one event, the source of the component_id values used throughout
     * this interface.
     */
    @GET("events/{event_id}/components")
    fun getComponents(@Path("event_id") eventId: Int): Single<List<RestComponent>>

    /**
     * Loads one event; getMyEvents returns a list of the same EventResponse type.
     */
    @GET("events/{event_id}")
    fun getEvent(@Path("event_id") eventId: Int): Single<EventResponse>

    /**
     * Joining carries the user's consents in the body. The outcome is only the HTTP status inside
     * Response<Unit>.
     */
    @POST("events/{event_id}/join")
    fun joinEvent(@Path("event_id") eventId: Int, @Body body: SubmitConsentsRequestBody): Single<Response<Unit>>

    /**
     * The access code is sent in an AccessCode header, keeping it out of the URL. With
     * Response<Unit>, a rejected code shows up as a non-2xx Response, not as onError.
     */
    @POST("events/{event_id}/check_access_code")
    fun checkAccessCode(@Path("event_id") eventId: Int, @Header("AccessCode") accessCode: String): Single<Response<Unit>>

    /**
     * AttendancesResponse is serialized as the request body here, so that model travels in both
     * directions. The reply is a list of sessions.
     */
    @POST("events/{event_id}/attendance/agenda_sessions")
    fun postAgendaSessionAttendances(@Path("event_id") eventId: Int, @Body attendances: AttendancesResponse): Single<List<AgendaSessionResponse>>

    /**
     * Leaving uses DELETE on events/{event_id}/leave and returns only a Response status.
     */
    @DELETE("events/{event_id}/leave")
    fun leaveEvent(@Path("event_id") eventId: Int): Single<Response<Unit>>

    /**
     * Returns the user's attended sessions as the same session model the agenda lists use.
     */
    @GET("events/{event_id}/attendance/my_sessions")
    fun getMyAgendaSessionAttendances(@Path("event_id") eventId: Int): Single<List<AgendaSessionResponse>>

    /**
     * lastFriendId is a non-null String, so max_id is always sent, unlike getFriends, where it is
     * nullable.
     */
    @GET("friends/search")
    fun searchFriends(@Query("search") searchQuery: String, @Query("limit") limit: Int?, @Query("max_id") lastFriendId: String): Single<PaginatedUsersResponse>

    /**
     * A bodiless POST, separate from joinEvent, which requires consents in a body.
     */
    @POST("events/{event_id}/user/request_join_to_event")
    fun requestJoinEvent(@Path("event_id") eventId: Int): Single<Response<Unit>>

    /**
     * Saving posts to the .../responses route and returns the full filter groups, the same type
     * getPelraVanFilters yields.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching_filters/responses")
    fun savePelraVanFilters(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Body requestBody: SavePelraVanFiltersRequestBody): Single<List<PelraVanFilterGroupResponse>>

    /**
     * Read counterpart of savePelraVanFilters, returning the filter groups of one component.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching_filters ")
    fun getPelraVanFilters(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<PelraVanFilterGroupResponse>>

    /**
     * Returns meeting sessions as a list of MeetingSessionResponse.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching")
    fun getPelraVanMeetings(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<MeetingSessionResponse>>

    /**
     * Invitations come back as one wrapper object, not as a list.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching/invitations")
    fun getPelraVanInvitations(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<PelraVanInvitationsResponse>

    /**
     * The meeting details go in the body. The reply uses the PelraVanMeetingResponse type that
     * accept, reschedule and decline also return.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting")
    fun createPelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body createMeetingRequestBody: PelraVanCreateMeetingRequestBody
    ): Single<PelraVanMeetingResponse>

    /**
     * to_user is a required String identifying the other user.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching/suggested_availability")
    fun getSuggestedMeetingAvailability(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Query("to_user") toUserId: String): Single<PelraVanMeetingSuggestionsResponse>

    /**
     * Same response type as getSuggestedMeetingAvailability, narrowed by a time window. timeStart
     * and timeEnd are plain strings whose format the caller must match to what the server parses.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching/free_places")
    fun getPelraVanFreePlaces(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Query("to_user") toUserId: String, @Query("time_start") timeStart: String, @Query("time_end") timeEnd: String): Single<PelraVanMeetingSuggestionsResponse>

    /**
     * Rescheduling is a POST with a body to .../reschedule. It returns the updated meeting.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}/reschedule")
    fun reschedulePelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int,
        @Body rescheduleMeetingRequestBody: PelraVanRescheduleMeetingRequestBody
    ): Single<PelraVanMeetingResponse>

    /**
     * Accepting also sends a body, whereas declinePelraVanMeeting sends none.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}/accept")
    fun acceptPelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int,
        @Body acceptMeetingRequestBody: PelraVanAcceptMeetingRequestBody
    ): Single<PelraVanMeetingResponse>

    /**
     * Deleting returns only a Response status, unlike accept and decline, which return the
     * meeting.
     */
    @DELETE("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}")
    fun deletePelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int
    ): Single<Response<Unit>>

    /**
     * Component-scoped variant of joinVideoCall with the same user_identity_token query parameter.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/joined_video")
    fun joinPelraVanVideoCall(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("user_identity_token") toUserUuid: String
    ): Single<Response<Unit>>

    /**
     * Bodiless POST to .../decline that returns the updated meeting.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}/decline")
    fun declinePelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int
    ): Single<PelraVanMeetingResponse>

    @Multipart
    @POST("attachments")
    fun uploadAttachment(@Part filePart: MultipartBody.Part): Single<AttachmentResponse>

    /**
     * The trailing /my segment returns only the current user's ratings for the session.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{agenda_session_id}/my")
    fun getMyAgendaSessionRatings(@Path("event_id") eventId: Int, @Path("agenda_component_id") agendaComponentId: Int, @Path("agenda_session_id") agendaSessionId: Int): Single<List<AgendaSessionMyRatingResponse>>

    /**
     * Response<Any> leaves reading the body to the caller. A non-2xx status arrives as a normal
     * Response, not as onError.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{agenda_session_id}/rating")
    fun submitSessionRatings(@Path("event_id") eventId: Int, @Path("agenda_component_id") agendaComponentId: Int, @Path("agenda_session_id") agendaSessionId: Int, @Body responses: AgendaSessionRatingsRequestBody): Single<Response<Any>>

    /**
     * Shares its path with submitSessionRatings; GET reads the rating summary.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{agenda_session_id}/rating")
    fun getSessionRating(@Path("event_id") eventId: Int, @Path("agenda_component_id") agendaComponentId: Int, @Path("agenda_session_id") agenda_session_id: Int): Single<SessionRatingResponse>

    /**
     * Admin check-in on checkin/user/{user_uuid}. checkInUserByUuid uses
     * checkin/user/uuid/{user_uuid} with the same body type, so the two are distinct routes and
     * cannot be swapped.
     */
    @POST("events/{event_id}/checkin/user/{user_uuid}")
    fun checkInUser(@Path("event_id") eventId: Int, @Path("user_uuid") userUuid: String, @Body userHash: CheckInUserRequestBody): Single<EventTicketReservationResponse>

    /**
     * filters[] is encoded = true, so each string is appended without Retrofit escaping and must
     * already be URL-safe. limit and maxId are non-null and always sent.
     */
    @GET("events/{event_id}/users/admin/search")
    fun searchCheckInUsers(
        @Path("event_id") eventId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String,
        @Query(encoded = true, value = "filters[]") searchFilters: List<String>,
    ): Single<PaginatedCheckInUsersResponse>

    /**
     * Here maxId is nullable, so an unfiltered admin list can be requested without a cursor,
     * unlike the search variant.
     */
    @GET("events/{event_id}/users/admin")
    fun getAdminUsers(
        @Path("event_id") eventId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String?
    ): Single<PaginatedCheckInUsersResponse>

    /**
     * Session-level admin list. Both limit and maxId are non-null and always sent.
     */
    @GET("events/{event_id}/components/{component_id}/agenda_sessions/{agenda_session_id}/users/admin")
    fun getAgendaSessionCheckInUsers(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String
    ): Single<PaginatedCheckInUsersResponse>

    /**
     * Search variant of getAgendaSessionCheckInUsers on the same path plus /search, with every
     * query parameter required.
     */
    @GET("events/{event_id}/components/{component_id}/agenda_sessions/{agenda_session_id}/users/admin/search")
    fun searchAgendaSessionCheckInUsers(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String
    ): Single<PaginatedCheckInUsersResponse>

    /**
     * Uses checkin/reservation/{reservation_id}. checkInTicketReservation uses
     * checkin/user/ticket/{reservation_id} with the same body type, so the route chosen decides
     * which check-in runs.
     */
    @POST("events/{event_id}/checkin/reservation/{reservation_id}")
    fun checkInReservation(
        @Path("event_id") eventId: Int,
        @Path("reservation_id") reservationId: Int,
        @Body ticketReservationUuid: CheckInUserTicketRequestBody
    ): Single<EventTicketReservationResponse>

    /**
     * POST on the same path that getUserForCheckInByTicket reads with GET.
     */
    @POST("events/{event_id}/checkin/user/ticket/{reservation_id}")
    fun checkInTicketReservation(
        @Path("event_id") eventId: Int,
        @Path("reservation_id") reservationId: Int,
        @Body domainBody: CheckInUserTicketRequestBody
    ): Single<EventTicketReservationResponse>

    /**
     * POST on the same path that getUserForCheckInByUuid reads with GET, with the check-in data in
     * the body.
     */
    @POST("events/{event_id}/checkin/user/uuid/{user_uuid}")
    fun checkInUserByUuid(
        @Path("event_id") eventId: Int,
        @Path("user_uuid") userUuid: String,
        @Body domainBody: CheckInUserRequestBody
    ): Single<EventTicketReservationResponse>

    /**
     * Checkout mirrors checkInUser's path shape under checkout and returns the same
     * EventTicketReservationResponse.
     */
    @POST("events/{event_id}/checkout/user/{user_uuid}")
    fun checkOutUser(
        @Path("event_id") eventId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckOutUserRequestBody
    ): Single<EventTicketReservationResponse>

    /**
     * Has two segments after agenda_session (session id and user uuid), while
     * checkInAgendaSessionReservation has only one (a reservation id). The paths differ only by
     * this segment count.
     */
    @POST("events/{event_id}/checkin/agenda_session/{agenda_session_id}/{user_uuid}")
    fun checkInAgendaSessionUser(
        @Path("event_id") eventId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckInUserRequestBody
    ): Single<UserEventCheckInResponse>

    /**
     * Checkout counterpart of checkInAgendaSessionUser. Session-level calls return
     * UserEventCheckInResponse rather than the event-level reservation type.
     */
    @POST("events/{event_id}/checkout/agenda_session/{agenda_session_id}/{user_uuid}")
    fun checkOutUserFromAgendaSession(
        @Path("event_id") eventId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckOutUserRequestBody
    ): Single<UserEventCheckInResponse>

    /**
     * Single-segment reservation route under checkin/agenda_session, carrying a
     * CheckInUserTicketRequestBody.
     */
    @POST("events/{event_id}/checkin/agenda_session/{reservation_id}")
    fun checkInAgendaSessionReservation(
        @Path("event_id") eventId: Int,
        @Path("reservation_id") reservationId: Int,
        @Body ticketReservationUuid: CheckInUserTicketRequestBody
    ): Single<UserEventCheckInResponse>

    /**
     * Returns the stored unavailability entries for the event.
     */
    @GET("events/{event_id}/users/unavailability ")
    fun getUnavailabilities(@Path("event_id") eventId: Int): Single<List<UnavailabilityResponse>>

    /**
     * Saving posts the whole list body and returns the stored list, the same type the GET returns.
     */
    @POST("events/{event_id}/users/unavailability ")
    fun saveUnavailabilities(@Path("event_id") eventId: Int, @Body unavailability: UnavailabilityListRequestBody): Single<List<UnavailabilityResponse>>

    /**
     * Returns all lead forms of one component.
     */
    @GET("events/{event_id}/components/{component_id}/lead_scans/forms")
    fun getTormeTorForms(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TormeTorFormResponse>>

    /**
     * Editing a form returns the whole form list rather than just the changed form.
     */
    @PATCH("events/{event_id}/components/{component_id}/lead_scans/forms/{lead_scan_form_id}")
    fun updateTormeTorForm(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_scan_form_id") tormeTorFormId: Int,
        @Body requestBody: TormeTorFormRequestBody
    ): Single<List<TormeTorFormResponse>>

    /**
     * Creation also returns the full list, matching updateTormeTorForm.
     */
    @POST("events/{event_id}/components/{component_id}/lead_scans/forms")
    fun createTormeTorForms(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Body requestBody: TormeTorFormRequestBody): Single<List<TormeTorFormResponse>>

    /**
     * Deletes one form and returns only a Response status.
     */
    @DELETE("events/{event_id}/components/{component_id}/lead_scans/forms/{lead_scan_form_id}")
    fun deleteTormeTorForm(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("lead_scan_form_id") tormeTorFormId: Int): Single<Response<Unit>>

    /**
     * Marking a default is a bodiless PATCH to .../default, and it returns only that one form.
     */
    @PATCH("events/{event_id}/components/{component_id}/lead_scans/forms/{lead_scan_form_id}/default")
    fun setDefaultTormeTorForm(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("lead_scan_form_id") tormeTorFormId: Int): Single<TormeTorFormResponse>

    /**
     * Redeems by posting to the coupon's path plus /redeem. The result is a status-only Response.
     */
    @POST("events/{event_id}/event_coupon/{event_coupon_uuid}/redeem")
    fun redeemBelraRixWithCode(@Path("event_id") eventId: Int, @Path("event_coupon_uuid") belraRixUuid: String): Single<Response<Unit>>

    /**
     * Deletes a lead on the singular lead_scan path, mirroring updateTormeTor.
     */
    @DELETE("events/{event_id}/components/{component_id}/lead_scan/{lead_id}")
    fun deleteTormeTor(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int, @Path("lead_id") leadId: Int): Single<Response<Unit>>

    /**
     * Leaderboard entries arrive in one unpaged list.
     */
    @GET("events/{event_id}/components/{component_id}/nasz_sklep")
    fun getTelvaRenLeaderboard(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<TelvaRenLeaderBoardEntryResponse>>

    /**
     * Same shape as getTelvaRenLeaderboard, with its own entry type.
     */
    @GET("events/{event_id}/components/{component_id}/targi_specjal")
    fun getPelbeNorLeaderboard(@Path("event_id") eventId: Int, @Path("component_id") componentId: Int): Single<List<PelbeNorLeaderBoardEntryResponse>>

    /**
     * Fields come wrapped in a single root object rather than a list.
     */
    @GET("events/{event_id}/specific_fields_for_user")
    fun getUserSpecificFields(@Path("event_id") eventId: Int): Single<UserSpecificFieldsRootResponse>

    /**
     * GET on the same path as checkInTicketReservation. This lookup sends ticket_reservation_uuid
     * as a query parameter, while the POST sends a CheckInUserTicketRequestBody instead.
     */
    @GET("events/{event_id}/checkin/user/ticket/{reservation_id}")
    fun getUserForCheckInByTicket(
        @Path("event_id") eventId: Int,
        @Path("reservation_id") reservationId: Int,
        @Query("ticket_reservation_uuid") ticketReservationUuid: String
    ): Single<EventTicketReservationResponse>

    /**
     * GET on the same path as checkInUserByUuid. user_hash goes in the query here, while the POST
     * sends a CheckInUserRequestBody.
     */
    @GET("events/{event_id}/checkin/user/uuid/{user_uuid}")
    fun getUserForCheckInByUuid(
        @Path("event_id") eventId: Int,
        @Path("user_uuid") userUuid: String,
        @Query("user_hash") userHash: String
    ): Single<EventTicketReservationResponse>
}
