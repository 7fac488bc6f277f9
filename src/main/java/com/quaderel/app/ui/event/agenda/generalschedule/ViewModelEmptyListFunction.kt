/*
 * A list callback that accepts any list and does nothing with it.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

internal val ViewModelEmptyListFunction = fun(list: List<Any>) {}
