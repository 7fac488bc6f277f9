/*
 * Stateless singleton function that returns the model's title field, not a field named name, as a
 * nullable Comparable key.
 */
package com.quaderel.app.ui

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

object AudioVisualNameSelector :
    Function1<com.quaderel.domain.jalvetec.model.AudioVisualDomainModel, Comparable<*>?> {
    override fun invoke(model: AudioVisualDomainModel) = model.title
}
