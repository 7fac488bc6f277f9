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
// import io.reactivex.Single
// import jalvetec.usecases.LoadJalveTecDomainBody
// import kn.UnavailabilityDomainBody
// import okhttp3.MediaType.Companion.toMediaTypeOrNull
// import okhttp3.MultipartBody
// import okhttp3.RequestBody.Companion.toRequestBody
// import request.LeaderBoardRequest
// import tagdomain.LoadTagsRequest
// import userparams.LoadSpecificFieldsParam
// import userparams.UpdateUserParam
// import venues.GetVenuesDomainBody


    fun getTreasureHuntLeaderBoard(request: LeaderBoardRequest) =
        restService.getTreasureHuntLeaderboard(request.eventId, request.componentId).mapped(GetTreasureHuntLeaderBoardMapper())

    fun getMyTreasureHuntTreasures(request: LeaderBoardRequest) =
        restService.getMyTreasurePoints(request.eventId, request.componentId).mapped(GetTreasureHuntMyPointsMapper())

