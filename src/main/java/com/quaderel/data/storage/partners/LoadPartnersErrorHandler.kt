package com.quaderel.data.storage.partners


/** A load that got through its storing step reports success. */
internal object LoadPartnersErrorHandler : Function1<Any, Boolean> {

    override fun invoke(loaded: Any): Boolean = true
}
