/*
 * Casts the raw result to a list of TreasureHuntUserWithPointsResponse and passes the whole list
 * at once to RestModelMapper to build the leaderboard rows.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

internal class GetTreasureHuntLeaderBoardMapper : (Any) -> List<*> {
    override fun invoke(item: Any): List<*> {
        // The annotation only silences the generic cast warning; item must still be a List.
        @Suppress("UNCHECKED_CAST")
        val leaderBoardList = item as List<TreasureHuntUserWithPointsResponse>
        return RestModelMapper.toDomainTreasureHuntLeaderBoardRow(leaderBoardList)
    }
}
