package com.quaderel.data.rest

import ct.p0_2
import kotlin.jvm.internal.Lambda

/**
 * The body is ignored; this always reports success.
 */
internal object DeleteAgendaSessionTicketResult :
    Lambda<Boolean>(1),
    Function1<p0_2, Boolean> {
    override fun invoke(emptyApiResult: p0_2): Boolean = true
}
