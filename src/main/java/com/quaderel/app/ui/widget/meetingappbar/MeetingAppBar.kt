/*
 * A Material AppBarLayout with a header row holding a title, an exit icon and a set of optional
 * action buttons, plus a tab strip that starts hidden. setupWithConfig stores a
 * MeetingAppBarConfig and, when it is visible, sets the title, the exit icon, the buttons (one bit
 * of buttonFlags each), the tabs and the authorization gate, in that order; a hidden config
 * collapses the bar to zero height instead. setAuthorization re-runs only the authorization gate
 * against the stored config, so it has a visible effect only after setupWithConfig has been
 * called. Callers attach click handlers and colors separately, and each lookup goes through
 * findViewById on every call. onApplyWindowInsets pads the header down by the top system inset.
 */
package com.quaderel.app.ui.widget.meetingappbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.schedule.ui.DateSortStrategy
import app.schedule.ui.NoneSortStrategy
import app.schedule.ui.SortStrategy

class MeetingAppBar(context: Context, attrs: AttributeSet?) : AppBarLayout(
    context,
    attrs
) {

    /**
     * Last config given to setupWithConfig, kept even when it is hidden; setAuthorization re-reads
     * it, and while it is null setAuthorization only records the flag.
     */
    var _lastConfig: MeetingAppBarConfig? = null
    private val contentContainer: ViewGroup
    private val tabLayout: TabLayout

    /**
     * Starts false and only setAuthorization changes it, so a config with requiresAuthorization
     * collapses the bar until authorization is granted.
     */
    private var authorized = false

    init {
        // Inflating with this as the root attaches the layout and returns the root, so
        // contentContainer is the app bar itself, not the inflated LinearLayout.
        contentContainer = LayoutInflater.from(context).inflate(R.layout.view_meetingappbar, this) as ViewGroup
        // Inflated with a null parent so it is not attached yet; adding it after the header layout
        // places the tabs below the header in the vertical app bar.
        tabLayout = LayoutInflater.from(context).inflate(R.layout.view_tablayout, null) as TabLayout
        tabLayout.visibility = View.GONE
        // Initial background only; applyColors later replaces it, because contentContainer is this
        // same view.
        background = context.getDrawable(R.color.APP_MAIN_COLOR)
        contentContainer.addView(tabLayout)
    }

    // Methods
    fun setupWithConfig(config: MeetingAppBarConfig) {
        // Stored before the visibility check so a later setAuthorization still has a config to
        // apply.
        _lastConfig = config
        if (config.visible) {
            // Restores the height in case collapse set it to 0 earlier.
            layoutParams.height = LayoutParams.WRAP_CONTENT
            setupTitle(config.titleRes)
            setupExitIcon(config.exitMode)
            setupButtons(config.buttonFlags)
            setupTabs(config)
            // Runs last so it can override the height set above with 0 when authorization is still
            // missing.
            setupAuthorizationVisibility(config)
        } else {
            // A hidden config skips every setup step, so the title, buttons and tabs keep whatever
            // state they had before.
            collapse()
        }
        // Height changes through layoutParams need a new layout pass before they show.
        findViewById<LinearLayout>(R.id.meetingappbar_container).requestLayout()
    }

    private fun setupTitle(titleRes: Int) {
        // 0 means no title resource; the current text, such as one from setTitle, is kept.
        if (titleRes != 0) {
            findViewById<TextView>(R.id.appbar_title).text = this.context.getString(
                titleRes)
        }
    }

    private fun setupExitIcon(exitMode: Int) {
        findViewById<ImageView>(R.id.appbar_exit_button).apply {
            // Default handler: forwards to onBackPressed only when the context is an Activity.
            // setOnExitClickListener replaces it, but every later call here, through
            // setupWithConfig or resetExitIcon, puts this default back.
            setOnClickListener {
                (this@MeetingAppBar.context as? Activity)?.onBackPressed()
            }
        }
        // 1: back arrow, 2: close icon, any other value hides the button
        when (exitMode) {
            1 -> {
                findViewById<ImageView>(R.id.appbar_exit_button).apply {
                    this.setImageDrawable(this@MeetingAppBar.context.getDrawable(
                        R.drawable.icon_left_long))
                    visibility = View.VISIBLE
                }
            }
            2 -> {
                findViewById<ImageView>(R.id.appbar_exit_button).apply {
                    this.setImageDrawable(this@MeetingAppBar.context.getDrawable(
                        R.drawable.icon_x_3))
                    visibility = View.VISIBLE
                }
            }
            else -> {
                findViewById<ImageView>(R.id.appbar_exit_button).visibility = View.GONE
            }
        }
    }

    // Each bit of buttons shows one of the buttons
    private fun setupButtons(buttons: Int) {
        // The bit covers the whole filter container, so the filter button and its indicator show
        // or hide together. Example: flags 0x41 = 0x1 | 0x40 shows the filter container and the
        // save button and hides every other button here.
        findViewById<FrameLayout>(R.id.appbar_filter_container).apply {
            visibility = if ((buttons and 0x1) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_edit_button).apply {
            visibility = if ((buttons and 0x2) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_search_button).apply {
            visibility = if ((buttons and 0x4) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_info_button).apply {
            visibility = if ((buttons and 0x8) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_dots_button).apply {
            visibility = if ((buttons and 0x10) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_settings_button).apply {
            visibility = if ((buttons and 0x20) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<Button>(R.id.appbar_save_button).apply {
            visibility = if ((buttons and 0x40) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_qr_button).apply {
            visibility = if ((buttons and 0x80) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_ticket_button).apply {
            visibility = if ((buttons and 0x100) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_availability_button).apply {
            visibility = if ((buttons and 0x200) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_sort_button).apply {
            visibility = if ((buttons and 0x400) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Bit 0x800 toggles the avatar's container frame, not a single image.
        findViewById<FrameLayout>(R.id.appbar_person_avatar_container_frame_layout).apply {
            visibility = if ((buttons and 0x800) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_video_call_button).apply {
            visibility = if ((buttons and 0x1000) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<MaterialButton>(R.id.appbar_archive_button).apply {
            visibility = if ((buttons and 0x2000) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_view_type_button).apply {
            visibility = if ((buttons and 0x4000) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<ImageView>(R.id.appbar_download_button).apply {
            visibility = if ((buttons and 0x8000) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // 0x10000 is the highest bit read; higher bits in buttonFlags have no effect.
        findViewById<Button>(R.id.appbar_cancel_button).apply {
            visibility = if ((buttons and 0x10000) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun setupTabs(config: MeetingAppBarConfig) {
        // Only visibility is set here; callers fill in tabs through getTabLayout.
        tabLayout.visibility = if (config.tabsVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupAuthorizationVisibility(config: MeetingAppBarConfig) {
        // Collapses only when the config asks for authorization and none has been granted yet;
        // otherwise the full height is restored if the config is visible.
        if (config.requiresAuthorization && !authorized) {
            collapse()
        } else if (config.visible) {
            layoutParams.height = LayoutParams.WRAP_CONTENT
        }
    }

    fun collapse() {
        // Zero height collapses the bar without changing its visibility. This method does not
        // request a layout itself; setupWithConfig and setAuthorization do that afterwards.
        layoutParams.height = 0
    }

    /**
     * Shows the filter container whatever buttonFlags says; the next setupWithConfig sets it from
     * bit 0x1 again, but the indicator's visibility is set only by this method and
     * showFilterHideIndicator.
     */
    fun showFilterAndIndicator() {
        findViewById<FrameLayout>(R.id.appbar_filter_container).apply {
            visibility = View.VISIBLE
        }
        findViewById<View>(R.id.appbar_filter_indicator).apply {
            visibility = View.VISIBLE
        }
    }

    fun showFilterHideIndicator() {
        findViewById<FrameLayout>(R.id.appbar_filter_container).apply {
            visibility = View.VISIBLE
        }
        findViewById<View>(R.id.appbar_filter_indicator).apply {
            visibility = View.GONE
        }
    }

    fun showInfoButton() {
        findViewById<ImageView>(R.id.appbar_info_button).apply {
            visibility = View.VISIBLE
        }
    }

    fun hideInfoButton() {
        findViewById<ImageView>(R.id.appbar_info_button).apply {
            visibility = View.GONE
        }
    }

    /**
     * Header, tabs, text buttons and icon tints take the given pair, but the archive button is
     * inverted: its fill is the foreground color and its text and icon use the background color.
     */
    fun applyColors(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
        contentContainer.setBackgroundColor(backgroundColor)
        tabLayout.setBackgroundColor(backgroundColor)
        // The same color is used for normal and selected tab text, so the selected tab stands out
        // only by its indicator.
        tabLayout.setTabTextColors(foregroundColor, foregroundColor)
        tabLayout.setSelectedTabIndicatorColor(foregroundColor)
        findViewById<TextView>(R.id.appbar_title).apply {
            setTextColor(foregroundColor)
        }
        findViewById<Button>(R.id.appbar_save_button).apply {
            setTextColor(foregroundColor)
        }
        findViewById<Button>(R.id.appbar_cancel_button).apply {
            setTextColor(foregroundColor)
        }
        findViewById<ImageView>(R.id.appbar_exit_button).apply {
            // SRC_IN keeps each icon's alpha shape and replaces its color, so icons of any
            // original color come out in the foreground color.
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_filter_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_sort_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_view_type_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_edit_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_search_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_qr_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_info_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_dots_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_settings_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_ticket_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_availability_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_video_call_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.appbar_download_button).apply {
            setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<MaterialButton>(R.id.appbar_archive_button).apply {
            this.iconTint = ColorStateList.valueOf(backgroundColor)
            backgroundTintList = ColorStateList.valueOf(foregroundColor)
            this.setTextColor(backgroundColor)
        }
        // Filter indicator
        (findViewById<View>(R.id.appbar_filter_indicator).background as GradientDrawable).setColor(
            ColorStateList.valueOf(foregroundColor))
    }

    fun resetExitIcon() {
        // Mode 1 gives the back arrow and also restores the onBackPressed handler in place of any
        // custom exit listener.
        setupExitIcon(1)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        findViewById<LinearLayout>(R.id.meetingappbar_container).apply {
            // Only the top inset is used, so the header starts below the status bar; side and
            // bottom padding are forced to 0.
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    // Getters
    fun getTabLayout(): TabLayout {
        // The tab strip is created in init, so this always returns the same instance.
        return tabLayout
    }

    // Setters
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.appbar_title).text = title
    }

    fun setOnExitClickListener(listener: () -> Unit) {
        // Stays in place only until setupExitIcon runs again.
        findViewById<ImageView>(R.id.appbar_exit_button).setOnClickListener { listener() }
    }

    fun setOnDotsClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_dots_button).setOnClickListener { listener(it) }
    }

    fun setOnEditClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_edit_button).setOnClickListener { listener(it) }
    }

    fun setOnFilterClickListener(listener: (View) -> Unit) {
        // The listener goes on the filter button inside the container, while setupButtons shows or
        // hides the container around it.
        findViewById<ImageView>(R.id.appbar_filter_button).setOnClickListener { listener(it) }
    }

    fun setOnSaveClickListener(listener: (View) -> Unit) {
        findViewById<Button>(R.id.appbar_save_button).setOnClickListener { listener(it) }
    }

    fun setOnSearchClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_search_button).setOnClickListener { listener(it) }
    }

    fun setOnQrClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_qr_button).setOnClickListener { listener(it) }
    }

    fun setOnInfoClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_info_button).setOnClickListener { listener() }
    }

    fun setOnSettingsClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_settings_button).setOnClickListener { listener(it) }
    }

    fun setOnTicketClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_ticket_button).setOnClickListener { listener(it) }
    }

    fun setOnAvailabilityClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_availability_button).setOnClickListener { listener(it) }
    }

    fun setOnSortClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.appbar_sort_button).setOnClickListener { listener(it) }
    }

    fun setOnVideoCallListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_video_call_button).setOnClickListener { listener() }
    }

    fun setOnArchiveClickListener(listener: () -> Unit) {
        findViewById<MaterialButton>(R.id.appbar_archive_button).setOnClickListener { listener() }
    }

    fun setArchiveButton(inbox: Boolean) {
        // true shows the inbox label; false shows the archived-inbox label.
        if (inbox) {
            findViewById<MaterialButton>(R.id.appbar_archive_button).text =
                resources.getString(R.string.inbox)
        } else {
            findViewById<MaterialButton>(R.id.appbar_archive_button).text =
                resources.getString(R.string.inbox_archived)
        }
    }

    fun setOnViewTypeClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_view_type_button).setOnClickListener { listener() }
    }

    /**
     * Sets the icon of the view type button: a grid icon for [NoneSortStrategy],
     * a list icon for [DateSortStrategy].
     */
    fun setViewTypeButton(viewType: SortStrategy) {
        // Any other SortStrategy leaves the current icon unchanged.
        if (viewType is NoneSortStrategy) {
            findViewById<ImageView>(R.id.appbar_view_type_button)
                .setImageDrawable(context.getDrawable(R.drawable.icon_grid_view))
        } else if (viewType is DateSortStrategy) {
            findViewById<ImageView>(R.id.appbar_view_type_button)
                .setImageDrawable(context.getDrawable(R.drawable.icon_list_view))
        }
    }

    fun setOnCancelClickListener(listener: () -> Unit) {
        findViewById<Button>(R.id.appbar_cancel_button).setOnClickListener { listener() }
    }

    fun setOnDownloadClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.appbar_download_button).setOnClickListener { listener() }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse, so both fields must already be in
        // that form.
        applyColors(
            Color.parseColor(eventColors.backgroundColor),
            Color.parseColor(eventColors.textColor)
        )
    }

    fun setAuthorization(authorized: Boolean) {
        this.authorized = authorized
        // Re-runs only the authorization gate. Example: with a stored config that is visible and
        // requires authorization, passing true sets the height back to WRAP_CONTENT and passing
        // false collapses it; with a hidden config that does not require authorization, neither
        // branch runs and the bar stays collapsed.
        _lastConfig?.apply {
            setupAuthorizationVisibility(this)
            // Needed because setupAuthorizationVisibility changes layoutParams without requesting
            // a layout.
            requestLayout()
        }
    }

    /**
     * Builds an Intent for SearchActivity that carries the search config and the centre point for
     * a circular reveal.
     */
    fun createSearchIntent(
        context: Context?,
        centralViewPosition: Pair<Int, Int>?,
        searchConfig: SearchConfig
    ): Intent {
        val intent = Intent(context, SearchActivity::class.java)
        // Without a given position, the centre of the search button is used, in its parent's
        // coordinates. Example: x = 300f, width 48 gives 300 + 24 = 324; width / 2 is integer
        // division before it is added to the float x.
        val position = centralViewPosition ?: run {
            val v = findViewById<ImageView>(R.id.appbar_search_button)
            val x = (v.x + v.width / 2).toInt()
            val y = (v.y + v.height / 2).toInt()
            Pair(x, y)
        }
        // The extras use plain string keys, so any reader has to use these exact strings.
        intent.putExtra("EXTRA_SEARCH_CONFIG", searchConfig)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", position.first)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", position.second)
        return intent
    }


    companion object {
        /**
         * 0 clears every bit that setupButtons reads, so no optional button is shown.
         */
        const val DEFAULT_FLAGS = 0
    }
}
