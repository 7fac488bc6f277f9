package com.quaderel.data.rest;

import app.auth.AuthorizedCredentials;
import com.quaderel.data.rest.model.auth.LoginResponse;
import vr.l_2;

/** Body of RestAuthApiManager.refreshToken's mapping step: the new tokens as the authorized state. */
public final class RestAuthApiManager$refreshToken$1 implements l_2<LoginResponse, AuthorizedCredentials> {
    @Override
    public AuthorizedCredentials invoke(LoginResponse response) {
        return new AuthorizedCredentials(response.getToken(), response.getRefreshToken(), response.getExpirationDate());
    }
}
