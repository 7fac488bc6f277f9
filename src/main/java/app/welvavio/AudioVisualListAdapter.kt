/*
 * Fills a RecyclerView with two kinds of rows: single audio-visual entries and photo-gallery
 * summaries showing up to three previews. Each item's itemType picks the row: getItemViewType
 * passes it to onCreateViewHolder, which inflates the matching layout, and onBindViewHolder then
 * branches on the holder class and casts the item to the model that layout expects. The event's
 * primary color tints the row icons on every bind, and taps go to the three callbacks supplied at
 * construction.
 */
package app.welvavio

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColorCompat
import format.SizeFormatter
import app.diff.ItemDiffCallback
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

/**
 * onItemClickListener fires for a tap anywhere on an entry row, onDownloadClickListener only for
 * the download icon of FILE entries, and the gallery callback for a tap on a gallery row.
 */
class AudioVisualListAdapter(
    _eventColors: EventColorsDomainModel,
    private val onItemClickListener: (AudioVisualDomainModel) -> Unit,
    _onAudioVisualGalleryClickListener: (PhotoGalleryItem) -> Unit,
    private val onDownloadClickListener: (AudioVisualDomainModel) -> Unit
) : ListAdapter<AudioVisualItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val eventColors = _eventColors

    private val onPhotoGalleryClickListener = _onAudioVisualGalleryClickListener

    companion object {

        // shared diff callback; the argument selects its comparison variant
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(9) as DiffUtil.ItemCallback<AudioVisualItem>
    }

    /**
     * Returns the item's own itemType, which must be 0 or 1 for onCreateViewHolder to build a
     * holder; any other value makes it throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {

        return getItem(position).itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AudioVisualViewHolder) {

            // The cast assumes every item that yields an AudioVisualViewHolder is a
            // FileAudioVisualItem; any other item here throws ClassCastException.
            val audioVisual = (getItem(position) as FileAudioVisualItem).audioVisual
            val itemView = holder.itemView
            itemView.findViewById<TextView>(R.id.item_audio_visual_title_text_view).text = audioVisual.title
            val sizeTextView = itemView.findViewById<TextView>(R.id.item_audio_visual_size_text_view)
            val attachment = audioVisual.attachment
            // Rows without an attachment get an empty size text, which also clears a size left
            // behind by a recycled holder.
            sizeTextView.text = attachment?.let { SizeFormatter.formatFileSize(it.size) } ?: ""

            val downloadImageView = itemView.findViewById<ImageView>(R.id.item_audio_visual_download_image_view)
            // FILE entries show the download icon and bind its click; URL entries hide it; any
            // other type leaves the icon's visibility and listener as an earlier bind left them.
            when (audioVisual.type) {
                AudioVisualType.FILE -> {
                    downloadImageView.show()
                    downloadImageView.setOnClickListener { onDownloadClickListener(audioVisual) }
                }
                AudioVisualType.URL -> downloadImageView.hide()
                else -> Unit
            }

            // parseColor throws IllegalArgumentException if primaryColor is not a color string it
            // accepts, so such an event color fails the bind.
            val color = Color.parseColor(eventColors.primaryColor)
            itemView.findViewById<ImageView>(R.id.item_audio_visual_download_image_view)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(R.id.item_audio_visual_thumbnail_image_view)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(R.id.item_audio_visual_thumbnail_background_image_view)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)

            // Only an attachment of an image content type gets the photo icon. Everything else,
            // including rows without an attachment, gets the generic attachment icon.
            if (attachment != null && attachment.contentType.startsWith("image")) {
                itemView.findViewById<ImageView>(R.id.item_audio_visual_thumbnail_image_view)
                    .setImageDrawable(ContextColorCompat.getDrawable(itemView.context, R.drawable.icon_photo))
            } else {
                itemView.findViewById<ImageView>(R.id.item_audio_visual_thumbnail_image_view)
                    .setImageDrawable(ContextColorCompat.getDrawable(itemView.context, R.drawable.icon_attachment))
            }
            itemView.setOnClickListener { onItemClickListener(audioVisual) }

        } else if (holder is PhotoViewHolder) {

            val item = getItem(position) as PhotoGalleryItem
            val itemView = holder.itemView
            val color = Color.parseColor(eventColors.primaryColor)
            itemView.setOnClickListener { onPhotoGalleryClickListener(item) }
            itemView.findViewById<ImageView>(R.id.item_av_photo_gallery_arrow_button)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)

            val subtitleTextView = itemView.findViewById<TextView>(R.id.item_av_photo_gallery_subtitle)
            val sizeFormat = itemView.resources.getString(R.string.audio_visuals_photo_gallery_size)
            val jalveTec = item.jalveTec
            // The subtitle fills the string resource's format with the gallery's entry count, so a
            // gallery of 5 photos passes 5.
            subtitleTextView.text = String.format(sizeFormat, jalveTec.size)

            val firstPreview = itemView.findViewById<ImageView>(R.id.item_av_photo_gallery_image_preview_0)
            firstPreview.clipToOutline = true
            // Binding needs a non-empty gallery: index 0 is read unconditionally, and each preview
            // that loads dereferences its attachment with !!, which throws on null.
            PhotoViewHolder.loadImage(firstPreview, jalveTec[0].attachment!!.url)

            // With 2 entries the second slot is shown and the third hidden; with 1, both extra
            // slots are hidden.
            if (jalveTec.size > 1) {
                val secondPreview = itemView.findViewById<ImageView>(R.id.item_av_photo_gallery_image_preview_1)
                secondPreview.clipToOutline = true
                secondPreview.show()
                PhotoViewHolder.loadImage(secondPreview, jalveTec[1].attachment!!.url)
            } else {
                // Slots hidden here are shown again when a recycled holder later binds a
                // larger gallery.
                itemView.findViewById<ImageView>(R.id.item_av_photo_gallery_image_preview_1).hide()
            }

            if (jalveTec.size > 2) {
                val thirdPreview = itemView.findViewById<ImageView>(R.id.item_av_photo_gallery_image_preview_2)
                thirdPreview.clipToOutline = true
                thirdPreview.show()
                PhotoViewHolder.loadImage(thirdPreview, jalveTec[2].attachment!!.url)
            } else {
                itemView.findViewById<ImageView>(R.id.item_av_photo_gallery_image_preview_2).hide()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 0 inflates the single entry row and 1 the gallery row; these numbers must match
        // what items report as itemType.
        return when (viewType) {

            0 -> AudioVisualViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_audio_visual, parent, false)
            )

            1 -> PhotoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_audio_visual_photo_gallery, parent, false)
            )

            else -> throw IllegalArgumentException("Unsupported audio visual view holder type!")
        }

    }
}
