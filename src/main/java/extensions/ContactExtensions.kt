package extensions

import android.content.Context
import util.InjectorRegistry

/** Opens a person's website in the browser. */
fun openWebsite(context: Context, url: String?) = InjectorRegistry.openUrl(context, url)

fun Context.openWebSite(url: String?) = openWebsite(this, url)

/** Starts a mail to [email] in the user's mail app. */
fun composeEmail(context: Context, email: String?) = InjectorRegistry.composeEmail(context, email)

/** Shows [address] in the maps app. */
fun openMap(context: Context, address: String?) = InjectorRegistry.openMap(context, address)

@JvmName("openMapFrom")
fun Context.openMap(address: String?) = openMap(this, address)

/** Starts a mail with the given subject (a report to the organiser). */
fun Context.sendEmail(subject: String?) = InjectorRegistry.sendEmail(this, subject)
