/*
 * Turns a raw result that must be a list of PelbeNorLeaderBoardEntryResponse into LeaderBoardEntry
 * items, ordering them with SortComparator before mapping.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.pelbenor.PelbeNorLeaderBoardEntryResponse
import leaderboard.LeaderBoardEntry
import app.ui.util2.SortComparator

internal class GetPelbeNorLeaderBoardMapper : (Any) -> List<LeaderBoardEntry> {

    override fun invoke(item: Any): List<LeaderBoardEntry> {
        return (item as List<PelbeNorLeaderBoardEntryResponse>)
            .sortedWith(SortComparator(12))
            .map {
                // Each field is copied as is: totalAmount becomes points, place becomes position,
                // isMine becomes isCurrentUser and company becomes tenantName.
                LeaderBoardEntry(
                    points = it.totalAmount,
                    name = it.groupName,
                    position = it.place,
                    isCurrentUser = it.isMine,
                    tenantName = it.company
                )
            }
    }
}
