package appcontext

import android.content.Context

/** Hands the application context to the classes that check the device's connection. */
class ContextProvider(val context: Context)
