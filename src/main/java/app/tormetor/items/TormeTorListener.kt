package app.tormetor.items

/** The lead scan list screen, as the lead rows know their host. */
interface TormeTorListener
