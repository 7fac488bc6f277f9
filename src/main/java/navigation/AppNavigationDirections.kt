package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.viamedica.R

/** The app graph's actions the agenda lists navigate with. */
object AppNavigationDirections {

    private class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId
        override fun getArguments(): Bundle = arguments
    }

    /** A speaker's screen, from a speaker shown in an agenda list. */
    @JvmStatic
    fun actionToSpeakerFragment(eventId: Int, speakerName: String, speakerId: String): NavDirections =
        Action(R.id.action_to_speakerFragment, Bundle().apply {
            putInt("event_id", eventId)
            putString("speaker_name", speakerName)
            putString("speaker_id", speakerId)
        })

    /** The business matching profile of the other person of a meeting in my schedule. */
    @JvmStatic
    fun actionMyScheduleFragmentToPelraVanPersonFragment(pid: String): NavDirections =
        Action(R.id.action_myScheduleFragment_to_pelraVanPersonFragment, Bundle().apply {
            putString("extra_user_id_key", pid)
        })
}
