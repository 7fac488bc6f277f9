package speakerholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Speaker row of the speakers list; the adapter binds the speaker into its person view. */
class SpeakerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
