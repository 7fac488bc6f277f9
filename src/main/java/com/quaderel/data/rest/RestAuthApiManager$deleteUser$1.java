package com.quaderel.data.rest;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;

/** Body of RestAuthApiManager.deleteUser's mapping step: the call succeeded when the response is 2xx. */
public final class RestAuthApiManager$deleteUser$1 implements Function1<Response<?>, Boolean> {
    public static final RestAuthApiManager$deleteUser$1 a = new RestAuthApiManager$deleteUser$1();

    @Override
    public Boolean invoke(Response<?> response) {
        return response.isSuccessful();
    }
}
