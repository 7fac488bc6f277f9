package com.quaderel.data.rest;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;

/** Body of RestAuthApiManager.submitConsents's mapping step: the call succeeded when the response is 2xx. */
public final class RestAuthApiManager$submitConsents$2 implements Function1<Response<?>, Boolean> {
    public static final RestAuthApiManager$submitConsents$2 a = new RestAuthApiManager$submitConsents$2();

    @Override
    public Boolean invoke(Response<?> response) {
        return response.isSuccessful();
    }
}
