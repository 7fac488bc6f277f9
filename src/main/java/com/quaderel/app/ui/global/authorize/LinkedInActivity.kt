package com.quaderel.app.ui.global.authorize

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the LinkedIn sign-in screen, which no file holds: a sign-in service is not rebuilt here.
 * The real screen ends with the LinkedIn access token as "linked_in_result"; this one shows nothing and
 * is not in the manifest (the buttons that open it are hidden while AppConfig.SOCIAL_LOGIN is false).
 */
class LinkedInActivity : AppCompatActivity() {

    lateinit var tokenInteractor: app.auth.LinkedInTokenInteractor
}
