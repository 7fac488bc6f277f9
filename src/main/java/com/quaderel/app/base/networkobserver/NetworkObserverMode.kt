package com.quaderel.app.base.networkobserver

/**
 * Which network errors a screen shows: ALL of them, all but the offline ones (WITHOUT_OFFLINE),
 * or none, only the loading state (ONLY_LOADING).
 */
enum class NetworkObserverMode {
    ALL,
    WITHOUT_OFFLINE,
    ONLY_LOADING
}
