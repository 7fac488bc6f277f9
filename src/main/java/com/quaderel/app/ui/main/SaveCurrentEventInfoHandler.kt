/*
 * Ignores the incoming Boolean and saves the wrapped event, without its components, through the
 * view model's save use case.
 */
package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel
import io.reactivex.Single

class SaveCurrentEventInfoHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> Single<Boolean>) {

    override fun invoke(success: Boolean) = viewModel._saveCurrentEventInfoUseCase
        .execute(eventWithComponents.event)

}
