// Methods of com.quaderel.data.rest.RestApiManager whose parameter, mapping or model classes are not in the
// build yet (P06 draft, not compiled). Move each into RestApiManager.kt once its classes compile;
// .mapped is RestApiManager's map step returning c_2, the type the storages take.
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

    fun joinVideoCallWithUser(request: JoinVideoCallRequest) =
        restService.joinVideoCall(request.toUserUuid).mapped(JoinVideoCallWithUserFunction)

    fun loadInteractiveMaps(params: InteractiveMapLoadParams) =
        restService.getInteractiveMaps(params.eventId, params.componentId).mapped(RestApiManagerLoadInteractiveMaps())

    fun getTreasureHuntLeaderBoard(request: LeaderBoardRequest) =
        restService.getTreasureHuntLeaderboard(request.eventId, request.componentId).mapped(GetTreasureHuntLeaderBoardMapper())

    fun getMyTreasureHuntTreasures(request: LeaderBoardRequest) =
        restService.getMyTreasurePoints(request.eventId, request.componentId).mapped(GetTreasureHuntMyPointsMapper())

    fun getTaxiDestinations(request: TaxiDestinationsRequest) =
        restService.getTaxiDestinations(request.eventId, request.componentId).mapped(GetTaxiDestinationsMapper())

    fun getTaxiOrders(request: TaxiOrdersRequest) =
        restService.getUserTaxiOrders(request.eventId, request.componentId).mapped(GetTaxiOrdersMapper())

    fun cancelTaxi(request: CancelTaxiRequest) =
        restService.cancelTaxiOrder(request.eventId, request.componentId, request.orderId).mapped(CancelTaxiMapper())

    fun getAddressFromLatLon(request: LatLonRequest) =
        restService.geocodeLatLng("${request.latitude},${request.longitude}", request.key).mapped(GetAddressFromLatLonMapper)

    fun getPrivaRioPhotos(config: PrivaRioConfig) =
        restService.getPhotoBooths(config.eventId, config.componentId).mapped(RestApiManagerGetPrivaRioPhotos1(config))

    fun addPhoto(body: AddPhotoDomainBody) =
        restService.uploadPrivaRioPhoto(body.eventId, body.componentId, body.attachmentId).mapped(AddPhotoMapper(body))

    fun deletePhoto(body: DeletePhotoDomainBody) =
        restService.deletePrivaRioPhoto(body.eventId, body.componentId, body.photoId).mapped(DeletePhotoMapper)

    fun reportPhoto(body: ReportPhotoDomainBody) =
        restService.reportPrivaRioPhotoAsInappropriate(body.eventId, body.componentId, body.photoId).mapped(RestApiManagerReportPhoto)

    fun updatePhotoIsLikedStatus(body: UpdatePhotoIsLikedStatusDomainBody) =
        if (body.isLiked) {
            restService.likePrivaRioPhoto(body.eventId, body.componentId, body.photoId)
        } else {
            restService.unlikePrivaRioPhoto(body.eventId, body.componentId, body.photoId)
        }

    fun getAvailableBookingSlots(body: EventComponentDomainBody) =
        restService.getBookingSlots(body.eventId, body.componentId).mapped(GetAvailableBookingSlotsMapper)
