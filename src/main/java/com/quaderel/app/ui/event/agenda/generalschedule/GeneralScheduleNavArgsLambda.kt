/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.os.Bundle
import androidx.fragment.app.Fragment

class GeneralScheduleNavArgsLambda(private val fragment: Fragment) :
    () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
