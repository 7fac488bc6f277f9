package observers;

import app.myschedule.action.StartVideoCallEffect;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

/**
 * Observer of a business matching video call join; kind selects the screen whose view model it
 * reports to (2: my schedule, which is told to start the call between the meeting's users).
 */
public final class JoinVideoCallObserver extends LiveDataSingleObserver<Object> {

    public final Object viewModel;

    public final PelraVanMeetingDomainModel meeting;

    public final int kind;

    public JoinVideoCallObserver(Object viewModel, PelraVanMeetingDomainModel meeting, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingScreenLiveData, NetworkObserverMode mode, int kind) {
        super(networkLiveData, loadingScreenLiveData, mode);
        this.viewModel = viewModel;
        this.meeting = meeting;
        this.kind = kind;
    }

    @Override
    public final void handleResult(Object result) {
        ((MyScheduleViewModel) this.viewModel).getStateLiveData().postValue(new StartVideoCallEffect(this.meeting.fromUser.getId(), this.meeting.toUser.getId()));
    }
}
