package alrenor

/** The screen behind the session Q&A options popup: opens a post author's profile. */
interface AlreNorPopupListener {
    fun openUserProfile(userId: String)
}
