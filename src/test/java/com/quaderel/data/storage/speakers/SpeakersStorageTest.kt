package com.quaderel.data.storage.speakers

import android.app.Application
import androidx.room.Room
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import app.speaker.requests.LoadSpeakersDomainBody
import app.speaker.requests.ObserveSpeakersDomainBody
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.speakers.SpeakerDomainModel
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
class SpeakersStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val server = StandInServer.start(
        """{"speakers":[{"id":1,"event_id":1,"event_component_id":5,"uuid":"s1","order":2,"first_name":"Zoe","last_name":"Zed","vip":true,"show_public_data":true},
                        {"id":2,"event_id":1,"event_component_id":5,"uuid":"s2","order":1,"first_name":"Bob","last_name":"Brown","vip":false,"show_public_data":true},
                        {"id":3,"event_id":1,"event_component_id":5,"uuid":"s3","order":1,"first_name":"Ann","last_name":"adams","vip":false,"show_public_data":true}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A load replaces the component's stored speakers; the list shows VIPs first, then by last name. */
    @Test
    fun loadedSpeakersReplaceTheStoredOnesAndListVipsFirst() {
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        db.componentDao().insertNewEntities(listOf(ComponentDB(5, 1, "C5", "Speakers", 5, false, true, "u5", ComponentIconDb(1, "icon"), "{}")))
        db.speakerDao().insertNewEntities(listOf(SpeakerDB("99", 5, "s99", 0, "Old", "Gone", false, null, null, null)))
        val retrofit = Retrofit.Builder().baseUrl(server.url + "api/v1/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
        val storage = SpeakersStorage(db, db.speakerCategoryDao(), db.speakerDao(), RestApiManager(retrofit.create(MeetingApi::class.java)))

        assertEquals(true, storage.loadSpeakers(LoadSpeakersDomainBody(1, 5)).blockingGet())

        @Suppress("UNCHECKED_CAST")
        val speakers = storage.observeSpeakers(ObserveSpeakersDomainBody(5)).blockingFirst() as List<SpeakerDomainModel>
        assertEquals(listOf("1", "3", "2"), speakers.map { it.id })
    }
}
