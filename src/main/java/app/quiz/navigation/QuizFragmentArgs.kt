/*
 * Rebuilds the quiz screen's arguments from a Bundle that holds a ComponentDomainModel under
 * "component" and a nullable string under "deep_link". Any missing key, or a null component, ends
 * in an exception instead of a default value.
 */
package app.quiz.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class QuizFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizFragmentArgs {
            // Setting the class loader first lets the bundle load the app's model classes when get
            // unmarshals the stored component.
            bundle.classLoader = QuizFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    // The cast throws ClassCastException when the stored value is of another type.
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + 
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null component is rejected here, even though the key itself is present.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does " + 
                        "not have an android:defaultValue")
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
            } else {
                throw IllegalArgumentException("Required argument \"deepLink\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return QuizFragmentArgs(__component,__deepLink)
        }
    }

}
