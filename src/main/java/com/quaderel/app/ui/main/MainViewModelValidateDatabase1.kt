package com.quaderel.app.ui.main

import optional.BannerOptional
import kotlin.jvm.internal.Lambda

/**
 * Single shared instance that accepts a validated banner and discards it, so success has no effect
 * here.
 */
internal object MainViewModelValidateDatabase1 : Lambda<Unit>(1), Function1<BannerOptional<*>, Unit> {
    override fun invoke(banner: BannerOptional<*>) {
        // The validated value is not needed.
    }
}
