/*
 * Adapts authentication, registration and consent operations to RestAuthApi. Each method unpacks
 * domain bodies into request arguments or request models, calls the API, and wraps the returned
 * Single in a SingleMap whose mapper turns the response into the value the caller receives.
 * Mappers come from IndexedConsumerFunction or, for logout and registration, IndexedActionMapper,
 * each given an integer and a function object. Mapping runs only when the API's Single emits a
 * success value; errors pass through unmapped.
 */
package com.quaderel.data.rest;

import apimanager.AuthApiManager;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.rest.model.auth.AdditionalParams;
import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody;
import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody;
import com.quaderel.data.rest.model.auth.RegisterRequestBody;
import com.quaderel.data.rest.model.consent.ConsentRequestModel;
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody;

import consent.ConsentFormDomainModel;

import app.domain.body2.AcceptedConsentDomainBody;

import app.event.domain.EventIdDomainBody;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;

import auth.body.LoginWithEmailDomainBody;
import auth.body.LoginWithFacebookDomainBody;
import auth.body.LoginWithLinkedInDomainBody;
import auth.body.LoginWithMagicLinkDomainBody;
import auth.body.SendMagicLinkDomainBody;

import app.callbacks.IndexedActionMapper;
import app.callbacks.IndexedConsumerFunction;

import app.network.api.RestAuthApi;

import kotlin.collections.CollectionsKt;

import app.auth2.RemindPasswordDomainBody;

import register.RegisterDomainBody;
import register.ResendEmailConfirmationDomainBody;

public final class RestAuthApiManager implements AuthApiManager {
    public final RestAuthApi api;

    public RestAuthApiManager(RestAuthApi restAuthApi) {
        this.api = restAuthApi;
    }

    /**
     * Kotlin's null checks throw at once if any of the three strings is null, before a request
     * body is built, and report the given parameter name.
     */
    public final Single changePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(newPasswordConfirmation, "newPasswordConfirmation");
        return new SingleMap(this.api.changePassword(new ChangePasswordRequestBody(currentPassword, newPassword, newPasswordConfirmation)), new IndexedConsumerFunction(21, RestAuthApiManager$changePassword$1.a));
    }

    public final Single deleteUser() {
        return new SingleMap(this.api.deleteUser(), new IndexedConsumerFunction(22, RestAuthApiManager$deleteUser$1.a));
    }

    /**
     * Only the event id is taken from the body.
     */
    public final Single getMissingUserEventConsents(EventIdDomainBody eventIdDomainBody) {
        return new SingleMap(this.api.getMissingUserEventConsents(eventIdDomainBody.eventId), new IndexedConsumerFunction(24, new RestAuthApiManager$getMissingUserEventConsents$1()));
    }

    public final Single getUserEventConsents(EventIdDomainBody eventIdDomainBody) {
        return new SingleMap(this.api.getUserEventConsents(eventIdDomainBody.eventId), new IndexedConsumerFunction(17, new RestAuthApiManager$getUserEventConsents$1()));
    }

    public final Single getUserSystemConsents() {
        return new SingleMap(this.api.getUserSystemConsents(), new IndexedConsumerFunction(19, new RestAuthApiManager$getUserSystemConsents$1()));
    }

    /**
     * Maps with IndexedActionMapper rather than IndexedConsumerFunction, as registerUser does.
     */
    public final Single logOutUser() {
        return new SingleMap(this.api.logOutUser(), new IndexedActionMapper(1, RestAuthApiManager$logOutUser$1.a));
    }

    public final Single loginUserWithEmail(LoginWithEmailDomainBody loginWithEmailDomainBody) {
        // gdprAccepted is forwarded as its own argument after the credentials.
        return new SingleMap(this.api.loginUserWithEmail(loginWithEmailDomainBody.email, loginWithEmailDomainBody.password, loginWithEmailDomainBody.gdprAccepted), new IndexedConsumerFunction(25, new RestAuthApiManager$loginUserWithEmail$1()));
    }

    public final Single loginUserWithFacebook(LoginWithFacebookDomainBody loginWithFacebookDomainBody) {
        return new SingleMap(this.api.loginUserWithFacebook(loginWithFacebookDomainBody.facebookAccessToken, loginWithFacebookDomainBody.gdprAccepted), new IndexedConsumerFunction(28, new RestAuthApiManager$loginUserWithFacebook$1()));
    }

    public final Single loginUserWithLinkedIn(LoginWithLinkedInDomainBody loginWithLinkedInDomainBody) {
        return new SingleMap(this.api.loginUserWithLinkedIn(loginWithLinkedInDomainBody.linkedInAccessToken, loginWithLinkedInDomainBody.gdprAccepted), new IndexedConsumerFunction(26, new RestAuthApiManager$loginUserWithLinkedIn$1()));
    }

    public final Single loginUserWithMagicLink(LoginWithMagicLinkDomainBody loginWithMagicLinkDomainBody) {
        return new SingleMap(this.api.loginUserWithMagicLink(loginWithMagicLinkDomainBody.token), new IndexedConsumerFunction(29, new RestAuthApiManager$loginUserWithMagicLink$1()));
    }

    public final Single refreshToken(String refreshToken) {
        // The refresh token is wrapped in a request body rather than sent as a bare argument.
        return new SingleMap(this.api.refreshToken(new RefreshTokenRequestBody(refreshToken)), new IndexedConsumerFunction(27, new RestAuthApiManager$refreshToken$1()));
    }

    public final Single registerUser(RegisterDomainBody registerDomainBody) {
        AdditionalParams additionalParams;
        String email = registerDomainBody.email;
        String password = registerDomainBody.password;
        String firstName = registerDomainBody.firstName;
        String lastName = registerDomainBody.lastName;
        Integer eventId = registerDomainBody.eventId;
        // eventId is optional: when present it becomes AdditionalParams, otherwise null is sent in
        // its place.
        if (eventId != null) {
            additionalParams = new AdditionalParams(eventId.intValue());
        } else {
            additionalParams = null;
        }
        Iterable<AcceptedConsentDomainBody> consents = registerDomainBody.acceptedConsentsDomainBody.consents;
        // Each accepted consent becomes one ConsentRequestModel in iteration order; with three
        // consents the list starts with capacity 3, since collectionSizeOrDefault returns the size
        // for collections and 10 for other iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(consents, 10));
        for (AcceptedConsentDomainBody acceptedConsentDomainBody : consents) {
            arrayList.add(new ConsentRequestModel(acceptedConsentDomainBody.consentSchemaId, acceptedConsentDomainBody.versionNumber, acceptedConsentDomainBody.accepted));
        }
        // The same password fills both the fourth and fifth arguments of RegisterRequestBody.
        return new SingleMap(this.api.registerUser(new RegisterRequestBody(email, firstName, lastName, password, password, additionalParams, arrayList)), new IndexedActionMapper(0, new RestAuthApiManager$registerUser$3()));
    }

    public final Single remindPassword(RemindPasswordDomainBody remindPasswordDomainBody) {
        return new SingleMap(this.api.remindPassword(remindPasswordDomainBody.email), new IndexedConsumerFunction(16, RestAuthApiManager$remindPassword$1.a));
    }

    public final Single resendEmailConfirmation(ResendEmailConfirmationDomainBody resendEmailConfirmationDomainBody) {
        // The domain body is passed to the API whole, without unpacking.
        return new SingleMap(this.api.resendEmailConfirmation(resendEmailConfirmationDomainBody), new IndexedConsumerFunction(18, RestAuthApiManager$resendEmailConfirmation$1.a));
    }

    public final Single sendMagicLink(SendMagicLinkDomainBody sendMagicLinkDomainBody) {
        // The fixed string mobile_app is sent as the third argument next to the email and event
        // id.
        return new SingleMap(this.api.sendMagicLink(sendMagicLinkDomainBody.email, sendMagicLinkDomainBody.eventId, "mobile_app"), new IndexedConsumerFunction(20, RestAuthApiManager$sendMagicLink$1.a));
    }

    public final Single submitConsents(ConsentFormDomainModel consentFormDomainModel) {
        // A null model is reported under the name argument; its consents are converted the same
        // way as in registerUser.
        Intrinsics.checkNotNullParameter(consentFormDomainModel, "argument");
        Iterable<AcceptedConsentDomainBody> iterable = consentFormDomainModel.consents;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AcceptedConsentDomainBody acceptedConsentDomainBody : iterable) {
            arrayList.add(new ConsentRequestModel(acceptedConsentDomainBody.consentSchemaId, acceptedConsentDomainBody.versionNumber, acceptedConsentDomainBody.accepted));
        }
        return new SingleMap(this.api.submitConsents(new SubmitConsentsRequestBody(arrayList)), new IndexedConsumerFunction(23, RestAuthApiManager$submitConsents$2.a));
    }
}
