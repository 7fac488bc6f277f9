/*
 * Negates a user's points so ascending order ranks higher scores first: 30 maps to -30, ahead of
 * -10.
 */
package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

private object TreasureHuntPointsNegator : (TreasureHuntUserWithPointsResponse) -> Any? {

    override fun invoke(it: TreasureHuntUserWithPointsResponse): Any? = -it.points

}
