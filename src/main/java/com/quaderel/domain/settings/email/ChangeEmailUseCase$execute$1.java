/*
 * Chains two use cases: a profile update that sends a changed copy of the loaded user, then a
 * login. invoke gets the loaded user and returns a Single that maps the update's result to the
 * login call.
 */
package com.quaderel.domain.settings.email;

import app.ixlebex.FunctionWrapper;

import auth.body.LoginWithEmailDomainBody;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleMap;

import profile.UpdateMyProfileParams;

import requests.ChangeEmailRequest;

import kotlin.jvm.functions.Function1;

/**
 * Sends the logged-in user's profile with the new e-mail address; once the server has it, the
 * login with the new address and the password is what the result carries.
 */
public final class ChangeEmailUseCase$execute$1 implements Function1<UserDomainModel, SingleSource> {
    public final ChangeEmailUseCase useCase;
    public final ChangeEmailRequest request;

    public ChangeEmailUseCase$execute$1(ChangeEmailUseCase useCase, ChangeEmailRequest request) {
        this.useCase = useCase;
        this.request = request;
    }

    @Override
    public SingleSource invoke(UserDomainModel user) {
        // Every field is copied from the loaded user except the e-mail, which comes from the
        // request. The argument order must follow the UserDomainModel constructor, because a
        // swapped pair of same-typed strings would still compile.
        UserDomainModel changed = new UserDomainModel(user.getId(), user.getFirstName(), user.getLastName(), request.email,
                user.getQrCode(), user.getCheckedIn(), user.getVip(), user.getShowContactDetails(), user.getAvatarAttachment(),
                user.getPosition(), user.getCompany(), user.getTags(), user.getCountry(), user.getBiography(), user.getPhoneNumber(),
                user.getWhatIOffer(), user.getWhatINeed(), user.getFacebookProfile(), user.getTwitterProfile(),
                user.getLinkedInProfile(), user.getYoutubeProfile(), user.getInstagramProfile(), user.getExternalUuid(),
                user.getUserGroupTags(), user.getTicketName(), user.getPelraVanFilterTags());
        // The login uses the new address, the request's password and null as its third argument.
        // It is built only when the update emits, so a failed update never reaches the login.
        Function1 login = updated -> useCase.loginUserWithEmailUseCase.execute(
                new LoginWithEmailDomainBody(request.email, request.password, null));
        return new SingleMap(useCase.updateMyProfileUseCase.execute(new UpdateMyProfileParams(changed, null)),
                new FunctionWrapper(3, login));
    }
}
