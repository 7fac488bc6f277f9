package app.speakers;

import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sq.d_2;
import sq.f_2;

/**
 * One class serves as both consumer and function, and kind selects the target. In accept, kinds 0
 * and 1 call the callback directly, 2 to 7 go to profile handlers, 9 goes to loaded speakers, and
 * anything else to the speakers error path.
 */
public final class SpeakerProfileConsumer implements d_2, f_2 {

    // Selects which view model callback is forwarded to.
    public final int kind;

    public final Function1 callback;

    public SpeakerProfileConsumer(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                SpeakerProfileViewModel.onSpeakerLoaded(obj, this.callback);
                return;
            case 3:
                SpeakerProfileViewModel.onSpeakerError(obj, this.callback);
                return;
            case 4:
                SpeakerProfileViewModel.onSessionsLoaded(obj, this.callback);
                return;
            case 5:
                SpeakerProfileViewModel.onSessionsError(obj, this.callback);
                return;
            case 6:
                SpeakerProfileViewModel.onFavouriteChanged(obj, this.callback);
                return;
            case 7:
                SpeakerProfileViewModel.onFavouriteError(obj, this.callback);
                return;
            // Kind 8 is not handled in accept and falls through to the error handler, because that
            // kind is meant for apply.
            case 9:
                SpeakersViewModel.onSpeakersLoaded(obj, this.callback);
                return;
            default:
                SpeakersViewModel.onSpeakersError(obj, this.callback);
                return;
        }
    }

    /**
     * In apply, kind 8 maps speakers, 11 maps search results, and every other kind maps banners.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i == 8) {
            return SpeakersViewModel.mapSpeakers(obj, this.callback);
        }
        if (i != 11) {
            return SpeakersViewModel.mapSpeakerBanners(obj, this.callback);
        }
        return SpeakersViewModel.mapSpeakerSearch(obj, this.callback);
    }
}
