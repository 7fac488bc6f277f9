package app.tormetor.sync

/** Marks a screen that takes its dependencies from the app's injector when it is attached. */
interface Injectable
