/*
 * Pages through the audio-visual files from the navigation arguments, one ViewPager2 page per
 * file, starting at the selected one. The file list fills JalveTecPhotoAdapter, the pager jumps to
 * the selected file's index, and that file is also written into the fragment-scoped
 * JalveTecPhotoViewerViewModel. The view model is created lazily through the injected factory, so
 * injection in onAttach must happen before its first use in onViewCreated. Page changes, the
 * download button and the close button are each wired to a listener built with this fragment.
 */
package com.quaderel.app.ui.event.jalvetec.photoviewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.injection2.ViewModelFactory
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import photoviewer.JalveTecPhotoAdapter
import app.schedule.ui.PageSelectedCallback
import photoviewer.JalveTecPhotoViewerFragmentArgs
import photoviewer.PhotoViewerClickListener
import javax.inject.Inject

/** The photos of an audio-visual category one by one, from the one tapped in the gallery; each can be downloaded. */
class JalveTecPhotoViewerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val navArgs by navArgs<JalveTecPhotoViewerFragmentArgs>()

    /**
     * Lazy, so the factory is read only on first access, after onAttach has injected it; scoped to
     * this fragment.
     */
    @JvmField
    val viewModelLazy: Lazy<JalveTecPhotoViewerViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(JalveTecPhotoViewerViewModel::class.java)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        // Must precede any use of viewModelLazy, whose factory this sets.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_visual_photo_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val files = navArgs.audioVisualFiles.audioVisualFiles
        val viewPager = view.findViewById<ViewPager2>(R.id.audio_visuals_viewer_view_pager)
        val photosAdapter = JalveTecPhotoAdapter(viewPager)
        viewPager.adapter = photosAdapter
        // Hands the whole file list to the adapter before the pager is positioned, so the target
        // page exists.
        photosAdapter.itemListDelegate.setValue(photosAdapter, JalveTecPhotoAdapter.itemListProperties[0], files)
        // indexOf gives -1 when the selected file is not in the list; coerceAtLeast(0) then opens
        // the first page. For example, a selected file at index 4 of 10 opens the fifth page.
        // Passing false jumps there without a scroll animation.
        viewPager.setCurrentItem(files.indexOf(navArgs.selectedAudioVisualFile).coerceAtLeast(0), false)
        // Seeds the view model with the initially shown file, before any page change has been
        // reported.
        viewModelLazy.value.selectedAudioVisualFile.value = navArgs.selectedAudioVisualFile
        // Registered after the initial jump, so later page changes reach the callback.
        viewPager.registerOnPageChangeCallback(PageSelectedCallback(this, 2))
        // The download and close buttons share one listener class, told apart by the second
        // argument, 0 or 1.
        view.findViewById<View>(R.id.audio_visuals_viewer_download_button).setOnClickListener(PhotoViewerClickListener(this, 0))
        view.findViewById<View>(R.id.audio_visuals_viewer_close_button).setOnClickListener(PhotoViewerClickListener(this, 1))
    }

    companion object {
        @JvmField
        val stable = 0
    }
}
