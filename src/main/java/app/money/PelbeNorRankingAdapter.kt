/*
 * Shows a ranking list in a RecyclerView. Each LeaderBoardEntry becomes a row with its points in
 * the event's primary color and its tenant name. Places 1 to 3 also get a tinted trophy, and every
 * other place shows its number. ListAdapter compares lists through DIFF_CALLBACK and rebinds only
 * the rows that changed. A rebind that carries payloads rewrites only the points text, while one
 * without payloads redraws the whole row. Rows come from one layout and are reused, so each full
 * bind resets every view it touches.
 */
package app.money

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.diff.ItemDiffCallback
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

import leaderboard.LeaderBoardEntry

import androidx.core.content.ContextCompat as ContextColorCompat

class PelbeNorRankingAdapter(public val eventColors: EventColorsDomainModel) : ListAdapter<LeaderBoardEntry, AmountAdapter>(DIFF_CALLBACK) {
  private fun bindItem(holder: AmountAdapter, position: Int) {
    val item = getItem(position)
    val itemView = holder.itemView
    val pointsTextView = itemView.findViewById<TextView>(R.id.item_targi_specjal_points_text_view)
    // Color.parseColor throws IllegalArgumentException if primaryColor is not a color string it
    // can parse.
    pointsTextView.setTextColor(Color.parseColor(eventColors.primaryColor))
    // If points carries a fraction, toInt drops it, so 12.9 shows as 12.
    pointsTextView.text = item.points.toInt().toString()
    itemView.findViewById<TextView>(R.id.item_targi_specjal_company_text_view).text = item.tenantName
    // The index is cleared first because a recycled row may still show an earlier entry's number.
    // Only the else branch fills it in again.
    itemView.findViewById<TextView>(R.id.item_targi_specjal_index).text = ""
    val place = item.position
    // the first three places get a tinted trophy, every other place shows its number
    when (place) {
      1 -> {
        val trophyImageView = itemView.findViewById<ImageView>(R.id.item_targi_specjal_trophey_image_view)
        trophyImageView.show()
        trophyImageView.imageTintList = ColorStateList.valueOf(
          ContextColorCompat.getColor(trophyImageView.context, R.color.treasure_hunt_first_place_color))
      }
      2 -> {
        val trophyImageView = itemView.findViewById<ImageView>(R.id.item_targi_specjal_trophey_image_view)
        trophyImageView.show()
        trophyImageView.imageTintList = ColorStateList.valueOf(
          ContextColorCompat.getColor(trophyImageView.context, R.color.treasure_hunt_second_place_color))
      }
      3 -> {
        val trophyImageView = itemView.findViewById<ImageView>(R.id.item_targi_specjal_trophey_image_view)
        trophyImageView.show()
        trophyImageView.imageTintList = ColorStateList.valueOf(
          ContextColorCompat.getColor(trophyImageView.context, R.color.treasure_hunt_third_place_color))
      }
      else -> {
        // Hiding the trophy matters for recycled rows. A row that last showed place 2 and is
        // reused for place 4 would otherwise keep its tinted trophy.
        itemView.findViewById<ImageView>(R.id.item_targi_specjal_trophey_image_view).hide()
        itemView.findViewById<TextView>(R.id.item_targi_specjal_index).text = place.toString()
      }
    }
  }
  
  public override fun onBindViewHolder(holder: AmountAdapter, position: Int) {
    bindItem(holder, position)
  }
  
  /**
   * Only the first payload is read, and it is taken as a list. Entries that are
   * PelbeNorLeaderBoardUpdatePayload replace the points text, while the color, name, index and
   * trophy keep what the last full bind set.
   */
  public override fun onBindViewHolder(holder: AmountAdapter, position: Int, payloads: List<Any?>) {
    if (payloads.isEmpty()) {
      bindItem(holder, position)
    } else {
      val changes = payloads[0] as List<PelbeNorLeaderBoardUpdatePayload?>
      changes.forEach {
          if(it is PelbeNorLeaderBoardUpdatePayload) holder.itemView.findViewById<TextView>(R.id.item_targi_specjal_points_text_view).text = it.points.toInt().toString() }
    }
  }
  
  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountAdapter {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_targi_specjal_ranking, parent, false)
    return AmountAdapter(view)
  }
  
  public companion object {
    /**
     * A single callback in the companion object serves every instance of this adapter. The
     * unchecked-cast warning is suppressed because ItemDiffCallback is cast to the
     * LeaderBoardEntry callback type.
     */
    @Suppress("UNCHECKED_CAST")
    val DIFF_CALLBACK = ItemDiffCallback(27) as DiffUtil.ItemCallback<LeaderBoardEntry>
  }
}
