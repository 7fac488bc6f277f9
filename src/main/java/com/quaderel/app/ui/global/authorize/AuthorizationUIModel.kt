package com.quaderel.app.ui.global.authorize

/**
 * The state of a login or registration as the authorization screens show it: the states in
 * authorization.state (Idle, Loading, Completed, GdprNotAccepted, EmailNotConfirmed) and an
 * expired magic link.
 */
abstract class AuthorizationUIModel {

    /** The magic link the user opened is no longer valid. */
    object MagicLinkExpired : AuthorizationUIModel()
}
