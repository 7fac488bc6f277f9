package com.quaderel.data.rest;

import app.auth.AuthorizedCredentials;

import auth.body.LoginDomainModel;

import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.auth.LoginResponse;

import java.util.List;

import register.RegisterDomainModel;

/**
 * The mapping steps of RestAuthApiManager's calls, one class a call: calls without an answer
 * body count as done (true), token answers become the domain's token models, consent lists are
 * mapped to consent domain models.
 */
final class RestAuthApiManager$changePassword$1 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$changePassword$1 a = new RestAuthApiManager$changePassword$1();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$deleteUser$1 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$deleteUser$1 a = new RestAuthApiManager$deleteUser$1();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$logOutUser$1 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$logOutUser$1 a = new RestAuthApiManager$logOutUser$1();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$remindPassword$1 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$remindPassword$1 a = new RestAuthApiManager$remindPassword$1();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$resendEmailConfirmation$1 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$resendEmailConfirmation$1 a = new RestAuthApiManager$resendEmailConfirmation$1();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$sendMagicLink$1 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$sendMagicLink$1 a = new RestAuthApiManager$sendMagicLink$1();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$submitConsents$2 implements vr.l_2<Object, Boolean> {
    static final RestAuthApiManager$submitConsents$2 a = new RestAuthApiManager$submitConsents$2();

    @Override
    public Boolean invoke(Object response) {
        return Boolean.TRUE;
    }
}

final class RestAuthApiManager$getMissingUserEventConsents$1 implements vr.l_2<List, List> {
    @Override
    public List invoke(List consents) {
        return RestModelMapper.INSTANCE.toConsentDomainModels(consents);
    }
}

final class RestAuthApiManager$getUserEventConsents$1 implements vr.l_2<List, List> {
    @Override
    public List invoke(List consents) {
        return RestModelMapper.INSTANCE.toConsentDomainModels(consents);
    }
}

final class RestAuthApiManager$getUserSystemConsents$1 implements vr.l_2<List, List> {
    @Override
    public List invoke(List consents) {
        return RestModelMapper.INSTANCE.toConsentDomainModels(consents);
    }
}

final class RestAuthApiManager$loginUserWithEmail$1 implements vr.l_2<LoginResponse, LoginDomainModel> {
    @Override
    public LoginDomainModel invoke(LoginResponse response) {
        return RestModelMapper.INSTANCE.toAuthTokens(response);
    }
}

final class RestAuthApiManager$loginUserWithFacebook$1 implements vr.l_2<LoginResponse, LoginDomainModel> {
    @Override
    public LoginDomainModel invoke(LoginResponse response) {
        return RestModelMapper.INSTANCE.toAuthTokens(response);
    }
}

final class RestAuthApiManager$loginUserWithLinkedIn$1 implements vr.l_2<LoginResponse, LoginDomainModel> {
    @Override
    public LoginDomainModel invoke(LoginResponse response) {
        return RestModelMapper.INSTANCE.toAuthTokens(response);
    }
}

final class RestAuthApiManager$loginUserWithMagicLink$1 implements vr.l_2<LoginResponse, LoginDomainModel> {
    @Override
    public LoginDomainModel invoke(LoginResponse response) {
        return RestModelMapper.INSTANCE.toAuthTokens(response);
    }
}

final class RestAuthApiManager$refreshToken$1 implements vr.l_2<LoginResponse, AuthorizedCredentials> {
    @Override
    public AuthorizedCredentials invoke(LoginResponse response) {
        return new AuthorizedCredentials(response.getToken(), response.getRefreshToken(), response.getExpirationDate());
    }
}

final class RestAuthApiManager$registerUser$3 implements vr.l_2<LoginResponse, RegisterDomainModel> {
    @Override
    public RegisterDomainModel invoke(LoginResponse response) {
        return new RegisterDomainModel(response.getToken(), response.getRefreshToken(), response.getExpirationDate());
    }
}
