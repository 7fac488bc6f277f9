package com.quaderel.app.util.url

import android.util.Patterns
import deeplink.QrCodeUtils
import deeplink.parseDeepLinkFromRawUrl
import deeplink.parseQueryParameters

/** Whether the text is a web address. */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/** The part of an app link after the web base ("https://…/app/123/agenda" gives "123/agenda"). */
fun String.getUriPath(): String = parseDeepLinkFromRawUrl(this)

/** The link's query parameters by name. */
fun String.getQueryParameters(): Map<String, String> = parseQueryParameters(this)

/** Whether a parsed link names no event, i.e. its first segment is not an event id. */
fun String.isBlankPath(): Boolean = QrCodeUtils.isGlobalDeepLink(this)
