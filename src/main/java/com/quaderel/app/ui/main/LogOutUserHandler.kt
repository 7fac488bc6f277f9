/*
 * Ignores the incoming Boolean and continues with the view model's Firebase token reset as the
 * next Single.
 */
package com.quaderel.app.ui.main

import io.reactivex.Single

class LogOutUserHandler(private val viewModel: MainViewModel) : ((Boolean) -> Single<Boolean>) {

    override fun invoke(success: Boolean) = viewModel.resetFirebaseToken()

}
