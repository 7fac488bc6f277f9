/*
 * Reports every like response that reaches this step as success with TRUE; the response's
 * contents, including its like count, play no part.
 */
package com.quaderel.data.storage.privario;

import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse;

import kotlin.jvm.functions.Function1;

public final class PrivaRioStorage$updatePhotoIsLikedStatus$2 implements Function1<PrivaRioLikeResponse, Boolean> {
    public static final PrivaRioStorage$updatePhotoIsLikedStatus$2 INSTANCE = new PrivaRioStorage$updatePhotoIsLikedStatus$2();

    @Override
    public Boolean invoke(PrivaRioLikeResponse response) {
        return Boolean.TRUE;
    }
}
