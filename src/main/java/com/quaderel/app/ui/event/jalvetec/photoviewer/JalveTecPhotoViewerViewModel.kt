package com.quaderel.app.ui.event.jalvetec.photoviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/** The photo the viewer shows now; its download button saves this one. */
class JalveTecPhotoViewerViewModel : ViewModel() {

    val selectedAudioVisualFile = MutableLiveData<AudioVisualDomainModel>()
}
