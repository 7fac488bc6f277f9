/*
 * A row widget built from layout_text_button, with an icon, a title, and at its end an arrow, a
 * switch or nothing. All styling comes from XML attributes read once in init, which resolves the
 * colour resources, tints the icon and fills the background. setEventColors later retints the icon
 * and arrow with the event's main colour. Child views are fetched through cached getters.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.IdRes
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import java.util.LinkedHashMap

class TextButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val viewCache = LinkedHashMap<Int, View>()

    fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * This class reads these fields only during init, so assigning them afterwards does not
     * restyle the views.
     */
    var title: String? = null
    var titleColorRes = R.color.text_primary
    var backgroundColorRes = R.color.white_100
    var iconColorRes = R.color.APP_MAIN_COLOR
    var mode: Int? = 0
    var iconRes: Int? = null

    init {
        View.inflate(context, R.layout.layout_text_button, this)

        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextButton, 0, 0)

        // The raw indexes must match the attribute order of R.styleable.TextButton. A missing
        // attribute falls back to the default given in each call.
        title = typedArray.getString(4)
        iconRes = typedArray.getResourceId(1, R.drawable.icon_right)
        titleColorRes = typedArray.getResourceId(5, R.color.text_primary)
        backgroundColorRes = typedArray.getResourceId(0, R.color.white_100)
        iconColorRes = typedArray.getResourceId(2, R.color.APP_MAIN_COLOR)
        // The default of 0 selects the arrow layout below.
        mode = typedArray.getInt(3, DEFAULT_VALUE)

        // Recycled only after the last read, because the TypedArray must not be read once it has
        // been recycled.
        typedArray.recycle()

        textButtonTitleTextView.text = title

        // iconRes was just set from a non-null getResourceId result, so this block always runs,
        // using icon_right when the attribute is absent.
        iconRes?.let { iconId ->
            val iconDrawable = ContextColorCompat.getDrawable(getContext(), iconId)
            textButtonIconImageView.setImageDrawable(iconDrawable)
        }

        textButtonTitleTextView.setTextColor(ContextColorCompat.getColor(getContext(), titleColorRes))
        // SRC_IN keeps the icon's shape, taken from its alpha, and replaces its colour with the
        // tint.
        textButtonIconImageView.setColorFilter(
            ContextColorCompat.getColor(getContext(), iconColorRes),
            PorterDuff.Mode.SRC_IN
        )
        textButtonRootView.setBackgroundColor(ContextColorCompat.getColor(getContext(), backgroundColorRes))

        // Mode 0 shows the arrow, 1 the switch, 2 neither
        when (mode) {
            // Mode values other than 0, 1 and 2 match no branch, so the visibilities from the
            // layout file stay as they are.
            DEFAULT_VALUE -> {
                textButtonArrowButton.visibility = View.VISIBLE
                textButtonSwitchCompat.visibility = View.GONE
            }

            1 -> {
                textButtonArrowButton.visibility = View.GONE
                textButtonSwitchCompat.visibility = View.VISIBLE
            }

            2 -> {
                textButtonArrowButton.visibility = View.GONE
                textButtonSwitchCompat.visibility = View.GONE
            }
        }
    }

    private val textButtonRootView: LinearLayout
        get() = findViewCached(R.id.text_button_root_view) as LinearLayout

    private val textButtonTitleTextView: TextView
        get() = findViewCached(R.id.text_button_title_text_view) as TextView

    private val textButtonIconImageView: ImageView
        get() = findViewCached(R.id.text_button_icon_image_view) as ImageView

    private val textButtonArrowButton: ImageView
        get() = findViewCached(R.id.text_button_arrow_button) as ImageView

    private val textButtonSwitchCompat: Switch
        get() = findViewCached(R.id.text_button_switch_compat) as Switch

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Throws IllegalArgumentException when mainColor is not a parsable colour string.
        val mainColor = Color.parseColor(eventColors.mainColor)
        val blackColor = ContextColorCompat.getColor(context, R.color.text_primary)
        textButtonIconImageView.setColorFilter(
            mainColor,
            PorterDuff.Mode.SRC_IN
        )
        textButtonArrowButton.setColorFilter(
            mainColor,
            PorterDuff.Mode.SRC_IN
        )
        // Resets the title to text_primary, replacing any title colour set from XML. The
        // background is left unchanged.
        textButtonTitleTextView.setTextColor(blackColor)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
