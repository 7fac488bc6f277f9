/*
 * Navigation directions from the QR code screen to the user groups success dialog. They carry a QR
 * code id, event colors and optional text and deep link, with equality and hashing over all four.
 */
package app.navigation.qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

public class ActionQrCodeToUserGroupsSuccessDialog(
    public val qrCodeId: Int,
    public val eventColors: EventColorsDomainModel,
    public val text: String?,
    public val deepLink: String?
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_qrCodeFragment_to_qrCodeUserGroupsSuccessDialog

    public override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("qr_code_id", this.qrCodeId)
            // A null text or deep link is stored as a null string value under its key.
            result.putString("text", this.text)
            result.putString("deep_link", this.deepLink)
            // Parcelable is tried before Serializable; a colors type with neither fails here, when
            // the arguments are built.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun hashCode(): Int {
        var result = qrCodeId
        result = 31 * result + eventColors.hashCode()
        // Kotlin's hashCode on a null String gives 0; with qrCodeId 1, colors hash 2 and both
        // strings null the result is ((31 * 1 + 2) * 31 + 0) * 31 + 0 = 31713.
        result = 31 * result + text.hashCode()
        result = 31 * result + deepLink.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionQrCodeToUserGroupsSuccessDialog) return false
        if (qrCodeId != other.qrCodeId) return false
        if (eventColors != other.eventColors) return false
        // Two null strings compare equal here.
        if (text != other.text) return false
        if (deepLink != other.deepLink) return false
        return true
    }

    public override fun toString(): String =
        "ActionQrCodeFragmentToQrCodeUserGroupsSuccessDialog(qrCodeId=${qrCodeId}, eventColors=${eventColors}, text=${text}, deepLink=${deepLink})"
}
