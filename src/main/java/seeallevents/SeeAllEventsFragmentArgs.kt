package seeallevents

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig

/** The see-all screen's argument: the dashboard list it shows, under the key "config". */
data class SeeAllEventsFragmentArgs(val eventList: SeeAllEventsConfig) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeAllEventsFragmentArgs {
            bundle.classLoader = SeeAllEventsConfig::class.java.classLoader
            return SeeAllEventsFragmentArgs(bundle.getParcelable<SeeAllEventsConfig>("config")!!)
        }
    }
}
