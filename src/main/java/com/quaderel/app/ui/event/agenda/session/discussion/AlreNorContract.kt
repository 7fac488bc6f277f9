package com.quaderel.app.ui.event.agenda.session.discussion

/** The session Q&A screen. */
interface AlreNorContract
