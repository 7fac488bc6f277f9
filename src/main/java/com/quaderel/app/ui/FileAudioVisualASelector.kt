/*
 * Returns the id of the file item's wrapped audioVisual as a nullable Comparable key.
 */
package com.quaderel.app.ui

import app.welvavio.FileAudioVisualItem

object FileAudioVisualIdSelector : Function1<FileAudioVisualItem, Comparable<*>?> {
    override fun invoke(item: FileAudioVisualItem) = item.audioVisual.id
}
