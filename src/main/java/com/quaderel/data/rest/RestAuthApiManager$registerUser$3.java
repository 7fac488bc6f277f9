/*
 * Implements Function1 to turn the LoginResponse from registration into a RegisterDomainModel,
 * copying the three token fields across with no parsing.
 */
package com.quaderel.data.rest;

import com.quaderel.data.rest.model.auth.LoginResponse;
import register.RegisterDomainModel;
import kotlin.jvm.functions.Function1;

/** Body of RestAuthApiManager.registerUser's mapping step: the new account's tokens. */
public final class RestAuthApiManager$registerUser$3 implements Function1<LoginResponse, RegisterDomainModel> {
    @Override
    public RegisterDomainModel invoke(LoginResponse response) {
        // The expiration date stays a String, and the arguments go in the order token, refresh
        // token, expiry.
        return new RegisterDomainModel(response.getToken(), response.getRefreshToken(), response.getExpirationDate());
    }
}
