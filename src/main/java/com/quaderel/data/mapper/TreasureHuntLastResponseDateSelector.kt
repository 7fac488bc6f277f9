/*
 * Converts a user's last response date into epoch milliseconds through Joda DateTime, so dates
 * compare as plain numbers.
 */
package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import org.joda.time.DateTime

private object TreasureHuntLastResponseDateSelector : (TreasureHuntUserWithPointsResponse) -> Any? {

    override fun invoke(it: TreasureHuntUserWithPointsResponse): Any? =
        DateTime(it.lastResponseDate).millis

}
