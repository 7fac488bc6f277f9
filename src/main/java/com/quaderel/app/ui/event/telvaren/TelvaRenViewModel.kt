package com.quaderel.app.ui.event.telvaren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.storage.StorageRepository
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel
import state.StateLiveData
import telvaren.EventContext

/** The shop-points leader board. */
class TelvaRenViewModel(
    @JvmField val _storageRepository: StorageRepository
) : ViewModel() {

    val refreshLiveData = StateLiveData<EventContext>()
    val currentUserResultLiveData = MutableLiveData<TelvaRenLeaderBoardEntryDomainModel>()
    val leaderBoardLiveData = MutableLiveData<List<TelvaRenLeaderBoardEntryDomainModel>>()
}
