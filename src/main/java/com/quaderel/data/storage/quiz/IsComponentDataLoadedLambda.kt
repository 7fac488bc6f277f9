/*
 * Treats component data as loaded when the list has any element.
 */
package com.quaderel.data.storage.quiz

internal object IsComponentDataLoadedLambda : (List<*>) -> Boolean {

    override fun invoke(list: List<*>): Boolean {
        return list.isNotEmpty()
    }

}
