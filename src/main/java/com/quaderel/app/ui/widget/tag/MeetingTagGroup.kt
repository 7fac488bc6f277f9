/*
 * Builds a ChipGroup of MeetingTag views from tag models and keeps the models in tags in the order
 * they were added, next to the matching child views. Each view and its list entry are created
 * together in addTagView, and a click on a removable tag drops both. The text and tint come from
 * the tag's name and hex string, passed to Color.parseColor, which throws IllegalArgumentException
 * on a malformed colour.
 */
package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup
import com.quaderel.domain.common.ITag
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/** A wrapping group of coloured tags; removable tags leave the group when clicked. */
class MeetingTagGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ChipGroup(context, attributeSet) {

    var tags: ArrayList<Any> = ArrayList()

    /**
     * Keeps only ProfileTagDomainModel entries, so filter tags and any other kind in tags are left
     * out of this list.
     */
    val allTags: List<ProfileTagDomainModel>
        get() = tags.filterIsInstance<ProfileTagDomainModel>()

    fun setupWith(tags: List<*>, onTagClickListener: ((ITag) -> Unit)?, removable: Boolean) {
        removeAllViews()
        // A fresh list replaces the old one, so a caller still holding the previous list keeps its
        // old entries.
        this.tags = ArrayList()
        // Null entries are skipped, so three items with one null give two tag views.
        tags.forEach { it?.let { tag -> addTagView(tag, onTagClickListener, removable) } }
    }

    fun addTag(tag: ProfileTagDomainModel, onTagClickListener: ((ITag) -> Unit)?) {
        addTagView(tag, onTagClickListener, true)
    }

    /** A removable filter tag; [onRemove] hears when the user takes it away. */
    fun addTag(tag: PelraVanFilterTagDomainModel, onRemove: (PelraVanFilterTagDomainModel) -> Unit) {
        addTagView(tag, null, true)
        // The new view is the last child, and this listener replaces the one addTagView set. A
        // click therefore removes the tag from both the list and the group, then calls onRemove.
        getChildAt(childCount - 1).setOnClickListener { tags.remove(tag); removeView(it); onRemove(tag) }
    }

    private fun addTagView(tag: Any, onTagClickListener: ((ITag) -> Unit)?, removable: Boolean) {
        val meetingTag = MeetingTag(context)
        when (tag) {
            is ITag -> {
                meetingTag.text = tag.name
                meetingTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.colorHex))
            }
            is PelraVanFilterTagDomainModel -> {
                meetingTag.text = tag.name
                meetingTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.hex))
            }
        }
        meetingTag.setOnClickListener {
            // Removability takes precedence: a removable tag never reaches onTagClickListener,
            // even when it is an ITag.
            if (removable) {
                tags.remove(tag)
                removeView(meetingTag)
            } else if (tag is ITag) {
                onTagClickListener?.invoke(tag)
            }
        }
        // A tag that is neither ITag nor a filter tag is still added, as a view with no text or
        // tint.
        tags.add(tag)
        addView(meetingTag)
    }
}
