package com.quaderel.data.storage.partners

import vr.l_2

/** A load that got through its storing step reports success. */
internal object LoadPartnersErrorHandler : l_2<Any, Boolean> {

    override fun invoke(loaded: Any): Boolean = true
}
