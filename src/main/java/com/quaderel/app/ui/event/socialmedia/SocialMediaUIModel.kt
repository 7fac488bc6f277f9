package com.quaderel.app.ui.event.socialmedia

/** The screen's states as the fragment names them; socialmedia.SocialMediaAction and its subclasses hold them. */
typealias SocialMediaUIModel = socialmedia.SocialMediaAction
