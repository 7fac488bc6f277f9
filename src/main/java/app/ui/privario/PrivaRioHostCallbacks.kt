package app.ui.privario

/** The screen a photo wall grid belongs to; row clicks and long presses are handed to it. */
interface PrivaRioHostCallbacks
