package com.quaderel.app.ui.event.bravano.details

import androidx.fragment.app.Fragment
import app.exhibitor.items.ExhibitorDomainModel
import app.navigation.exhibitor2.ExhibitorHostCallbacks
import util.InjectorRegistry

/** The details of one exhibitor. */
class ExhibitorDetailsFragment : Fragment(), ExhibitorHostCallbacks {

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_INT = 0

        /** The video call button opens the exhibitor's video call link. */
        @JvmStatic
        fun onVideoCallClicked(exhibitor: ExhibitorDomainModel, fragment: ExhibitorDetailsFragment) {
            val context = fragment.context ?: return
            InjectorRegistry.openUrl(context, exhibitor.videoCallUrl)
        }
    }
}
