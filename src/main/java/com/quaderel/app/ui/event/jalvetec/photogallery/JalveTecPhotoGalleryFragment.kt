package com.quaderel.app.ui.event.jalvetec.photogallery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.privetro.JalveTecPhotoGalleryFragmentArgs
import app.privetro.PhotoGalleryHostCallbacks
import photooptions.PhotoOptionsListener

/** The photos of one audio-visual category. */
class JalveTecPhotoGalleryFragment : Fragment(), PhotoGalleryHostCallbacks, PhotoOptionsListener {

    val navArgs by navArgs<JalveTecPhotoGalleryFragmentArgs>()

    fun getCachedView(id: Int): View? = view?.findViewById(id)
}
