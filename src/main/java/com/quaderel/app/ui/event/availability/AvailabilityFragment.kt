/*
 * Displays and edits time ranges for the days of an event, one range bar per entry, tinted with
 * the event's colors. A lazily created view model registers its observers on first use; they
 * redraw the days strip, rebuild the bars, show network errors and leave the screen when the state
 * is DefaultAvailabilityHelper.INSTANCE. The rangeBars list mirrors the bars in the container and
 * is the only source for availabilities, which feeds day selection and the pause snapshot. onPause
 * stores that snapshot in the view model and onResume redraws from it, and the snapshot takes
 * precedence over any list later passed to onTimeRangesUpdate.
 */
package com.quaderel.app.ui.event.availability

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.injection2.ViewModelFactory
import app.ui.availability.DefaultAvailabilityHelper
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.main.MainViewModel
import rangebar.AvailabilityRangeBar
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import unavailability.Sponsor

/**
 * Shows the time ranges a user has marked as available on the days of an event.
 */
class AvailabilityFragment : Fragment() {

    /**
     * Set by injection in onAttach; both lazy view model lookups depend on it, so neither may be
     * touched before onAttach.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var eventTimezone: String

    /**
     * The observers are added once, on first access, with the fragment as lifecycle owner, so they
     * deliver only while it is started, after onViewCreated has set eventTimezone and eventColors.
     */
    val availabilityViewModel : AvailabilityViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory)[AvailabilityViewModel::class.java]
        vm.getStateLiveData().observe(this) {
            // Identity comparison: only that exact instance closes the screen by popping the
            // navigation back stack.
            if (it === DefaultAvailabilityHelper.INSTANCE) {
                findNavController().popBackStack()
            }
        }
        vm.daysLiveData.observe(this) {
            it?.let {
                requireView().findViewById<DaysLayout>(R.id.availability_days_layout).setDays(it)
            }
        }
        vm.availabilityLiveData.observe(this) {
            onTimeRangesUpdate(it)
        }
        vm.getNetworkLiveData().observe(this) {
            showFragmentError(it)
        }
        vm
    }

    private val mainViewModel : MainViewModel by lazy {
        // Scoped to the activity, so this fragment shares that activity's MainViewModel instance.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    @JvmField
    val rangeBars = arrayListOf<AvailabilityRangeBar>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    lateinit var eventColors: EventColorsDomainModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_availability, container, false)
    }

    override fun onPause() {
        // The snapshot must be read before the clear; clearing first would store an empty list.
        availabilityViewModel.savedCurrentAvailability = availabilities
        rangeBars.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebuild the bars from the snapshot so the tracked list matches the shown ranges again
        availabilityViewModel.savedCurrentAvailability?.let {
            onTimeRangesUpdate(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the loading screen while the view model reports loading
        LoadingScreenObserver(this, ProgressBarController(this), availabilityViewModel.getLoadingScreenLiveData())
        eventTimezone = availabilityViewModel.eventTimeZone!!
        eventColors = mainViewModel.getEventColors()!!
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // event colors must be valid color strings.
        val secondaryColorInt = Color.parseColor(eventColors.secondaryColor)
        val primaryColorInt = Color.parseColor(eventColors.primaryColor)

        requireView().findViewById<MaterialButton>(R.id.availability_accept_button).run {
            backgroundTintList = ColorStateList.valueOf(secondaryColorInt)
            setTextColor(primaryColorInt)
        }

        requireView().findViewById<MaterialButton>(R.id.availability_add_new_range_button).run {
            backgroundTintList = ColorStateList.valueOf(secondaryColorInt)
            setTextColor(primaryColorInt)
            iconTint = ColorStateList.valueOf(primaryColorInt)
        }

        requireView().findViewById<DaysLayout>(R.id.availability_days_layout).run {
            setup(eventColors) {
                // The current ranges are handed over with the chosen day, read from the bars at
                // click time.
                availabilityViewModel.selectDay(it, availabilities)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.availability_accept_button)
            .setOnClickListener(AvailabilityClickListener(this, 0))

        requireView().findViewById<MaterialButton>(R.id.availability_add_new_range_button)
            .setOnClickListener(AvailabilityClickListener(this, 1))

        if (availabilityViewModel.daysLiveData.value != null && availabilityViewModel.availabilityLiveData.value != null) {
            // Data already loaded: render it directly instead of loading it again
            availabilityViewModel.availabilityLiveData.value?.let {
                onTimeRangesUpdate(it)
            }
            availabilityViewModel.daysLiveData.value?.let {
                requireView().findViewById<DaysLayout>(R.id.availability_days_layout).setDays(it)
            }
        } else {
            availabilityViewModel.loadAvailability()
            availabilityViewModel.observeAvailability()
        }
    }

    private fun onTimeRangesUpdate(times: List<Sponsor>?) {
        // A non-null snapshot wins over the incoming list, so once onPause has saved ranges, later
        // updates render the snapshot instead.
        val availableTimes = availabilityViewModel.savedCurrentAvailability ?: times!!
        // Views and the tracked list are both emptied so a rebuild never doubles bars; a second
        // call with two ranges leaves exactly two bars, not four.
        requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout).removeAllViews()
        rangeBars.clear()

        availableTimes.forEachIndexed { index, time ->
            val rangeBar = AvailabilityRangeBar(context!!, eventColors, eventTimezone).apply {
                availability = time
                // The first range cannot be deleted
                if (index == 0) {
                    findViewById<ImageView>(R.id.availability_delete_button).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.availability_delete_button).visibility = View.VISIBLE
                    // Only bars after the first get the delete callback, so the first bar can
                    // never be removed through onRangeBarDeleted.
                    setOnDeleteClickListener(this@AvailabilityFragment::onRangeBarDeleted)
                }
            }
            rangeBars.add(rangeBar)
            requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout).addView(rangeBar)
        }
    }

    fun onRangeBarDeleted(rangeBar: AvailabilityRangeBar) {
        // Removes from both the list and the container, keeping them aligned; with three bars,
        // deleting the second leaves availabilities with the first and third ranges.
        rangeBars.remove(rangeBar)
        requireView().findViewById<LinearLayout>(R.id.availability_seek_bars_container_linear_layout)
            .removeView(rangeBar)
    }

    val availabilities: ArrayList<Sponsor>
        get() {
            val result = arrayListOf<Sponsor>()
            for (rangeBar in rangeBars) {
                result.add(rangeBar.availability)
            }
            return result
        }

}
