package photooptions

/** The screen that opened an audio-visual photo's options popup; the popup's download goes to it. */
interface PhotoOptionsListener
