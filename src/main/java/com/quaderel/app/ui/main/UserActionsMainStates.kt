package com.quaderel.app.ui.main

import app.dispatch.MainUIModel

/** The prepared event the user actions dialog waits for before it opens the lead scan: MainViewModel posts it as ObserveEvent. */
typealias TormeTorReady = MainUIModel.ObserveEvent

/** The scanned person is not in the event (MainUIModel.TormeTorUserNotInEvent). */
typealias UserNotInEvent = MainUIModel.TormeTorUserNotInEvent
