package feedwallcomment

/** Marks a screen that loads the comments of a feed wall thread page by page. */
interface CommentsLoadingState
