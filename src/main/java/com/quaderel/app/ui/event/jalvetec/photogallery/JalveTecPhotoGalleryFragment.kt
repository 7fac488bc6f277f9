/*
 * Shows the audio-visual files from the navigation arguments as a three-column grid, with the
 * category name as the toolbar title. The adapter receives this fragment as its
 * PhotoGalleryHostCallbacks. The list is submitted once, when the view is created.
 */
package com.quaderel.app.ui.event.jalvetec.photogallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.privetro.JalveTecPhotoGalleryFragmentArgs
import app.privetro.PhotoGalleryAdapter
import app.privetro.PhotoGalleryHostCallbacks
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.viamedica.R
import photooptions.PhotoOptionsListener

/** The photos of one audio-visual category; a tap opens the photo viewer, a long press its options. */
class JalveTecPhotoGalleryFragment : Fragment(), PhotoGalleryHostCallbacks, PhotoOptionsListener {

    lateinit var vmFactory: app.injection2.ViewModelFactory

    /**
     * Resolved from the fragment's arguments on first access, which happens in onViewCreated; it
     * holds both the category name and the files to show.
     */
    val navArgs by navArgs<JalveTecPhotoGalleryFragmentArgs>()

    fun getCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_visual_photo_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.jalveTecCategoryName)
        // The adapter gets this fragment as its host callbacks, so events on the grid's tiles come
        // back to this fragment.
        val photosAdapter = PhotoGalleryAdapter(this)
        view.findViewById<RecyclerView>(R.id.audio_visual_photo_gallery_recycler_view).apply {
            // SPAN_COUNT columns: three tiles per row, so 7 files take three rows, the last
            // holding one tile.
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = photosAdapter
        }
        // The files are unwrapped from the parcelable argument and submitted once; nothing here
        // reloads them later.
        photosAdapter.submitList(navArgs.audioVisualFiles.audioVisualFiles)
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
