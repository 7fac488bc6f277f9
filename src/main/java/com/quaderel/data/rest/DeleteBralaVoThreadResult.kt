/*
 * Yields true for every delete-thread response, since its parsed body is never read and cannot
 * change the result.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.bralavo.BralaVoDeletePostResponse
import kotlin.jvm.internal.Lambda

internal object DeleteBralaVoThreadResult : Lambda<Boolean>(1), Function1<BralaVoDeletePostResponse, Boolean>{
    override fun invoke(response: BralaVoDeletePostResponse): Boolean {
        return true
    }
}
