package com.quaderel.app.ui.event.engagement

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.helpdesk.HelpDeskDefault
import app.helpdesk.HelpDeskFragmentArgs
import app.injection.AppComponent
import app.navigation.qrcode.QrCodeError
import app.navigation.qrcode.QrCodeFragmentArgs
import app.navigation.qrcode.QrCodeValid
import app.pelbenor.nav.PelbeNorFragmentArgs
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel
import com.quaderel.app.ui.event.pelbenor.PelbeNorViewModel
import com.quaderel.app.ui.event.qrcode.QrCodeViewModel
import com.quaderel.app.ui.event.telvaren.TelvaRenViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.data.storage.loggedInRetrofit
import heartbeat.HeartbeatFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag
import telvaren.TelvaRenFragmentArgs

/** The rules the engagement and help-desk screens rest on, through the view models the app's graph builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementRulesTest {

    /**
     * Groups 1 to 12 are generated, and only group 12 lists u1. Each group's purchase amount is
     * 100 minus its id, so group 1 has 99 and group 12 has 88. Component 41 has two purchases of
     * 10 and 5.5, and QR code qr-a carries group 7.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
             {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Kim","qrcode":"u2","user_tags":[]}],
           "event_users":[{"event_id":1,"user_id":"u1"},{"event_id":1,"user_id":"u2"}],
           "targi_specjal_groups":[""" + (1..12).joinToString(",") { """{"id":$it,"event_id":1,"event_component_id":40,"group_name":"$it G","company":"C$it","users":[${if (it == 12) "\"u1\"" else ""}]}""" } + """],
           "targi_specjal_purchases":[""" + (1..12).joinToString(",") { """{"group_id":$it,"amount":${100 - it}}""" } + """],
           "nasz_sklep_purchases":[{"event_id":1,"event_component_id":41,"exhibitor_code":"E1","client_name":"A","amount":10},
             {"event_id":1,"event_component_id":41,"exhibitor_code":"E2","client_name":"B","amount":5.5}],
           "qr_codes":[{"id":1,"event_id":1,"event_component_id":42,"uuid":"qr-a","text_to_show":"Welcome","user_group_ids":[7]}]}"""
    )
    /**
     * Set in logIn before each test.
     */
    private lateinit var graph: AppComponent

    /**
     * The id also serves as the order, and the name as the label, all in event 1.
     */
    private fun component(id: Int, name: String) = ComponentDomainModel(id, 1, "c$id", name, id, false, true, name, ComponentIconDomainModel(1, "icon"), "{}")

    @Before
    fun logIn() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val preferences = graph.storageRepositoryProvider.get() as AppPreferences
        loggedInRetrofit(server.url, preferences)
        // Makes u1 the user the view models treat as current.
        preferences.setCurrentLoggedInUserId("u1")
    }

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * Returns the first non-null value, or null after ten seconds. Callers use !! or a cast, so a
     * timeout fails there.
     */
    private fun <T : Any> waitFor(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Builds a new factory map on each call, so each test gets a fresh view model.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T = AppComponent.createViewModelMap(graph).create(T::class.java)

    /** The fair-specials board shows the first ten groups; the user's own group is found further down too. */
    @Test
    fun pelbeNorBoardShowsTenAndFindsTheUsersGroupBelowThem() {
        val board = viewModel<PelbeNorViewModel>()
        board.setPelbeNorParameters(PelbeNorFragmentArgs(component(40, "PelbeNorComponent")))
        board.loadLeaderBoard(false)
        // Only ten rows come back, although the server has twelve groups.
        val rows = waitFor { board.leaderBoardLiveData.value }!!
        assertEquals(10, rows.size)
        assertEquals(listOf(1, 2, 3), rows.take(3).map { it.position })
        // The user's result is wrapped, and its value is group 12's row, ranked twelfth, below the
        // ten shown.
        val mine = waitFor { board.currentUserResultLiveData.value?.value }!!
        assertEquals(12, mine.position)
        assertEquals("C12", mine.tenantName)
    }

    /** The shop-points summary counts the board's clients and adds their points. */
    @Test
    fun telvaRenSummaryCountsClientsAndAddsTheirPoints() {
        val board = viewModel<TelvaRenViewModel>()
        board.setTelvaRenParameters(TelvaRenFragmentArgs(component(41, "LivioComponent")))
        board.loadLeaderBoard(false)
        val summary = waitFor { board.currentUserResultLiveData.value }!!
        // An id of 2 matches the two purchasing clients, and 10 plus 5.5 gives 15.5.
        assertEquals(2, summary.id)
        assertEquals(15.5, summary.totalAmount, 0.001)
    }

    /** A blank scan is refused without the server; an unknown code is an error; a known one joins its groups. */
    @Test
    fun qrCodeScansAreCheckedByTheServer() {
        val qr = viewModel<QrCodeViewModel>()
        qr.setQrCodeParameters(QrCodeFragmentArgs(component(42, "QrCodeComponent"), null))
        // A whitespace-only code sets the error without a server call, so no wait is needed.
        qr.scanQrCode("  ")
        assertTrue(qr.stateLiveData.value is QrCodeError)
        // Clearing the state keeps the next waitFor from returning the earlier error.
        qr.stateLiveData.value = null

        qr.scanQrCode("qr-unknown")
        assertTrue(waitFor { qr.stateLiveData.value } is QrCodeError)
        // An unknown code adds no group membership on the server.
        assertTrue(server.store.all("user_group_members").isEmpty())
        qr.stateLiveData.value = null

        qr.scanQrCode("qr-a")
        val valid = waitFor { qr.stateLiveData.value } as QrCodeValid
        assertEquals("Welcome", valid.qrCode.text)
        assertNull(valid.qrCode.deepLink)
        // The scan made the user a member of group 7, the group listed on qr-a.
        assertEquals(7, server.store.first("user_group_members") { true }.get("user_group_id").asInt)
    }

    /** The help desk lists everyone with access but the user; a person with no thread yet gets a new one. */
    @Test
    fun helpDeskListsItsPeopleAndStartsANewThread() {
        val desk = viewModel<HelpDeskViewModel>()
        desk.setHelpDeskParameters(HelpDeskFragmentArgs(component(44, "HelpDeskComponent"), null))
        desk.loadPersons()
        val people = waitFor { desk.personsLiveData.value }!!
        // u1, the current user, is left out, so only u2 is listed.
        assertEquals(listOf("u2"), people.map { it.id })
        desk.onPersonChosen(people[0])
        assertTrue(waitFor { desk.stateLiveData.value } is HelpDeskDefault)
        // Choosing a person sets chosenPerson.
        assertFalse(desk.chosenPerson == null)
    }
}
