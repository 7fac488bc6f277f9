// Methods of com.quaderel.data.rest.RestApiManager whose parameter, mapping or model classes are not in the
// build yet (P06 draft, not compiled). Move each into RestApiManager.kt once its classes compile.
// The imports the full class used:
// import app.booking.requests.CancelBookingReservationDomainBody
// import app.booking.requests.CreateBookingReservationDomainBody
// import app.booking.requests.LoadBookingReservationsDomainBody
// import app.bralavo.domain.DeleteBralaVoCommentDomainBody
// import app.checkin2.CheckInTicketReservationBody
// import app.checkin2.CheckInTicketReservationWithAgendaBody
// import app.checkin2.CheckInUserBody
// import app.checkin2.CheckInUserWithEventBody
// import app.checkin2.CheckOutAgendaSessionTicketDomainBody
// import app.checkin2.CheckOutEventTicketDomainBody
// import app.checkin2.LoadCheckInUsersDomainBody
// import app.domain.attendees.LoadAttendeesFromAgendaSessionBody
// import app.domain.attendees.LoadAttendeesFromComponentBody
// import app.domain.attendees.LoadAttendeesFromEventBody
// import app.domain.attendees.SearchAttendeesBody
// import app.domain.resources.LoadResourcesDomainBody
// import app.event.domain.EventIdDomainBody
// import app.exhibitor.SetExhibitorSoldOutStatusBody
// import app.network.api.MeetingApi
// import app.pelravan.AcceptPelraVanMeetingDomainBody
// import app.pelravan.CreatePelraVanMeetingDomainBody
// import app.pelravan.DeletePelraVanMeetingDomainBody
// import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
// import app.pelravan.LoadPelraVanMeetingsDomainBody
// import app.pelravan.RejectPelraVanMeetingDomainBody
// import app.pelravan.ReschedulePelraVanMeetingDomainBody
// import app.rest.repositories.RestDomainRepository
// import app.syveno.LoadPelraVanFiltersInput
// import app.syveno.SavePelraVanFiltersInput
// import app.tormetor.DeleteLeadDomainBody
// import app.tormetor.DeleteTormeTorFormDomainBody
// import app.tormetor.EditLeadDomainBody
// import app.tormetor.LoadLeadScansDomainBody
// import app.tormetor.LoadTormeTorFormsDomainBody
// import app.tormetor.SaveLeadDomainBody
// import app.tormetor.UpdateDefaultTormeTorFormDomainBody
// import cn.CancelTaxiRequest
// import cn.LatLonRequest
// import cn.TaxiDestinationsRequest
// import cn.TaxiOrdersRequest
// import com.quaderel.data.database.model.event.EventDayDB
// import com.quaderel.data.database.model.event.UnavailabilityDB
// import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
// import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
// import com.quaderel.data.rest.model.admin.body.CheckOutUserRequestBody
// import com.quaderel.data.rest.model.booking.CreateBookingReservationRequestBody
// import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
// import com.quaderel.data.rest.model.moderator.ExhibitorSoldOutStatusRequestBody
// import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
// import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
// import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
// import com.quaderel.data.rest.model.pelravan.SavePelraVanFiltersRequestBody
// import com.quaderel.data.rest.model.tormetor.EditLeadRequestBody
// import com.quaderel.data.rest.model.tormetor.SaveLeadRequestBody
// import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
// import com.quaderel.data.rest.model.unavailability.UnavailabilityRequestBody
// import coupon.ExhibitorCouponCategoriesBody
// import dates.DateUtils
// import domain.attachment.AttachmentIdDomainBody
// import eventcomponents.EventComponentDomainBody
// import io.reactivex.Single
// import jalvetec.usecases.LoadJalveTecDomainBody
// import kn.UnavailabilityDomainBody
// import mapparams.InteractiveMapLoadParams
// import okhttp3.MediaType.Companion.toMediaTypeOrNull
// import okhttp3.MultipartBody
// import okhttp3.RequestBody.Companion.toRequestBody
// import photoboothdomain.AddPhotoDomainBody
// import photoboothdomain.DeletePhotoDomainBody
// import photoboothdomain.PrivaRioConfig
// import photoboothdomain.ReportPhotoDomainBody
// import photoboothdomain.UpdatePhotoIsLikedStatusDomainBody
// import request.LeaderBoardRequest
// import tagdomain.LoadTagsRequest
// import userparams.LoadSpecificFieldsParam
// import userparams.UpdateUserParam
// import venues.GetVenuesDomainBody
// import videocall.JoinVideoCallRequest

    fun userTags(request: LoadTagsRequest) =
        restService.getProfileTaggedUsers(request.eventId).map(GetUserTagsFromEventMapper())

    fun sendUnavailability(body: UnavailabilityDomainBody, eventTimeZone: String, list: List<UnavailabilityDB>) =
        restService.saveUnavailabilities(
            body.eventId,
            UnavailabilityListRequestBody(list.map {
                UnavailabilityRequestBody(DateUtils.toDateString(it.fromTimestamp, eventTimeZone), DateUtils.toDateString(it.toTimestamp, eventTimeZone))
            })
        )

    fun updateCurrentlyLoggedInUser(param: UpdateUserParam) =
        restService.updateCurrentUser(param.body).map(CurrentUserMapper())

    fun loadSpecificFields(param: LoadSpecificFieldsParam) =
        restService.getUserSpecificFields(param.request.eventId).map(RestApiManagerLoadUserSpecificFields(param.request))

    fun getUserTickets() = restService.getCurrentUserTickets().map(GetUserTicketsFunction())

    fun joinVideoCallWithUser(request: JoinVideoCallRequest) =
        restService.joinVideoCall(request.toUserUuid).map(JoinVideoCallWithUserFunction)

    fun getAttendeesFromEvent(body: LoadAttendeesFromEventBody) =
        restService.getEventUsers(body.eventId, PAGE_SIZE, body.lastAttendeeId).map(GetAttendeesFromEventMapper)

    fun getAttendeesFromAgendaSession(body: LoadAttendeesFromAgendaSessionBody) =
        restService.getAgendaSessionAttendees(body.eventId, body.agendaSessionId, body.limit, body.lastAttendeeId)
            .map(GetAttendeesFromAgendaSessionMapper)

    fun getAttendeesFromComponent(body: LoadAttendeesFromComponentBody) =
        restService.getUsersWithAccess(body.eventId, body.componentId, body.limit, body.lastAttendeeId, body.filterTagIds as List<Int>)
            .map(GetAttendeesFromComponentMapper)

    fun searchAttendeesFromEvent(body: SearchAttendeesBody) =
        restService.searchEventUsers(body.eventId, body.searchQuery, body.limit, body.maxId)
            .map(RestApiManagerSearchAttendeesFromAgendaSession())

    fun searchAttendeesFromAgendaSession(body: SearchAttendeesBody) =
        restService.searchAgendaSessionAttendees(body.eventId, body.sessionId!!, body.searchQuery, body.limit, body.maxId)
            .map(RestApiManagerSearchAttendeesFromAgendaSession())

    fun getSpeakers(eventId: Int, componentId: Int) = restService.getSpeakers(eventId, componentId).map(GetSpeakersMapper())

    fun getPartners(eventId: Int, componentId: Int) =
        restService.getPartnerCategories(eventId, componentId).map(RestApiManagerGetPartners1())

    fun loadInteractiveMaps(params: InteractiveMapLoadParams) =
        restService.getInteractiveMaps(params.eventId, params.componentId).map(RestApiManagerLoadInteractiveMaps())

    fun getSocialMediaNews(eventId: Int, componentId: Int, timestamp: Long?) =
        restService.getSocialMediaPosts(eventId, componentId, PAGE_SIZE, timestamp).map(GetSocialMediaNewsMapper())

    fun getTreasureHuntLeaderBoard(request: LeaderBoardRequest) =
        restService.getTreasureHuntLeaderboard(request.eventId, request.componentId).map(GetTreasureHuntLeaderBoardMapper())

    fun getMyTreasureHuntTreasures(request: LeaderBoardRequest) =
        restService.getMyTreasurePoints(request.eventId, request.componentId).map(GetTreasureHuntMyPointsMapper())

    fun getTaxiDestinations(request: TaxiDestinationsRequest) =
        restService.getTaxiDestinations(request.eventId, request.componentId).map(GetTaxiDestinationsMapper())

    fun getTaxiOrders(request: TaxiOrdersRequest) =
        restService.getUserTaxiOrders(request.eventId, request.componentId).map(GetTaxiOrdersMapper())

    fun cancelTaxi(request: CancelTaxiRequest) =
        restService.cancelTaxiOrder(request.eventId, request.componentId, request.orderId).map(CancelTaxiMapper())

    fun getAddressFromLatLon(request: LatLonRequest) =
        restService.geocodeLatLng("${request.latitude},${request.longitude}", request.key).map(GetAddressFromLatLonMapper)

    fun getPrivaRioPhotos(config: PrivaRioConfig) =
        restService.getPhotoBooths(config.eventId, config.componentId).map(RestApiManagerGetPrivaRioPhotos1(config))

    fun addPhoto(body: AddPhotoDomainBody) =
        restService.uploadPrivaRioPhoto(body.eventId, body.componentId, body.attachmentId).map(AddPhotoMapper(body))

    fun deletePhoto(body: DeletePhotoDomainBody) =
        restService.deletePrivaRioPhoto(body.eventId, body.componentId, body.photoId).map(DeletePhotoMapper)

    fun reportPhoto(body: ReportPhotoDomainBody) =
        restService.reportPrivaRioPhotoAsInappropriate(body.eventId, body.componentId, body.photoId).map(RestApiManagerReportPhoto)

    fun updatePhotoIsLikedStatus(body: UpdatePhotoIsLikedStatusDomainBody) =
        if (body.isLiked) {
            restService.likePrivaRioPhoto(body.eventId, body.componentId, body.photoId)
        } else {
            restService.unlikePrivaRioPhoto(body.eventId, body.componentId, body.photoId)
        }

    fun getAvailableBookingSlots(body: EventComponentDomainBody) =
        restService.getBookingSlots(body.eventId, body.componentId).map(GetAvailableBookingSlotsMapper)

    fun loadBookingReservations(body: LoadBookingReservationsDomainBody) =
        restService.getBookingOrders(body.eventId, body.componentId).map(LoadBookingReservationsFunction())

    fun createBookingReservation(body: CreateBookingReservationDomainBody) =
        restService.createBookingReservation(body.eventId, body.componentId, body.bookingSessionId, CreateBookingReservationRequestBody(body.bookingFilterId))
            .map(CreateBookingReservationMapper())

    fun getMeetingSessions(body: LoadPelraVanMeetingSessionsDomainBody) =
        restService.getPelraVanMeetings(body.eventId, body.componentId).map(GetMeetingSessionsMapper(body))

    fun getMeetings(body: LoadPelraVanMeetingsDomainBody) =
        restService.getPelraVanInvitations(body.eventId, body.componentId).map(GetMeetingsMapper(body))

    fun createMeeting(body: CreatePelraVanMeetingDomainBody) = restService.createPelraVanMeeting(
        body.eventId, body.componentId,
        PelraVanCreateMeetingRequestBody(body.toUserId, body.timeStart, body.timeEnd, body.message, body.placeId, body.sessionId, body.customPlaceName)
    ).map(CreateMeetingMapper(body))

    fun acceptMeeting(body: AcceptPelraVanMeetingDomainBody) = restService.acceptPelraVanMeeting(
        body.eventId, body.componentId, body.meetingId,
        PelraVanAcceptMeetingRequestBody(body.timeStart, body.timeEnd, body.placeId, body.sessionId, body.customPlaceName)
    ).map(AcceptMeetingMapper(body))

    fun rescheduleMeeting(body: ReschedulePelraVanMeetingDomainBody) = restService.reschedulePelraVanMeeting(
        body.eventId, body.componentId, body.meetingId,
        PelraVanRescheduleMeetingRequestBody(body.timeStart, body.timeEnd, body.message, body.placeId, body.sessionId, body.customPlaceName)
    ).map(RestApiManagerRescheduleMeeting(body))

    fun rejectMeeting(body: RejectPelraVanMeetingDomainBody) =
        restService.declinePelraVanMeeting(body.eventId, body.componentId, body.meetingId).map(RestApiManagerRejectMeeting(body))

    fun loadPelraVanFilters(input: LoadPelraVanFiltersInput) =
        restService.getPelraVanFilters(input.eventId, input.componentId).map(LoadPelraVanFiltersFunction(input))

    fun savePelraVanFilters(input: SavePelraVanFiltersInput) =
        restService.savePelraVanFilters(input.eventId, input.componentId, SavePelraVanFiltersRequestBody(input.responses as List<com.quaderel.data.rest.model.pelravan.BMFilterResponse>))
            .map(RestApiManagerSavePelraVanFilters(input))

    fun loadLeadScans(body: LoadLeadScansDomainBody) =
        restService.getLeadScans(body.eventId, body.componentId).map(RestApiManagerLoadLeadScans())

    fun saveLead(body: SaveLeadDomainBody) = restService.saveTormeTor(
        body.eventId, body.componentId,
        SaveLeadRequestBody(body.userUuid, body.userHash, body.email, body.phoneNumber, body.responses as Map<String, String>)
    ).map(RestApiManagerSaveLead())

    fun editLead(body: EditLeadDomainBody) = restService.updateTormeTor(
        body.eventId, body.componentId, body.leadId,
        EditLeadRequestBody(body.email, body.phoneNumber, body.responses as Map<String, String>)
    ).map(EditLeadMapper)

    fun loadTormeTorForms(body: LoadTormeTorFormsDomainBody) =
        restService.getTormeTorForms(body.eventId, body.componentId).map(RestApiManagerLoadTormeTorForms())

    fun updateDefaultTormeTorForm(body: UpdateDefaultTormeTorFormDomainBody) =
        restService.setDefaultTormeTorForm(body.eventId, body.componentId, body.leadFormId).map { listOf(it) }.map(RestApiManagerLoadTormeTorForms())
