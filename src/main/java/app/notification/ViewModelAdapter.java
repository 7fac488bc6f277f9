/*
 * Routes callback events from RxJava and from Google Play services tasks to view-model and
 * data-source handlers. The kind fixed at construction chooses the handler in accept and apply.
 * Each handler is static and receives both the event and the stored function. onSuccess ignores
 * kind and invokes the function directly.
 */
package app.notification;

import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.pagination.SearchCheckInUsersDataSource;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelAdapter implements Function, OnSuccessListener<Object>, Consumer {

    // kind selects which view model callback this adapter forwards to
    public final int kind;
    public final Function1 function;

    public ViewModelAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // accept names kinds 2, 3, 6, 7 and 9 to 28. Every other kind, such as 0, 4 or 5, falls to
        // the default handler.
        switch (kind) {
            case 2:
                // Most kinds come in result and error pairs for one source, such as 2 and 3 here
                // or 6 and 7 for the initial search load; 11, 12 and 13 stand alone.
                CameraViewModel.acceptSuccess(obj, function);
                break;
            case 3:
                CameraViewModel.acceptError(obj, function);
                break;
            case 6:
                SearchCheckInUsersDataSource.acceptInitialResult(obj, function);
                break;
            case 7:
                SearchCheckInUsersDataSource.acceptInitialError(obj, function);
                break;
            case 9:
                SearchCheckInUsersDataSource.acceptAfterResult(obj, function);
                break;
            case 10:
                SearchCheckInUsersDataSource.acceptAfterError(obj, function);
                break;
            case 11:
                MyScheduleViewModel.acceptObservedMySchedule(obj, function);
                break;
            case 12:
                MyScheduleViewModel.acceptMyScheduleLoaded(obj, function);
                break;
            case 13:
                MyScheduleViewModel.acceptObservedMyScheduleThread(obj, function);
                break;
            case 14:
                MyScheduleViewModel.acceptInboxThreadCheck(obj, function);
                break;
            case 15:
                MyScheduleViewModel.acceptInboxThreadError(obj, function);
                break;
            case 16:
                MyScheduleViewModel.acceptLoadPelraVanMeetings(obj, function);
                break;
            case 17:
                MyScheduleViewModel.acceptLoadPelraVanMeetingsError(obj, function);
                break;
            case 18:
                MyScheduleViewModel.acceptRescheduleResult(obj, function);
                break;
            case 19:
                MyScheduleViewModel.acceptRescheduleError(obj, function);
                break;
            case 20:
                MyScheduleViewModel.acceptRemoveSessionResult(obj, function);
                break;
            case 21:
                MyScheduleViewModel.acceptRemoveSessionError(obj, function);
                break;
            case 22:
                SessionDescriptionViewModel.acceptRatingLoad(obj, function);
                break;
            case 23:
                SessionDescriptionViewModel.acceptRatingLoadError(obj, function);
                break;
            case 24:
                SessionDescriptionViewModel.acceptRatingSend(obj, function);
                break;
            case 25:
                SessionDescriptionViewModel.acceptRatingSendError(obj, function);
                break;
            case 26:
                SessionDescriptionViewModel.acceptAttendeesObserve(obj, function);
                break;
            case 27:
                SessionDescriptionViewModel.acceptAttendeesObserveError(obj, function);
                break;
            case 28:
                SessionDescriptionViewModel.acceptAttendeesLoad(obj, function);
                break;
            default:
                // Kind 29 and any kind not named above land here.
                SessionDescriptionViewModel.acceptAttendeesLoadError(obj, function);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // apply names only kinds 0, 4 and 5; any other kind maps through mapAfterResult.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The function's result is cast to Boolean, so kind 0 needs a function that
                // returns a Boolean, or the cast throws ClassCastException.
                return (Boolean) this.function.invoke(obj);
            case 4:
                return CheckInViewModel.mapCheckInResult(obj, this.function);
            case 5:
                return SearchCheckInUsersDataSource.mapInitialResult(obj, this.function);
            default:
                return SearchCheckInUsersDataSource.mapAfterResult(obj, this.function);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Function1 function = this.function;
        // A null function throws here before anything is invoked.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
