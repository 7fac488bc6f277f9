/*
 * Observes the results of the free-meeting view model's requests and writes their outcome back
 * into that view model's LiveData and flags. The integer kind picks the handling: kind 2 turns a
 * list of days with time slots into the found slot and the suggestion list, while every other kind
 * passes its Boolean result to postState. postState either publishes the shared meeting state or,
 * for kind 3, records that required data arrived and asks the view model to load suggestions.
 * onErrorHook clears the in-progress flag for kinds 2 and 3, so a failed request does not leave
 * that flag set.
 */
package syveno;

import androidx.lifecycle.MutableLiveData;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.schedule.models.PelraVanDayWithTimeslotsModel;
import app.schedule.models.PelraVanTimeSlotDomainModel;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import kotlin.jvm.internal.Intrinsics;
import slots.TimeSlotPrimary;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class PelraVanFreeMeetingCallback extends LiveDataSingleObserver {
    // Selects which request this observer handles.
    public final int kind;
    public final PelraVanFreeMeetingViewModel viewModel;

    public PelraVanFreeMeetingCallback(PelraVanFreeMeetingViewModel model, NetworkErrorLiveData loadingLiveData, NetworkErrorLiveData networkLiveData, int kind) {
        super(loadingLiveData, networkLiveData);
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final void handleResult(Object obj) {
        PelraVanFreeMeetingViewModel model = this.viewModel;
        switch (this.kind) {
            // Kinds 0, 1, 3 and the default all expect a Boolean and hand it to postState, where
            // only kind 3 takes a different path.
            case 0:
                postState(((Boolean) obj).booleanValue());
                break;
            case 1:
                postState(((Boolean) obj).booleanValue());
                break;
            case 2: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "response");
                // Only the first day of the response is read; an empty list yields null, which the
                // following branches treat like a day without slots.
                PelraVanDayWithTimeslotsModel dayWithTimeslots = (PelraVanDayWithTimeslotsModel) kotlin.collections.CollectionsKt.firstOrNull(list);
                Object suggestedTimeSlots = null;
                // The selected place is reset on every suggestion result, before either slot value
                // is posted.
                model._currentlySelectedPlace = null;
                List commonTimeSlots;
                PelraVanTimeSlotDomainModel commonTimeSlot;
                if (dayWithTimeslots != null && (commonTimeSlots = dayWithTimeslots.commonTimeSlots) != null) {
                    commonTimeSlot = (PelraVanTimeSlotDomainModel) kotlin.collections.CollectionsKt.firstOrNull(commonTimeSlots);
                } else {
                    commonTimeSlot = null;
                }
                // Without a common slot, a synthetic slot with id -1 covering the chosen time is
                // posted instead. With a start of 1000 and a duration of 1800000, it spans 1000 to
                // 1801000. Both the start and the duration must already be set, or the null checks
                // throw.
                if (commonTimeSlot == null) {
                    MutableLiveData foundTimeSlotLiveData = model._foundTimeSlotLiveData;
                    Long startTimestamp = model._currentlySelectedStartTimestamp;
                    Intrinsics.checkNotNull(startTimestamp);
                    long longValue = startTimestamp;
                    Long endBaseTimestamp = model._currentlySelectedStartTimestamp;
                    Intrinsics.checkNotNull(endBaseTimestamp);
                    long endBase = endBaseTimestamp;
                    Long duration = model._currentlySelectedTimeDuration;
                    Intrinsics.checkNotNull(duration);
                    long end = endBase + duration;
                    foundTimeSlotLiveData.postValue(new PelraVanTimeSlotDomainModel(-1, longValue, end, EmptyList.INSTANCE));
                } else {
                    model._foundTimeSlotLiveData.postValue(commonTimeSlot);
                }
                Iterable otherTimeSlots;
                ArrayList timeSlotItems;
                // A day without other slots leaves the list null, so the suggestions fall back to
                // an empty list and no synthetic slot is added.
                if (dayWithTimeslots != null && (otherTimeSlots = dayWithTimeslots.otherTimeSlots) != null) {
                    timeSlotItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(otherTimeSlots, 10));
                    for (Object timeSlot : otherTimeSlots) {
                        timeSlotItems.add(new TimeSlotPrimary((PelraVanTimeSlotDomainModel) timeSlot));
                    }
                } else {
                    timeSlotItems = null;
                }
                if (timeSlotItems != null) {
                    ArrayList mutableTimeSlotItems = kotlin.collections.e_2.A0(timeSlotItems);
                    suggestedTimeSlots = mutableTimeSlotItems;
                    Long startTimestamp = model._currentlySelectedStartTimestamp;
                    Intrinsics.checkNotNull(startTimestamp);
                    long longValue2 = startTimestamp;
                    Long endBaseTimestamp = model._currentlySelectedStartTimestamp;
                    Intrinsics.checkNotNull(endBaseTimestamp);
                    long endBase = endBaseTimestamp;
                    Long duration = model._currentlySelectedTimeDuration;
                    Intrinsics.checkNotNull(duration);
                    long end = endBase + duration;
                    // The requested slot always comes first in the suggestions.
                    mutableTimeSlotItems.add(0, new TimeSlotPrimary(new PelraVanTimeSlotDomainModel(-1, longValue2, end, EmptyList.INSTANCE)));
                }
                ((MutableLiveData) model.getSuggestedTimeSlotsLiveData()).postValue(suggestedTimeSlots == null ? EmptyList.INSTANCE : suggestedTimeSlots);
                // Cleared only after the suggestions are posted, so the flag stays set for the
                // whole handling of the result.
                model._isFetchingSuggestions.set(false);
                break;
            }
            case 3:
                postState(((Boolean) obj).booleanValue());
                break;
            default:
                postState(((Boolean) obj).booleanValue());
                break;
        }
    }

    /**
     * Kind 2 and kind 3 each clear the flag for their own request; other kinds only check that the
     * error is non-null.
     */
    @Override
    public final void onErrorHook(Throwable error) {
        PelraVanFreeMeetingViewModel model = this.viewModel;
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(error, "error");
                model._isFetchingSuggestions.set(false);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(error, "error");
                model._isFetchingRequiredData.getAndSet(false);
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                break;
        }
    }

    /**
     * Only kind decides the path: any kind other than 3 publishes the shared PelraVanMeetingState
     * instance.
     */
    public final void postState(boolean value) {
        if (!(this.kind == 3)) {
            this.viewModel.getStateLiveData().postValue(PelraVanMeetingState.Instance);
            return;
        }
        // The fetched flag and the in-progress flag are both updated before
        // loadFreeRideSuggestions is called, so both already hold their new values during that
        // call.
        this.viewModel._wasRequiredDataFetched.set(true);
        this.viewModel._isFetchingRequiredData.getAndSet(false);
        this.viewModel.loadFreeRideSuggestions();
    }

    /**
     * Works like the first constructor but also forwards a NetworkObserverMode to the superclass.
     */
    public PelraVanFreeMeetingCallback(PelraVanFreeMeetingViewModel viewModel, NetworkErrorLiveData loadingLiveData, NetworkErrorLiveData networkLiveData, NetworkObserverMode networkObserverMode, int kind) {
        super(loadingLiveData, networkLiveData, networkObserverMode);
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
