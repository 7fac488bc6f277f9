/*
 * Checks that FormsStorage.loadForms replaces only one component's stored forms. The database is
 * seeded with event 1, components 5 and 6, and one old form under each. A server's forms list
 * holds two forms for component 5, listed out of order. The test loads component 5's forms and
 * reads both components back through observeForms, which shows which rows were replaced and in
 * what order they come back. Here the Retrofit client is built by hand rather than through
 * loggedInRetrofit.
 */
package com.quaderel.data.storage.forms

import android.app.Application
import androidx.room.Room
import app.domain.body.LoadFormsDomainBody
import app.domain.body.ObserveFormsDomainBody
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.forms.FormDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.forms.model.FormDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormsStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * Form 2 is listed before form 1 but has order 2, so a read-back order of 1 then 2 cannot come
     * from the server's list order.
     */
    private val server = StandInServer.start(
        """{"forms":[{"id":2,"event_id":1,"event_component_id":5,"order":2,"title":"Feedback","subtitle":null,"json_config":"{}"},
                     {"id":1,"event_id":1,"event_component_id":5,"order":1,"title":"Survey","subtitle":"Day 1","json_config":"{}"}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A load stores the component's forms in their order, drops its forms the server no longer has and keeps other components' forms. */
    @Test
    fun loadedFormsReplaceOnlyTheComponentsStoredForms() {
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        // Each component takes its number from the range for its id, name suffix, order and url
        // suffix, so 5 gives C5 and u5.
        db.componentDao().insertNewEntities((5..6).map { ComponentDB(it, 1, "C$it", "FormsComponent", it, false, true, "u$it", ComponentIconDb(1, "icon"), "{}") })
        // Form 9 sits under component 5 and is absent from the server, so the load must remove it.
        // Form 7 sits under component 6, which the load must leave alone.
        db.formDao().insertNewEntities(listOf(FormDB(9, 5, 0, "Old", null, "{}", false), FormDB(7, 6, 0, "Other", null, "{}", false)))
        // Retrofit requires a base url that ends in a slash, so the api/v1/ path keeps the
        // trailing slash.
        val retrofit = Retrofit.Builder().baseUrl(server.url + "api/v1/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
        val storage = FormsStorage(db, db.formDao(), RestApiManager(retrofit.create(MeetingApi::class.java)))

        // Only event 1, component 5 is loaded; true is the success result.
        assertEquals(true, storage.loadForms(LoadFormsDomainBody(1, 5)).blockingGet())

        // blockingFirst takes the first list emitted, which already reflects the finished load.
        @Suppress("UNCHECKED_CAST")
        val component5 = storage.observeForms(ObserveFormsDomainBody(1, 5)).blockingFirst() as List<FormDomainModel>
        @Suppress("UNCHECKED_CAST")
        val component6 = storage.observeForms(ObserveFormsDomainBody(1, 6)).blockingFirst() as List<FormDomainModel>
        // Form 9 is gone, and the server's forms come back sorted as 1, 2.
        assertEquals(listOf(1 to "Survey", 2 to "Feedback"), component5.map { it.id to it.title })
        // Component 6 still holds only its own form 7.
        assertEquals(listOf(7), component6.map { it.id })
    }
}
