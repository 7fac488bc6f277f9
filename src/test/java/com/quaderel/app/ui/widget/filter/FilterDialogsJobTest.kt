package com.quaderel.app.ui.widget.filter

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.actions.ActionGlobalFilterDialogFragment
import app.navigation.actions.ActionGlobalFilterGroupsDialogFragment
import app.navigation.actions.ActionGlobalMultipleFilterDialogFragment
import app.navigation.actions.ActionGlobalSortDialogFragment
import com.quaderel.app.common.sort.SortViewModel
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.pelravan.PelraVanFragment
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/**
 * Job 66's dialogs, opened with the actions their screens send (business matching's settings and person chooser; the
 * agenda; the session questions' sort): what is checked there reaches the activity's MultipleFilterViewModel, which those screens observe.
 */
class FilterDialogsJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        // Business matching's one required group, with a tag of each kind
        fun start() = startServer(""""business_matching_filters":[{"id":3,"event_id":1,"event_component_id":15,"name":"Specialty","order":1,"multi_choice":false,"required":true}],
            "business_matching_filter_tags":[{"id":21,"event_id":1,"business_matching_filter_group_id":3,"value":"Cardiology","order":1,"hex":"#C62828"},
                {"id":22,"event_id":1,"business_matching_filter_group_id":3,"value":"Nursing","order":2,"hex":"#1565C0"}]""")
    }

    private val colors = EventColorsDomainModel("#6A1B9A", "#4A148C", "#6A1B9A", "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF", "#6A1B9A")

    private fun specialty() = arrayOf(FilterCategory(1, "Specialty", 1,
        listOf(FilterItem("11", "Cardiology", "#C62828", false, 1), FilterItem("12", "Nursing", "#1565C0", false, 2)), true, false))

    private inline fun <reified T : DialogFragment> dialog(): View = waitFor("the ${T::class.java.simpleName}") {
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.view?.takeIf { it.isShown }
    }

    private fun applied(): List<Boolean> = waitFor("the filters applied") {
        ViewModelProvider(activity)[MultipleFilterViewModel::class.java].filterCategoriesLiveData.value?.single()?.filterItems?.map { it.isChecked }
    }

    private inline fun <reified T : DialogFragment> closed() = AppDriver.waitUntil("the dialog closed") {
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.none { it is T }
    }

    /** Business matching's settings open the groups chooser: a required group left empty is refused; a tag picked in its field is applied and shown when the settings open again. */
    @Test
    fun matchingGroupIsChosen() {
        AppDriver.openComponent(activity, "Meetings")
        // Once the groups have loaded, the settings button opens them
        waitFor("the meetings screen's groups") { (currentFragment() as? PelraVanFragment)?.pelraVanViewModel?.filtersLiveData?.value }
        AppDriver.tap(activity.findViewById(R.id.appbar_settings_button))
        val popup = dialog<ChooseFilterGroupsDialogFragment>()
        AppDriver.tap(popup.findViewById(R.id.choose_filter_groups_apply_button))
        val field = popup.findViewById<AutoCompleteTextView>(R.id.choose_filter_groups_auto_complete_text_view)
        assertEquals(activity.getString(R.string.field_is_required), field.error?.toString())
        field.requestFocus()
        field.setText("nur")
        AppDriver.waitUntil("Nursing offered") { field.adapter.count == 1 }
        field.onItemClickListener.onItemClick(null, null, 0, 0) // the dropdown's row
        assertNotNull(AppDriver.findText(popup.findViewById(R.id.choose_filters_group_tag_group), "NURSING"))
        AppDriver.tap(popup.findViewById(R.id.choose_filter_groups_apply_button))
        assertEquals(listOf(false, true), applied())
        closed<ChooseFilterGroupsDialogFragment>()
        // The meetings screen keeps the choice: the settings show it again
        AppDriver.tap(activity.findViewById(R.id.appbar_settings_button))
        assertNotNull(AppDriver.findText(dialog<ChooseFilterGroupsDialogFragment>().findViewById(R.id.choose_filters_group_tag_group), "NURSING"))
    }

    /** A group checked in the filter-groups dialog is applied. */
    @Test
    fun filterGroupIsApplied() {
        activity.findMainNavController().navigate(ActionGlobalFilterGroupsDialogFragment(specialty(), colors, 15))
        val popup = dialog<FilterGroupsDialogFragment>()
        AppDriver.tap(AppDriver.findText(popup, "Cardiology")!!)
        AppDriver.tap(popup.findViewById(R.id.filter_groups_apply_button))
        assertEquals(listOf(true, false), applied())
        closed<FilterGroupsDialogFragment>()
    }

    /** "Choose all" in the several-category dialog checks every item and applies them. */
    @Test
    fun everyFilterIsChosen() {
        activity.findMainNavController().navigate(ActionGlobalMultipleFilterDialogFragment(specialty(), colors, 10, null))
        AppDriver.tap(dialog<MultipleFilterDialogFragment>().findViewById(R.id.filter_groups_all_button))
        assertEquals(listOf(true, true), applied())
        closed<MultipleFilterDialogFragment>()
    }

    /** An item tapped in the filter dialog (as the attendees' and quizzes' filter buttons open it) is applied checked, the others not. */
    @Test
    fun filterItemIsApplied() {
        activity.findMainNavController().navigate(ActionGlobalFilterDialogFragment(specialty().single().filterItems.toTypedArray(), colors, 15, null))
        val popup = dialog<FilterDialogFragment>()
        var item: View = AppDriver.findText(popup, "Nursing")!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        AppDriver.tap(item)
        AppDriver.tap(popup.findViewById(R.id.filter_apply_button))
        assertEquals(listOf(false, true), waitFor("the filter applied") {
            ViewModelProvider(activity)[FilterViewModel::class.java].filterLiveData.value?.map { it.isChecked } })
        closed<FilterDialogFragment>()
    }

    /** A sort option tapped in the sort dialog (as the session questions' sort button opens it) becomes the one checked. */
    @Test
    fun sortOptionIsChosen() {
        activity.findMainNavController().navigate(ActionGlobalSortDialogFragment(arrayOf(SortItem(1, "Newest", true), SortItem(2, "Most liked", false)), colors, 15, null))
        var option: View = AppDriver.findText(dialog<SortDialogFragment>(), "Most liked")!!
        while (!option.hasOnClickListeners()) option = option.parent as View
        AppDriver.tap(option)
        assertEquals(listOf(false, true), waitFor("the sort chosen") {
            ViewModelProvider(activity)[SortViewModel::class.java].sortLiveData.value?.map { it.isChecked } })
        closed<SortDialogFragment>()
    }
}
