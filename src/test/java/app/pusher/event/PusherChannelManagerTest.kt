package app.pusher.event

import com.google.gson.JsonObject
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.impl.ChannelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.StandInServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Realtime events of an event's channel reach the app's stream; a second subscription reuses the channel; a disposed stream unbinds its listener. */
class PusherChannelManagerTest {

    private val server = StandInServer.start("{}")
    private val pusher = Pusher(
        "key",
        PusherOptions().setHost("127.0.0.1").setWsPort(server.port).setUseTLS(false)
    )

    @After
    fun tearDown() {
        pusher.disconnect()
        server.close()
    }

    /** The listeners bound to [event] on the channel (the client keeps them to itself). */
    private fun listeners(channel: String, event: String): Int =
        (ChannelImpl::class.java.getDeclaredMethod("getInterestedListeners", String::class.java)
            .apply { isAccessible = true }.invoke(pusher.getChannel(channel), event) as Set<*>?)?.size ?: 0

    @Test
    fun eventsOfTheSubscribedChannelReachTheStream() {
        val manager = PusherChannelManager(pusher)
        val received = LinkedBlockingQueue<String>()
        val updates = manager.subscribe("event-7", "component_updated").subscribe { received.add(it) }
        val deletes = manager.subscribe("event-7", "survey_quiz_deleted").subscribe { received.add("deleted") }
        pusher.connect()
        val deadline = System.currentTimeMillis() + 10_000
        while (!pusher.getChannel("event-7").isSubscribed && System.currentTimeMillis() < deadline) Thread.sleep(20)

        server.publish("event-8", "component_updated", JsonObject().apply { addProperty("component_id", 1) })
        server.publish("event-7", "component_updated", JsonObject().apply { addProperty("component_id", 3) })
        assertEquals("""{"component_id":3}""", received.poll(10, TimeUnit.SECONDS)?.replace(" ", ""))
        assertEquals(listOf("event-7"), manager.subscribedChannels)

        // A disposed stream's listener leaves the channel; the other stream's stays
        updates.dispose()
        assertEquals(listOf(0, 1), listOf("component_updated", "survey_quiz_deleted").map { listeners("event-7", it) })

        manager.unsubscribeMatching("event-")
        assertTrue(manager.subscribedChannels.isEmpty())
        deletes.dispose()
    }
}
