package loading

import android.os.ConditionVariable
import app.network.api.TokenService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State shared by the requests of one client while an access token is refreshed: whether a
 * refresh runs, the lock the other requests wait on, and the service that refreshes.
 */
class LoadingScreenObserver {

    @JvmField
    val refreshing = AtomicBoolean(false)

    /** Open while no refresh runs. */
    @JvmField
    val lock = ConditionVariable(true)

    @JvmField
    var tokenService: TokenService? = null
}
