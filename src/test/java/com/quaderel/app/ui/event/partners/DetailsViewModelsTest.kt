package com.quaderel.app.ui.event.partners

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.exhibitor.items.ExhibitorDomainModel
import app.injection.AppComponent
import app.partners2.LoadPartnersInput
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.bravano.BravanoStorage
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.data.storage.partners.PartnersStorage
import heartbeat.HeartbeatFactory
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag
import vk.BravanoLoadParams

/** The partner and exhibitor details screens' view models, over what the lists stored from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsViewModelsTest {
    /**
     * Exhibitors belong to component 16 and partners to component 17, both in event 7; the ids the
     * tests request come from here, and partner 99 is absent.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "bravano":[
             {"id":70,"uuid":"x-70","event_component_id":16,"event_id":7,"vip":false,"order":1,"name":"HeartTech","subname":"","description":"",
              "phone":"","email":"","www":"","for_logged_contact":false,"for_logged_sm":false,"tags_bravano":[],
              "exhibitor_contact_people":[],"exhibitor_contact_users":[],"exhibitor_attachments":[]},
             {"id":71,"uuid":"x-71","event_component_id":16,"event_id":7,"vip":false,"order":2,"name":"LungCare","subname":"","description":"",
              "phone":"+48 200","email":"info@lungcare.example","www":"","for_logged_contact":true,"for_logged_sm":false,"tags_bravano":[],
              "exhibitor_contact_people":[{"id":1,"exhibitor_id":71,"order":1,"first_name":"Eva","last_name":"Nowak"},
                                          {"id":2,"exhibitor_id":71,"order":2,"first_name":"Adam","last_name":"Kos"}],
              "exhibitor_contact_users":[],"exhibitor_attachments":[]}],
           "partner_categories":[{"id":5,"event_component_id":17,"event_id":7,"level":1,"order":1,"name":"Gold","partners":[
             {"id":90,"partners_category_id":5,"order":1,"name":"MedBank","description":"Loans.","for_logged_contact":false,"for_logged_sm":false,
              "phone":"+48 300","email":"hi@medbank.example","www":"medbank.example",
              "partners_contact_people":[{"id":3,"partner_id":90,"order":1,"first_name":"Ola","last_name":"Lis"}]},
             {"id":91,"partners_category_id":5,"order":2,"name":"PharmaOne","for_logged_contact":false,"for_logged_sm":false,
              "partners_contact_people":[]}]}]}"""
    )
    /**
     * Set by graph(); the tests use its return value.
     */
    private lateinit var graph: AppComponent

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * Must run first in each test, since it connects networking to the server before any storage
     * call is made.
     */
    private fun graph(): AppComponent {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // Storage and view models are all taken from this graph.
        graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        // The event and its components are not stored here.
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        return graph
    }

    /**
     * Polls for up to 10 s, running main-looper tasks and sleeping 20 ms between reads, and gives
     * null if the deadline passes; the value is read once more after the loop, so a value set on
     * the last pass is not missed.
     */
    private fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()
    }

    /** A stored partner comes with its contact persons; one gone from the database shows nothing. */
    @Test
    fun partnerDetailsLoadStoredPartnerAndReportMissingOne() {
        val graph = graph()
        (graph.partnersStorageProvider.get() as PartnersStorage).loadPartners(LoadPartnersInput(7, 17)).subscribeOn(Schedulers.io()).blockingGet()
        // The blocking load above has already stored the partners of event 7, component 17, before
        // the factory builds a view model.
        val factory = AppComponent.createViewModelMap(graph)

        val viewModel = factory.create(PartnerDetailsViewModel::class.java)
        viewModel.loadPartner(90)
        assertEquals("MedBank", await { viewModel.partnerLiveData.value }?.name)
        // Partner 90 has one contact person.
        assertEquals(listOf("Ola"), await { viewModel.contactPersonsLiveData.value }?.map { it.firstName })

        val missing = factory.create(PartnerDetailsViewModel::class.java)
        missing.loadPartner(99)
        // For an id that is not stored, the contact persons come back as an empty list; the wait
        // ends on that, and only then is the partner checked to be null.
        assertEquals(emptyList<Any>(), await { missing.contactPersonsLiveData.value })
        assertEquals(null, missing.partnerLiveData.value)
    }

    /** The exhibitor is shown with its contact persons, sorted as the details screen lists them. */
    @Test
    fun exhibitorDetailsObserveExhibitorWithContacts() {
        val graph = graph()
        (graph.bravanoStorageProvider.get() as BravanoStorage).loadBravano(BravanoLoadParams(7, 16)).subscribeOn(Schedulers.io()).blockingGet()
        val viewModel = AppComponent.createViewModelMap(graph).create(ExhibitorDetailsViewModel::class.java)
        // The component id 16 is passed before the exhibitor id 71.
        viewModel.observeExhibitor(16, 71)
        val exhibitor: ExhibitorDomainModel? = await { viewModel.exhibitorLiveData.value }
        assertEquals("LungCare", exhibitor?.name)
        // forLoggedContact carries over from the stored row's for_logged_contact.
        assertEquals(true, exhibitor?.forLoggedContact)
        // The exhibitor's two contact people give two contact list items.
        assertEquals(2, exhibitor?.contactListItems?.size)
    }
}
