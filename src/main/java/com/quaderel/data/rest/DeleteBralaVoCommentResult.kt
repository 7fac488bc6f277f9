/*
 * Yields true for every delete-comment response, since its parsed body is never read and cannot
 * change the result.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.bralavo.BralaVoDeleteCommentResponse
import kotlin.jvm.internal.Lambda

internal object DeleteBralaVoCommentResult : Lambda<Boolean>(1), Function1<BralaVoDeleteCommentResponse, Boolean>{
    override fun invoke(response: BralaVoDeleteCommentResponse): Boolean {
        return true
    }
}
