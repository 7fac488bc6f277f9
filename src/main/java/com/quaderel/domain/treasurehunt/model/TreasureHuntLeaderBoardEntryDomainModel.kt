package com.quaderel.domain.treasurehunt.model

import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/** A place on the treasure-hunt leader board. */
data class TreasureHuntLeaderBoardEntryDomainModel(
    @JvmField val user: UserDomainModel,
    @JvmField val pointsCounter: Int,
    @JvmField val order: Int
) : Serializable
