package clickable

/** A part of a text that reacts to a tap: the substring, and what a tap on it does. */
class ClickableSubstring(
    @JvmField val text: String,
    @JvmField val onClickAction: () -> Unit
)
