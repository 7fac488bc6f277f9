/*
 * Adapts one Function1 handler to two consumer-style interfaces by switching on the version number
 * given at construction. accept passes the incoming object and the handler to a static view-model
 * helper and returns nothing. apply does the same with mapping helpers and returns their result.
 * The cases split the versions between the two methods: accept handles 0, 1, 3 to 5, 7, 9 to 12,
 * 14 to 19 and 27, and apply handles 2, 6, 8, 13 and 20 to 26. A version with no case in the
 * method called falls to that method's default, which goes to PelraVanFreeMeetingViewModel; for
 * example, accept with version 2 calls acceptFreeMeetingResult.
 */
package app.attendees2;

import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import sq.Consumer2;
import sq.Consumer3;

import kotlin.jvm.functions.Function1;

public final class ConsumerFunctionAdapter implements Consumer2, Consumer3 {
	/**
	 * Fixed per instance, it selects the branch in both accept and apply.
	 */
	public final int version;

	/**
	 * Passed unchanged to every helper, and each helper decides how to use it.
	 */
	public final Function1 handler;

	public ConsumerFunctionAdapter(int version, Function1 handler) {
		this.version = version;
		this.handler = handler;
	}

	@SuppressWarnings("unchecked")
	public final void accept(Object obj) {
		int i = this.version;
		Function1 function1 = this.handler;
		switch(i) {
			case 0:
				AttendeesViewModel.acceptFilters(obj, function1);
				break;
			case 1:
				AttendeesViewModel.acceptFiltersError(obj, function1);
				break;
			case 3:
				JalveTecCategoryViewModel.invokeOnDownloadAll(obj, function1);
				break;
			case 4:
				JalveTecCategoryViewModel.invokeRefreshSuccess(obj, function1);
				break;
			case 5:
				JalveTecCategoryViewModel.invokeRefreshFailure(obj, function1);
				break;
			case 7:
				JalveTecCategoryViewModel.invokeObserveAudioVisualFiles(obj, function1);
				break;
			case 9:
				AvailabilityViewModel.acceptAvailability(obj, function1);
				break;
			case 10:
				AvailabilityViewModel.acceptAvailabilityError(obj, function1);
				break;
			case 11:
				AvailabilityViewModel.acceptSlots(obj, function1);
				break;
			case 12:
				AvailabilityViewModel.acceptSessions(obj, function1);
				break;
			case 14:
				AvailabilityViewModel.acceptDays(obj, function1);
				break;
			case 15:
				AvailabilityViewModel.acceptRooms(obj, function1);
				break;
			case 16:
				AvailabilityViewModel.acceptBuildings(obj, function1);
				break;
			case 17:
				AvailabilityViewModel.acceptTimeSlots(obj, function1);
				break;
			case 18:
				BannerViewModel.onBannerNext(obj, function1);
				break;
			case 19:
				BannerViewModel.onBannerError(obj, function1);
				break;
			case 27:
				BookingReservationViewModel.observeValue(obj, function1);
				break;
			default:
				PelraVanFreeMeetingViewModel.acceptFreeMeetingResult(obj, function1);
		}
	}

	@SuppressWarnings("unchecked")
	@NotNull
	public final Object apply(Object obj) {
		int i = this.version;
		Function1 function1 = this.handler;
		switch(i) {
			case 2:
				return AttendeesViewModel.mapLoadAttendeesForEvent(obj, function1);
			case 6:
				return JalveTecCategoryViewModel.mapAudioVisualFiles(obj, function1);
			case 8:
				return AvailabilityViewModel.mapAvailability(obj, function1);
			case 13:
				return AvailabilityViewModel.mapTimeSlots(obj, function1);
			case 20: {
				int cont;
				String formatted;

				cont = BookingReservationFragment.DEFAULT_INT;
				// Versions 20 to 24 call the handler directly. A null handler throws here, and a
				// result that is not a String throws ClassCastException. For example, a handler
				// mapping obj to "2 seats" makes the call return "2 seats".
				Intrinsics.checkNotNullParameter(function1, "$tmp0");
				formatted = (String)function1.invoke(obj);
				return formatted;
			}
			case 21: {
				int cont;
				String formatted;

				cont = BookingReservationFragment.DEFAULT_INT;
				Intrinsics.checkNotNullParameter(function1, "$tmp0");
				formatted = (String)function1.invoke(obj);
				return formatted;
			}
			case 22: {
				int cont;
				String formatted;

				cont = BookingReservationFragment.DEFAULT_INT;
				Intrinsics.checkNotNullParameter(function1, "$tmp0");
				formatted = (String)function1.invoke(obj);
				return formatted;
			}
			case 23: {
				int cont;
				String formatted;

				cont = BookingReservationFragment.DEFAULT_INT;
				Intrinsics.checkNotNullParameter(function1, "$tmp0");
				formatted = (String)function1.invoke(obj);
				return formatted;
			}
			case 24: {
				int cont;
				String formatted;

				cont = BookingReservationFragment.DEFAULT_INT;
				Intrinsics.checkNotNullParameter(function1, "$tmp0");
				formatted = (String)function1.invoke(obj);
				return formatted;
			}
			case 25:
				// Versions 25 and 26 go to two different BookingReservationViewModel helpers with
				// the same arguments.
				return BookingReservationViewModel.applyFunctionFirst(obj, function1);
			case 26:
				return BookingReservationViewModel.applyFunctionSecond(obj, function1);
			default:
				return PelraVanFreeMeetingViewModel.mapFreeMeetingResult(obj, function1);
		}
	}
}
