/*
 * Passes the response's success flag through unchanged, so a null flag yields null rather than
 * false.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.IsSuccessResponse
import kotlin.jvm.internal.Lambda

internal object DeleteAttachmentResult : Lambda<Boolean?>(1), Function1<IsSuccessResponse, Boolean?> {
    override fun invoke(response: IsSuccessResponse): Boolean? = response.success
}
