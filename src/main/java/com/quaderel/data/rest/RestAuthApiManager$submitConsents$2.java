package com.quaderel.data.rest;

import retrofit2.Response;
import vr.l_2;

/** Body of RestAuthApiManager.submitConsents's mapping step: the call succeeded when the response is 2xx. */
public final class RestAuthApiManager$submitConsents$2 implements l_2<Response<?>, Boolean> {
    public static final RestAuthApiManager$submitConsents$2 a = new RestAuthApiManager$submitConsents$2();

    @Override
    public Boolean invoke(Response<?> response) {
        return response.isSuccessful();
    }
}
