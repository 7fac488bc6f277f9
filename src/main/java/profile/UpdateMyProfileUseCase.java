/*
 * Builds one update body from the user carried by the params and hands it to the user repository,
 * with the repository's result turned into a Single by the base request. The base gets the
 * main-thread scheduler and the IO scheduler taken from the facade. The only state is the
 * repository, so each execute call stands alone.
 */
package profile;

import com.quaderel.data.rest.model.user.UpdateUserBody;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.user.UserDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;
import userparams.UpdateUserParam;

/**
 * Sends the logged-in user's changed profile to the server; the user the server returns is stored
 * locally. The avatar goes as its attachment id, and the tags only when the params carry them.
 */
public final class UpdateMyProfileUseCase extends ReactiveRequest {

    public final UserRepository userRepository;

    public UpdateMyProfileUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider or this cast throws ClassCastException; it
        // runs before the null checks below, so a null facade fails here with a
        // NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    public final Single execute(UpdateMyProfileParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        UserDomainModel user = params.user;
        // A user without an avatar sends a null avatar id instead of failing; the tag ids are
        // passed on exactly as the params hold them.
        AttachmentDomainModel avatar = user.getAvatarAttachment();
        UpdateUserBody body = new UpdateUserBody(user.getFirstName(), user.getLastName(), user.getEmail(),
                user.getPosition(), user.getCompany(), user.getCountry(), user.getBiography(), user.getPhoneNumber(),
                user.getWhatIOffer(), user.getWhatINeed(), user.getFacebookProfile(), user.getTwitterProfile(),
                user.getLinkedInProfile(), user.getInstagramProfile(), user.getYoutubeProfile(),
                user.getShowContactDetails(), avatar == null ? null : avatar.id, params.userTagIds);
        // The repository must be a UserStorage, since the cast fails for any other UserRepository.
        return toSingle(((UserStorage) this.userRepository).updateCurrentlyLoggedInUser(new UpdateUserParam(body)));
    }
}
