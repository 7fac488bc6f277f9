package com.quaderel.app.ui.event.partners.details

import androidx.fragment.app.Fragment

/** The details of one partner. */
class PartnerDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val STABLE = 0
    }
}
