package feedwallpopup

/** Marks a screen that listens to the rows of a feed wall comment list. */
interface CommentListListener
