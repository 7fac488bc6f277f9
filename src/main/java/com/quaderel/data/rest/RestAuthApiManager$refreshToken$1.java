package com.quaderel.data.rest;

import app.auth.AuthorizedCredentials;
import com.quaderel.data.rest.model.auth.LoginResponse;
import kotlin.jvm.functions.Function1;

/** Body of RestAuthApiManager.refreshToken's mapping step: the new tokens as the authorized state. */
public final class RestAuthApiManager$refreshToken$1 implements Function1<LoginResponse, AuthorizedCredentials> {
    @Override
    public AuthorizedCredentials invoke(LoginResponse response) {
        return new AuthorizedCredentials(response.getToken(), response.getRefreshToken(), response.getExpirationDate());
    }
}
