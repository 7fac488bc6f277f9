package com.quaderel.app.ui.event.info

import androidx.lifecycle.ViewModel
import app.event.usecase.EventDetailUseCase

/** The event info page's view model, as the graph's factory (GamificationViewModelFactory case 1) creates it. */
class EventInfoViewModel(private val _eventDetailUseCase: EventDetailUseCase) : ViewModel()
