package com.quaderel.app.ui.widget.person

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso

/**
 * A person's round avatar: the photo when there is one, else a grey circle with the initials.
 */
class AvatarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val imageView: ImageView
    private val placeholderTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_avatar, this, true)
        imageView = findViewById(R.id.avatar_image_view)
        placeholderTextView = findViewById(R.id.avatar_placeholder_text_view)
    }

    /** Shows the person's initials, then their photo over them once it loads. */
    fun setPersonAvatar(person: IPerson) {
        setInitials(person.firstName, person.lastName)
        person.avatarAttachment?.let { setAvatar(it.thumbnailUrlSmall) }
    }

    /** Shows the first letters of both names and clears any photo. */
    fun setInitials(firstName: String?, lastName: String?) {
        Picasso.get().cancelRequest(imageView)
        imageView.setImageDrawable(null)
        placeholderTextView.text =
            "${firstName?.trim()?.take(1).orEmpty()}${lastName?.trim()?.take(1).orEmpty()}".uppercase()
        placeholderTextView.visibility = View.VISIBLE
    }

    /** Loads the photo at [url] over the initials. */
    fun setAvatar(url: String) {
        Picasso.get().load(url).fit().centerCrop().into(imageView)
    }

    /** Shows [resId] as the avatar image instead of a photo or initials. */
    fun setAvatarImage(resId: Int) {
        Picasso.get().cancelRequest(imageView)
        imageView.setImageResource(resId)
        placeholderTextView.visibility = View.INVISIBLE
    }
}
