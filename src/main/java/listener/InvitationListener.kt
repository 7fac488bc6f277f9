package listener

/** The screen that lists friend invitations and acts on them when their rows are tapped. */
interface InvitationListener
