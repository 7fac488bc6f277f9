/*
 * Stateless singleton function that returns an audio-visual model's order field as a nullable
 * Comparable key.
 */
package com.quaderel.app.ui

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

object AudioVisualOrderSelector :
    Function1<AudioVisualDomainModel, Comparable<*>?> {
    override fun invoke(model: AudioVisualDomainModel) = model.order
}
