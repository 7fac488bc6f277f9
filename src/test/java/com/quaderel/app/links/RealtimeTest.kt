/*
 * Checks that replies other users post to the server raise the running app's unread-threads count
 * for Anna. asUser stands in for another member: it logs in through RestAuthApi to get a bearer
 * token, then posts an empty form to an inbox path with OkHttp. countAfter repeats that post and
 * idles the app between reads of the main view model's LiveData, because the app may not be
 * subscribed yet. The server is started once for the whole class.
 */
package com.quaderel.app.links

import app.network.api.RestAuthApi
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testing.AppDriver
import testing.AppTest

/** What another user does reaches the running app through the server's realtime channel. */
class RealtimeTest : AppTest() {

    companion object {
        /**
         * JvmStatic makes this a real static method, so JUnit runs it once before any test.
         */
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    /** Another member on their own device: a request to the server as them. */
    private fun asUser(email: String, password: String, path: String) {
        val auth = Retrofit.Builder().baseUrl(AppDriver.server.url + "api/v1/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RestAuthApi::class.java)
        // blockingGet waits for the login; its token authorises the reply below.
        val token = auth.loginUserWithEmail(email, password, true).blockingGet().token
        // The message and temp_id travel in the query string; the empty form body only makes the
        // request a POST.
        val request = Request.Builder().url(AppDriver.server.url + "api/v1/" + path).header("Authorization", "Bearer $token").post(FormBody.Builder().build()).build()
        // Any status other than 200 fails the test here, before the app is polled.
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    /** Repeats the action until the count reaches [expected] (the app subscribes once it has started). */
    private fun countAfter(expected: Int, count: () -> Int?, action: () -> Unit): Int? {
        // In the worst case the action runs 5 times with 20 idles each, so 100 idles pass before
        // giving up.
        for (attempt in 0 until 5) {
            action()
            for (wait in 0 until 20) {
                // A null count is read as 0. Because the check is >=, a repeated post that
                // overshoots still ends the loop, and the exact assert then fails.
                if ((count() ?: 0) >= expected) return count()
                AppDriver.idle()
            }
        }
        // After the last attempt the current count is returned, so the assert reports the value
        // actually reached.
        return count()
    }

    /** Jan, then Eva, write to Anna; each message reaches her running app, which counts the unread threads. */
    @Test
    fun messagesOfOthersReachTheInboxBadge() {
        // Eva is added as a user so she can log in at the second reply.
        AppDriver.server.put("users", """{"user_identity_token":"u-eva","email":"eva@example.com","password":"eva123","first_name":"Eva","last_name":"Nowak","qrcode":"https://conference-portal.example/app/user/u-eva/qr-u-eva","user_tags":[],"business_matching_filter_tags":[]}""")
        val controller = AppDriver.launch()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        AppDriver.tapEvent(controller.get(), "Cardiology Days")
        val unread = { controller.get().mainViewModel.unreadInboxThreadsLiveData.value }

        assertEquals(1, countAfter(1, unread) { asUser("jan@example.com", "jan123", "inbox/threads/80/response?message=Lunch%3F&temp_id=t1") })
        // Thread 90 is between Anna and Eva, so Eva's reply lands in a second thread that Anna
        // belongs to.
        AppDriver.server.put("inbox_threads", """{"id":90,"users":["u-anna","u-eva"],"created_at":"2027-01-07T09:00:00+00:00","updated_at":"2027-01-07T09:00:00+00:00"}""")
        AppDriver.server.put("inbox_messages", """{"id":91,"inbox_thread_id":90,"user_id":"u-eva","message":"Are you coming?","created_at":"2027-01-07T09:00:00+00:00","updated_at":"2027-01-07T09:00:00+00:00"}""")
        // Expects 2, with one unread thread from Jan and one from Eva.
        assertEquals(2, countAfter(2, unread) { asUser("eva@example.com", "eva123", "inbox/threads/90/response?message=Hi&temp_id=t2") })
    }
}
