package testing

import org.junit.After
import org.junit.AfterClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A test class that drives the app through [AppDriver]. Each one starts the stand-in server in its own
 * @BeforeClass method (`AppDriver.startServer(...)`, before Robolectric creates the app); the server is
 * stopped after the class, and the app reset after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        @AfterClass @JvmStatic fun stopServer() = AppDriver.stopServer()
    }

    @After
    fun reset() = AppDriver.reset()
}
