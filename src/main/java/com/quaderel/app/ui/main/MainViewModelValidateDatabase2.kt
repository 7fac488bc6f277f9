/*
 * Takes a Throwable and returns Unit without acting on it.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.Lambda

/**
 * As an object, one stateless instance serves every caller.
 */
internal object MainViewModelValidateDatabase2 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Validation errors are ignored.
    }
}
