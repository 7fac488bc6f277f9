package com.quaderel.app.ui.global.authorize

import androidx.appcompat.app.AppCompatActivity

/** The LinkedIn sign-in screen; it ends with the LinkedIn access token as "linked_in_result". */
class LinkedInActivity : AppCompatActivity()
