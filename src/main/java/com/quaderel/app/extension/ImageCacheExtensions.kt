@file:JvmName("UiExtensionsKt")
@file:JvmMultifileClass

package com.quaderel.app.extension

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * Loads [url] into [imageView] from Picasso's cache first and from the network when it is not
 * cached; [onLoaded] runs once the image is shown.
 */
fun loadImageWithCache(placeholder: Int, imageView: ImageView, picasso: Picasso, url: String, onLoaded: () -> Unit) {
    picasso.load(url).placeholder(placeholder).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, object : Callback {
        override fun onSuccess() = onLoaded()

        override fun onError(e: Exception) {
            picasso.load(url).placeholder(placeholder).into(imageView, object : Callback {
                override fun onSuccess() = onLoaded()

                override fun onError(e: Exception) {
                }
            })
        }
    })
}
