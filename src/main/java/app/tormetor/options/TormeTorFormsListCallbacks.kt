package app.tormetor.options

/** The lead scan forms list screen, as the form rows know their host. */
interface TormeTorFormsListCallbacks
