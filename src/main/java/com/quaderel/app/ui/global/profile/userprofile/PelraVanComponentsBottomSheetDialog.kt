/*
 * Shows the given components in a bottom sheet whose whole view is a RecyclerView built in code.
 * The adapter's listener calls back into onComponentSelected, which passes the chosen component to
 * the onSelected callback.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.PelraVanAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Lets the user pick one of several business-matching components to book a meeting in; the
 * chosen one goes to [onSelected] and the sheet closes (ComponentSelectedListener).
 */
class PelraVanComponentsBottomSheetDialog(
    private val components: List<ComponentDomainModel>,
    private val onSelected: (ComponentDomainModel) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            val pelraVanAdapter = PelraVanAdapter(ComponentSelectedListener(this@PelraVanComponentsBottomSheetDialog))
            // Sets the adapter's delegated components property by calling its delegate directly
            // with the first entry of the property table, which hands the adapter this sheet's
            // list.
            pelraVanAdapter.components.setValue(pelraVanAdapter, PelraVanAdapter.DELEGATED_PROPERTIES[0], components)
            adapter = pelraVanAdapter
        }

    fun onComponentSelected(component: ComponentDomainModel) = onSelected(component)
}
