package com.quaderel.app.ui.event.jalvetec.photogallery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.privetro.JalveTecPhotoGalleryFragmentArgs
import app.privetro.PhotoGalleryHostCallbacks

/** The photos of one audio-visual category. */
class JalveTecPhotoGalleryFragment : Fragment(), PhotoGalleryHostCallbacks {

    val navArgs by navArgs<JalveTecPhotoGalleryFragmentArgs>()

    fun getCachedView(id: Int): View? = view?.findViewById(id)
}
