package com.quaderel.domain.telvaren.model

import java.io.Serializable

/** A place on the shop-points leader board; id is the place, counted from 0. */
data class TelvaRenLeaderBoardEntryDomainModel(
    @JvmField val id: Int,
    @JvmField val exhibitorCode: String,
    @JvmField val clientName: String,
    @JvmField val totalAmount: Double
) : Serializable
