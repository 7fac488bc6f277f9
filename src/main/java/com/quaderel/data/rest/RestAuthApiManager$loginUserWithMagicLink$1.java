package com.quaderel.data.rest;

import auth.body.LoginDomainModel;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.auth.LoginResponse;
import kotlin.jvm.functions.Function1;

/** Body of RestAuthApiManager.loginUserWithMagicLink's mapping step: the server's tokens as a LoginDomainModel. */
public final class RestAuthApiManager$loginUserWithMagicLink$1 implements Function1<LoginResponse, LoginDomainModel> {
    @Override
    public LoginDomainModel invoke(LoginResponse response) {
        return RestModelMapper.INSTANCE.toAuthTokens(response);
    }
}
