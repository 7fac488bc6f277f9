package app.tormetor.form

/** The lead scan form editor screen, as the rows of its field list know their host. */
interface TormeTorFormCallbacks
