package com.quaderel.app.ui.event.forms

import androidx.lifecycle.ViewModel
import app.forms.PelraVanFragmentTag
import state.StateLiveData

/** View model of the forms screen: the state it posts (FormsEmptyState, FormsErrorState). */
class FormsViewModel : ViewModel() {

    val stateLiveData = StateLiveData<PelraVanFragmentTag>()
}
