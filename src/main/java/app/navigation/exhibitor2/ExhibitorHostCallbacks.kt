package app.navigation.exhibitor2

/** The exhibitor details screen; clicks on the exhibitor's attachments are handed to it. */
interface ExhibitorHostCallbacks
