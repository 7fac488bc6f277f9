package com.quaderel.app.ui.main

import p3.h_2
import s4.g_2
import s4.k_2

internal class MainActivityPopupSnackbarForCompleteUpdateAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        val updateManager = activity.appUpdateManager
        val packageName = updateManager.c.packageName
        val service = updateManager.a
        val connection = service.a
        // With no connection, k_2.c() is called and no request is built.
        if (connection == null) {
            k_2.c()
        } else {
            k_2.e.c("completeUpdate(%s)", packageName)
            // The same task source is passed twice to both the inner request and the posted
            // wrapper.
            val taskSource = h_2()
            val request = g_2(service, taskSource, taskSource, packageName, 1)
            // the request is handed over through the connection's handler
            connection.a().post(g_2(connection, taskSource, taskSource, request, 2))
        }
    }
}
