package com.quaderel.app.ui.widget.person

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import com.quaderel.viamedica.R

/**
 * A person's row: avatar, name, position and company, and optionally a date and coloured tags.
 */
class PersonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewCache = HashMap<Int, View>()

    private val avatarView: AvatarView
    private val pinImageView: ImageView
    private val nameTextView: TextView
    private val detailsTextView: TextView
    private val dateTextView: TextView
    private val tagsLayout: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_person, this, true)
        avatarView = findViewById(R.id.person_avatar_view)
        pinImageView = findViewById(R.id.pin_image_view)
        nameTextView = findViewById(R.id.person_name_text_view)
        detailsTextView = findViewById(R.id.person_details_text_view)
        dateTextView = findViewById(R.id.person_date_text_view)
        tagsLayout = findViewById(R.id.person_tags_layout)
    }

    fun findCachedViewById(@IdRes id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Shows [person]'s avatar, name, position and company. Every caller passes false for
     * [isSpeaker] and [showStatus], the plain look, which is the only one this view has.
     */
    fun bindUser(person: IPerson, isSpeaker: Boolean, showStatus: Boolean) {
        setName(person.firstName, person.lastName)
        setDetails(person.position, person.company)
        avatarView.setPersonAvatar(person)
    }

    /** Shows a scanned lead's card, which has no photo. */
    fun bindUser(lead: TormeTorDomainModel, isSpeaker: Boolean, showStatus: Boolean) {
        setName(lead.firstName, lead.lastName)
        setDetails(lead.position, lead.company)
        avatarView.setInitials(lead.firstName, lead.lastName)
    }

    fun setName(firstName: String?, lastName: String?) {
        nameTextView.text = listOfNotNull(firstName, lastName).joinToString(" ").trim()
    }

    /** Shows "position, company", leaving out a blank part. */
    fun setDetails(position: String?, company: String?) {
        detailsTextView.text = listOfNotNull(position, company).filter { it.isNotBlank() }.joinToString(", ")
        detailsTextView.visibility = View.VISIBLE
    }

    fun hideDetails() {
        detailsTextView.visibility = View.GONE
    }

    fun setDate(date: String?) {
        dateTextView.text = date
        dateTextView.visibility = View.VISIBLE
    }

    fun setInitials(firstName: String?, lastName: String?) = avatarView.setInitials(firstName, lastName)

    fun setAvatar(url: String) = avatarView.setAvatar(url)

    /** Shows the pin as the avatar (sticky posts); a later [setAvatar] replaces it. */
    fun setPinAsAvatarImage() = avatarView.setAvatarImage(R.drawable.ic_pin)

    /** Marks the avatar with the small pin badge. */
    fun setPinFrame() {
        pinImageView.visibility = View.VISIBLE
    }

    /** Drops the pin image so the person's own avatar can show again. */
    fun setOriginalAvatar() = avatarView.setInitials("", "")

    /** Shows at most [maxCount] of [tags] (ITag or ProfileTagDomainModel) as coloured chips. */
    fun setTags(maxCount: Int, tags: List<*>) {
        tagsLayout.removeAllViews()
        tags.take(maxCount).forEach { tag ->
            val (name, color) = when (tag) {
                is ITag -> tag.name to tag.colorHex
                is ProfileTagDomainModel -> tag.name to tag.color
                else -> return@forEach
            }
            tagsLayout.addView(TextView(context).apply {
                text = name
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(12, 4, 12, 4)
                setBackgroundColor(runCatching { Color.parseColor(color) }.getOrDefault(Color.GRAY))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = 8 }
            })
        }
        tagsLayout.visibility = if (tagsLayout.childCount > 0) View.VISIBLE else View.GONE
    }

    fun clearTags() {
        tagsLayout.removeAllViews()
        tagsLayout.visibility = View.GONE
    }

    fun setNameTextColor(colors: ColorStateList) = nameTextView.setTextColor(colors)

    fun setNameTextColor(@ColorRes colorRes: Int) = nameTextView.setTextColor(ContextCompat.getColor(context, colorRes))

    fun setPositionTextColor(colors: ColorStateList) = detailsTextView.setTextColor(colors)

    fun setPositionTextColor(@ColorRes colorRes: Int) =
        detailsTextView.setTextColor(ContextCompat.getColor(context, colorRes))

    /** The whole row reacts to a tap. */
    fun setOnViewClickListener(listener: () -> Unit) = setOnClickListener { listener() }

    /** Only the avatar reacts to a tap. */
    fun setOnAvatarClickListener(listener: () -> Unit) = avatarView.setOnClickListener { listener() }

    fun disableClick() {
        setOnClickListener(null)
        avatarView.setOnClickListener(null)
        isClickable = false
        avatarView.isClickable = false
    }

    /** Empties the row before another person is shown. */
    fun clear() {
        setName("", "")
        setDetails(null, null)
        dateTextView.visibility = View.GONE
        pinImageView.visibility = View.GONE
        avatarView.setInitials("", "")
        clearTags()
    }

    /** The signed-out look: a blank avatar with no name (the side menu shows its sign-in button). */
    fun showPlaceholder() {
        clear()
        hideDetails()
    }
}
