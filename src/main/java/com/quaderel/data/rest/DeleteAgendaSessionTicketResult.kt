/*
 * Yields true for every delete-ticket response, leaving its status and body unread.
 */
package com.quaderel.data.rest

import retrofit2.Response
import kotlin.jvm.internal.Lambda

internal object DeleteAgendaSessionTicketResult :
    Lambda<Boolean>(1),
    Function1<Response<*>, Boolean> {
    override fun invoke(emptyApiResult: Response<*>): Boolean = true
}
