package app.privetro

/** The screen hosting the photo gallery list; photo clicks and long clicks are handed to it. */
interface PhotoGalleryHostCallbacks
