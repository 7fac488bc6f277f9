/*
 * Shows a popup that lists the sort options passed in its navigation arguments, one tick-button
 * row per option. The popup closes on cancel or on a touch outside the options container. The
 * SortViewModel is fetched at activity scope through the injected factory, so screens in the same
 * activity share it. Each row's click goes to a ClickListener built with the fragment and that
 * row's item.
 */
package com.quaderel.app.ui.widget.sort

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.common.sort.SortViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.app.ui.widget.session.TextWithTickButton
import com.quaderel.viamedica.R
import app.injection2.ViewModelFactory
import app.venues.ClickListener
import sort2.SortDialogFragmentArgs
import javax.inject.Inject

class SortDialogFragment : BaseDialogFragment(DialogAnimationType.NONE) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val args: SortDialogFragmentArgs by navArgs()

    /**
     * Fetched lazily at activity scope. The first access needs viewModelFactory injected and an
     * attached activity, or activity!! throws.
     */
    val sortViewModel: SortViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[SortViewModel::class.java]
    }

    /**
     * rawX/rawY are screen coordinates, which getGlobalVisibleRect also uses. A touch outside
     * closes the dialog and is consumed by returning true. A touch inside returns false so the
     * rows still receive it.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val bounds = Rect()

        requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout)
            .getGlobalVisibleRect(bounds)
        return if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            this.dismissDialog()
            true
        } else false
    }

    override fun setUpView() {
        requireView().findViewById<MaterialButton>(R.id.sort_cancel_button)
            .setOnClickListener {
                dismissDialog()
            }

        requireView().findViewById<TextView>(R.id.dialog_qr_code_title_text_view)
            .setClipToOutline(true)

        requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout)
            .setClipToOutline(true)

        // Rows are appended to the container in the order of args.sortItems.
        for (item in args.sortItems) {
            requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout)
                .apply {
                    addView(
                        TextWithTickButton(this@SortDialogFragment.context!!).apply {
                            // The colours are optional. Without them the button keeps its default
                            // colours.
                            val eventColors = args.eventColors
                            if (eventColors != null) {
                                setEventColors(eventColors)
                            }
                            setText(item.name)
                            // The tick is shown only for the option marked as checked.
                            if (item.isChecked) {
                                showReminderIcon()
                            }
                            setOnClickListener(ClickListener(17, this@SortDialogFragment, item))
                        }
                    )
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.popup_sort,
            container,
            false
        )
    }

    override fun getViewTag(): ViewTag {
        return ViewTag.SortPopupViewTag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
