/*
 * Describes the global navigation action that opens the join-event activity. It carries an event,
 * a MainActivityCallbacks object and an optional transition key. getArguments writes them into a
 * Bundle under "event", "transition_key" and "main_activity_callbacks". equals and hashCode cover
 * all three fields, so equality also depends on how the callbacks object defines equals.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

class ActionGlobalJoinEventActivity(
    val event: EventDomainModel,
    val mainActivityCallbacks: MainActivityCallbacks,
    val transitionKey: String?,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_joinEventActivity
    override fun getArguments(): Bundle {
            val result = Bundle()
            // If EventDomainModel is neither Parcelable nor Serializable, the throw happens here
            // before any other key is written.
            if (Parcelable::class.java.isAssignableFrom(EventDomainModel::class.java)) {
                result.putParcelable("event", this.event as Parcelable)
                
            } else if (Serializable::class.java.isAssignableFrom(EventDomainModel::class.java)) {
                result.putSerializable("event", this.event as Serializable)
                
            } else {
                throw UnsupportedOperationException(EventDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            // A null transition key is still written, as a null value.
            result.putString("transition_key", this.transitionKey)
            
            // The callbacks object goes through the same class-level check as the event and is
            // required too. If its class is neither Parcelable nor Serializable, getArguments
            // throws even though the event was packed.
            if (Parcelable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)) {
                result.putParcelable("main_activity_callbacks",
                        this.mainActivityCallbacks as Parcelable)
                
            } else if (Serializable::class.java.isAssignableFrom(MainActivityCallbacks::class.java)) {
                result.putSerializable("main_activity_callbacks", this.mainActivityCallbacks as
                        Serializable)
                
            } else {
                throw UnsupportedOperationException(MainActivityCallbacks::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            return result
        }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalJoinEventActivity) return false
        
        if (event != other.event) return false
        // Two directions with the same event and key but different callbacks instances are unequal
        // unless MainActivityCallbacks overrides equals.
        if (mainActivityCallbacks != other.mainActivityCallbacks) return false
        if (transitionKey != other.transitionKey) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + mainActivityCallbacks.hashCode()
        // For example, hashes 2 and 3 with a null key give (31 * 2 + 3) * 31 + 0 = 2015.
        result = 31 * result + (transitionKey?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ActionGlobalJoinEventActivity(event=$event, " +
                "mainActivityCallbacks=$mainActivityCallbacks, " +
                "transitionKey=$transitionKey)"
    }
}
