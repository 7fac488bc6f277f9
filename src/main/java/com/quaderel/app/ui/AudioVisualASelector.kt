/*
 * Stateless singleton function that returns an audio-visual model's id as a nullable Comparable
 * key.
 */
package com.quaderel.app.ui

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

object AudioVisualIdSelector :
    Function1<AudioVisualDomainModel, Comparable<*>?> {
    override fun invoke(model: AudioVisualDomainModel) = model.id
}
