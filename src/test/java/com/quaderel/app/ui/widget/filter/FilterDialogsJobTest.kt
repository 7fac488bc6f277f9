package com.quaderel.app.ui.widget.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.pelravan.PelraVanFragment
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/**
 * The groups chooser, opened by business matching's settings button: what is chosen there reaches the activity's
 * MultipleFilterViewModel, which the screen observes. Its other dialogs are walked from the screens that open them:
 * ChoosePersonWalkTest (filter groups), AgendaWalkTest (the agenda's filter, the questions' sort), MediaWalkTest (the news feed's filter).
 */
class FilterDialogsJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        // Business matching's one required group, of several choices, with a tag of each kind
        fun start() = startServer(""""business_matching_filters":[{"id":3,"event_id":1,"event_component_id":15,"name":"Specialty","order":1,"multi_choice":true,"required":true}],
            "business_matching_filter_tags":[{"id":21,"event_id":1,"business_matching_filter_group_id":3,"value":"Cardiology","order":1,"hex":"#C62828"},
                {"id":22,"event_id":1,"business_matching_filter_group_id":3,"value":"Nursing","order":2,"hex":"#1565C0"}]""")
    }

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

    /** Picks [shown] from the groups [field]'s dropdown as a user does: [typed] typed into the focused field, then its match tapped in the list. */
    private fun pick(field: AutoCompleteTextView, typed: String, shown: String) {
        AppDriver.type(field, typed)
        AppDriver.waitUntil("$shown offered") { field.isPopupShowing && field.adapter.count == 1 }
        val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow).listView!!
        var row: View? = null
        AppDriver.waitUntil("$shown in the dropdown") { row = (0 until list.childCount).map(list::getChildAt).firstOrNull { AppDriver.findText(it, shown) != null }; row != null }
        AppDriver.tap(row!!)
    }

    /**
     * Business matching's settings open the groups chooser: a required group left empty is refused; two tags picked in its field one after
     * the other are shown, applied, and shown when the settings open again.
     */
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
        // Tapped, then typed as a keyboard types. The groups' NestedScrollView takes a touch while its scroll runs, and it scrolls
        // only as its window is drawn: the dialog is drawn as a device draws frames (Robolectric draws none) until the tap focuses the field
        val root = field.rootView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        AppDriver.waitUntil("the field focused by a tap") { root.draw(frame); AppDriver.tap(field); field.isFocused }
        AppDriver.showWindow(field)
        val tags = popup.findViewById<View>(R.id.choose_filters_group_tag_group)
        pick(field, "nur", "NURSING")
        AppDriver.waitUntil("Nursing chosen") { AppDriver.findText(tags, "NURSING") != null }
        pick(field, "car", "CARDIOLOGY")
        AppDriver.waitUntil("Cardiology chosen beside Nursing") { AppDriver.findText(tags, "CARDIOLOGY") != null && AppDriver.findText(tags, "NURSING") != null }
        AppDriver.tap(popup.findViewById(R.id.choose_filter_groups_apply_button))
        assertEquals(listOf(true, true), applied())
        closed<ChooseFilterGroupsDialogFragment>()
        // The meetings screen keeps the choice: the settings show it again
        AppDriver.tap(activity.findViewById(R.id.appbar_settings_button))
        val again = dialog<ChooseFilterGroupsDialogFragment>()
        assertNotNull(AppDriver.findText(again.findViewById(R.id.choose_filters_group_tag_group), "NURSING"))
        assertNotNull(AppDriver.findText(again.findViewById(R.id.choose_filters_group_tag_group), "CARDIOLOGY"))
    }
}
