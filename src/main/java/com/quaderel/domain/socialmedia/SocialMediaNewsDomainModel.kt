package com.quaderel.domain.socialmedia

/** The news item as the screens name it; app.socialmedia.SocialMediaNewsModel holds it. */
typealias SocialMediaNewsDomainModel = app.socialmedia.SocialMediaNewsModel
