/*
 * Routes the result or error of one network call to the right screen's view model, with
 * observerType choosing both how target and argument are cast and what is posted. handleResult
 * takes the raw result: types 0, 5 and 9 handle it directly, and every other type casts it to
 * Boolean and passes it to handleSuccess, which posts a call, check-in or ticket state.
 * onErrorHook adds screen-specific handling for types 1, 7 and 10 only. The caller must pair each
 * type with the matching target and argument classes, or the casts throw ClassCastException.
 */
package ui.viewmodel.factory;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.events.AnalyticsEventLogger;

import navigation.StartVideoCallState;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.user.UserDomainModel;

import app.navigation.exhibitor2.StartVideoCallAction;

import inbox.InboxVideoCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import joinevent.AccessCodeRequired;
import joinevent.EmptyState;
import joinevent.LoadingState;
import joinevent.ShowWhiteListDialog;

import kotlin.jvm.internal.Intrinsics;

import mainstate.EventContext;


import app.myschedule.action.StartVideoCallEffect;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import app.event.state.EventTicketReservationPrinted;

import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;

import app.tickets.Speaker;

import app.userprofile.StartVideoCall;


// The observer type selects which view model is updated and how.
public final class ViewModelResultObserver extends LiveDataSingleObserver {
    /**
     * Type-dependent extra data: the event source for type 0, a Speaker ticket for 1 and 10, a
     * meeting for 2 and 3, a user uuid for 4, 6 and 8, the previous order for 5, the
     * JoinEventViewModel for 7 and the MainViewModel for 9.
     */
    public final Object argument;
    public final int observerType;
    /**
     * Type-dependent receiver: mostly the view model to update, but an EventDomainModel for types
     * 7 and 9.
     */
    public final Object target;

    /**
     * Takes the target typed as a ViewModel and no NetworkObserverMode; the other constructor
     * accepts any target object and a mode.
     */
    public ViewModelResultObserver(ViewModel viewModel, Object obj, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, int observerType) {
        super(networkErrorLiveData, networkErrorLiveData2);
        this.observerType = observerType;
        this.target = viewModel;
        this.argument = obj;
    }

    public ViewModelResultObserver(Object obj, Object obj2, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int observerType) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.observerType = observerType;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Each branch reads the ids it needs from target and argument and posts one state object; the
     * branches using checkNotNull throw NullPointerException if the current user is not yet known.
     */
    public final void handleSuccess(boolean success) {
        int observerType = this.observerType;
        Object argument = this.argument;
        Object target = this.target;
        switch (observerType) {
            case 1:
                ((CheckInViewModel) target).getStateLiveData().postValue(CheckInSuccessState.INSTANCE);
                return;
            // Posts the meeting's fromUser id then toUser id, in that order, without checking
            // which of them is the current user.
            case 2: {
                MutableLiveData stateLiveData = ((MyScheduleViewModel) target).getStateLiveData();
                PelraVanMeetingDomainModel meeting = (PelraVanMeetingDomainModel) argument;
                String firstUuid = meeting.fromUser.getId();
                String secondUuid = meeting.toUser.getId();
                stateLiveData.postValue(new StartVideoCallEffect(firstUuid, secondUuid));
                return;
            }
            case 3: {
                // Same pairing as type 2, but posted as a StartVideoCallState on the
                // PelraVanViewModel.
                MutableLiveData stateLiveData = ((PelraVanViewModel) target).getStateLiveData();
                PelraVanMeetingDomainModel meeting = (PelraVanMeetingDomainModel) argument;
                String firstUuid = meeting.fromUser.getId();
                String secondUuid = meeting.toUser.getId();
                stateLiveData.postValue(new StartVideoCallState(firstUuid, secondUuid));
                return;
            }
            case 4: {
                ExhibitorDetailsViewModel viewModel = (ExhibitorDetailsViewModel) target;
                MutableLiveData stateLiveData = viewModel.getStateLiveData();
                String currentUserUuid = viewModel.getCurrentUserUuid();
                // Throws NullPointerException when the current user uuid is null, before anything
                // is posted.
                Intrinsics.checkNotNull(currentUserUuid);
                String toUserUuid = (String) argument;
                stateLiveData.postValue(new StartVideoCallAction(currentUserUuid, toUserUuid));
                return;
            }
            case 6: {
                InboxThreadViewModel viewModel = (InboxThreadViewModel) target;
                MutableLiveData stateLiveData = viewModel.getStateLiveData();
                Object currentUser = viewModel.getCurrentUserLiveData().getValue();
                // The current user LiveData must already hold a value, or this throws before
                // posting.
                Intrinsics.checkNotNull(currentUser);
                UserDomainModel user = (UserDomainModel) currentUser;
                String otherUuid = (String) argument;
                String userUuid = user.getId();
                stateLiveData.postValue(new InboxVideoCall(userUuid, otherUuid));
                return;
            }
            case 7: {
                EventDomainModel event = (EventDomainModel) target;
                int eventId = event.id;
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                // Example: event id 42 subscribes to the messaging topic "event-42".
                String topic = "event-" + eventId;
                messaging.subscribeToTopic(topic);
                int joinedEventId = event.id;
                Integer boxedEventId = joinedEventId;
                FirebaseAnalytics analytics = AnalyticsEventLogger._firebaseAnalytics;
                // The topic subscription above has already been requested when this throws for an
                // uninitialized analytics instance.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                analytics.setUserProperty("event_id", boxedEventId != null ? boxedEventId.toString() : null);
                h3_2 attendEvent = new h3_2("attend_event", 25);
                FirebaseAnalytics eventAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                if (eventAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                // The c and d fields of the attend_event record are passed to logEvent as the
                // event name and parameter Bundle.
                String eventName = (String) attendEvent.c;
                Bundle eventParams = (Bundle) attendEvent.d;
                eventAnalytics.logEvent(eventName, eventParams);
                JoinEventViewModel joinEventViewModel = (JoinEventViewModel) argument;
                // Queues the event load before posting LoadingState, so the join screen enters
                // loading with the work already requested.
                joinEventViewModel.get_workRepository().enqueueLoad(joinedEventId);
                joinEventViewModel.getJoinEventLiveData().postValue(LoadingState.INSTANCE);
                return;
            }
            case 8: {
                UserProfileViewModel viewModel = (UserProfileViewModel) target;
                MutableLiveData stateLiveData = viewModel.getStateLiveData();
                String currentUserId = viewModel.getCurrentUserId();
                // As in type 4, a null current user id throws before the call state is posted.
                Intrinsics.checkNotNull(currentUserId);
                String toUserUuid = (String) argument;
                stateLiveData.postValue(new StartVideoCall(currentUserId, toUserUuid));
                return;
            }
            // Reached for 5, 9, 10 and any other unlisted type; target must be a QrReaderViewModel
            // and argument a Speaker.
            default: {
                MutableLiveData checkInUserLiveData = ((QrReaderViewModel) target).getCheckInUserLiveData();
                Speaker ticketWithUser = (Speaker) argument;
                checkInUserLiveData.postValue(new EventTicketReservationPrinted(ticketWithUser));
                return;
            }
        }
    }

    @Override
    public final void handleResult(Object result) {
        int observerType = this.observerType;
        Object argument = this.argument;
        Object target = this.target;
        switch (observerType) {
            case 0: {
                // Type 0: target is the CheckInViewModel and argument the event source whose
                // eventId is passed along with the ticket to onCheckInSuccess.
                Speaker ticketWithUser = (Speaker) result;
                ((CheckInViewModel) target).onCheckInSuccess(((CheckInUserSourceDomainModel.Event) argument).eventId, ticketWithUser);
                return;
            }
            case 1:
                handleSuccess((Boolean) result);
                return;
            case 2:
                handleSuccess((Boolean) result);
                return;
            case 3:
                handleSuccess((Boolean) result);
                return;
            case 4:
                handleSuccess((Boolean) result);
                return;
            case 5: {
                TaxiOrderDomainModel updatedOrder = (TaxiOrderDomainModel) result;
                TaxiViewModel viewModel = (TaxiViewModel) target;
                Object orders = viewModel.getOrdersLiveData().getValue();
                // The orders LiveData must hold a value; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(orders);
                ArrayList list = kotlin.collections.e_2.A0((Collection) orders);
                TaxiOrderDomainModel previousOrder = (TaxiOrderDomainModel) argument;
                // Replaces the order that has the same id with the updated one.
                Iterator iterator = list.iterator();
                // Linear search by id: index ends at the first order whose id equals the previous
                // order's id, or -1 when none does. Example: ids [3, 7, 9] and previous id 7 give
                // index 1, so the updated order takes the second slot.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((TaxiOrderDomainModel) iterator.next()).id == previousOrder.id) {
                        break;
                    }
                    index++;
                }
                // Relies on the previous order still being in the list; with index -1, List.set
                // throws IndexOutOfBoundsException.
                list.set(index, updatedOrder);
                viewModel.getOrdersLiveData().postValue(list);
                return;
            }
            case 6:
                handleSuccess((Boolean) result);
                return;
            case 7:
                handleSuccess((Boolean) result);
                return;
            case 8:
                handleSuccess((Boolean) result);
                return;
            case 9: {
                EventContext mainUIModel = (EventContext) result;
                // Type 9: target is the event being prepared and argument the MainViewModel; the
                // event id is recorded as the analytics user property before the main view model
                // is told.
                Integer eventId = ((EventDomainModel) target).id;
                FirebaseAnalytics analytics = AnalyticsEventLogger._firebaseAnalytics;
                String eventIdText = null;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    throw null;
                }
                analytics.setUserProperty("event_id", eventId != null ? eventId.toString() : eventIdText);
                ((MainViewModel) argument).onPrepareEventSuccess(mainUIModel);
                return;
            }
            default:
                // Type 10 and any other unlisted value go through handleSuccess's default branch.
                handleSuccess((Boolean) result);
                return;
        }
    }

    @Override
    public final void onErrorHook(Throwable throwable) {
        int observerType = this.observerType;
        Object target = this.target;
        Object argument = this.argument;
        switch (observerType) {
            case 1:
                // Type 1 posts the printer-not-found state only for IllegalStateException,
                // carrying the argument ticket.
                if (throwable instanceof IllegalStateException) {
                    ((CheckInViewModel) target).getStateLiveData().postValue(new EventTicketReservationPrinterNotFound((Speaker) argument));
                }
                return;
            case 7:
                // Type 7 maps known join failures to join-screen states: a whitelist rejection
                // shows a dialog with the error message, or an empty string if it has none; an
                // invalid access code asks for a code with the flag true; a consents error posts
                // EmptyState.
                if (throwable instanceof RestApiException.WhiteListException) {
                    String message = throwable.getMessage();
                    ((JoinEventViewModel) argument).getJoinEventLiveData().postValue(new ShowWhiteListDialog(message == null ? "" : message));
                } else if (throwable instanceof RestApiException.AccessCodeInvalid) {
                    ((JoinEventViewModel) argument).getJoinEventLiveData().postValue(new AccessCodeRequired(true));
                } else if (throwable instanceof RestApiException.EventConsentsException) {
                    ((JoinEventViewModel) argument).getJoinEventLiveData().postValue(EmptyState.INSTANCE);
                } else {
                    // Any other error goes to the join view model's network error LiveData through
                    // the shared handler.
                    NetworkErrorLiveData.handleThrowable(((JoinEventViewModel) argument).getNetworkLiveData(), throwable);
                }
                return;
            case 10:
                // Same rule as type 1, but posted on the QR reader view model with the
                // printer-not-found class from app.event.state.
                if (throwable instanceof IllegalStateException) {
                    ((QrReaderViewModel) target).getCheckInUserLiveData().postValue(new app.event.state.EventTicketReservationPrinterNotFound((Speaker) argument));
                }
                return;
            default:
                return;
        }
    }
}
