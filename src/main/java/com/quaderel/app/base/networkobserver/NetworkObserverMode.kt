package com.quaderel.app.base.networkobserver

/**
 * Which request states a screen's network observer reports: everything, only loading (no errors),
 * or everything except the offline/server-unavailable states.
 */
enum class NetworkObserverMode {
    ALL,
    ONLY_LOADING,
    WITHOUT_OFFLINE
}
