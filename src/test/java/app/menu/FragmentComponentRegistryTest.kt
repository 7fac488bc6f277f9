/*
 * Checks under Robolectric that the side-menu registry's destination ids exist in the main
 * navigation graph. mainGraph builds a NavController on a freshly set-up activity and inflates the
 * graph through it. The test then checks the registry's componentNames map and fragmentIds list
 * against the graph's start destination, its nodes and its global quiz action.
 */
package app.menu

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Side-menu components route to destinations of the main navigation graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentComponentRegistryTest {

    private fun mainGraph(): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavController(activity)
        // Inflating needs a navigator for every destination type the graph uses, so fragment and
        // dialog navigators are registered first; both take the activity's FragmentManager.
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        controller.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return controller.navInflater.inflate(R.xml.navigation_main)
    }

    @Test
    fun menuComponentsRouteToGraphDestinations() {
        val graph = mainGraph()
        assertEquals(R.id.dashboardFragment, graph.startDestination)
        val names = FragmentComponentRegistry.componentNames
        assertEquals(R.id.agendaFragment, names["AgendaComponent"])
        // The as Int cast throws if the registry has no entry for the name, because the map then
        // yields null.
        assertNotNull(graph.findNode(names["BralaVoComponent"] as Int))
        assertNotNull(graph.findNode(names["VenueComponent"] as Int))
        assertNotNull(graph.findNode(names["HelpDeskComponent"] as Int))
        // getAction returns null when the graph has no such global action, and !! then throws
        // before the comparison.
        assertEquals(R.id.quizFragment, graph.getAction(R.id.action_global_quizFragment)!!.destinationId)
        for (id in FragmentComponentRegistry.fragmentIds) {
            // These two ids are exempt, so the registry may hold them without their being nodes of
            // this graph.
            if (id != R.id.settingsFragment && id != R.id.aboutApplicationFragment) {
                assertNotNull("fragment id $id", graph.findNode(id as Int))
            }
        }
    }
}
