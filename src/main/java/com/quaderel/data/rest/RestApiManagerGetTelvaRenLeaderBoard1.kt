/*
 * Sorts leaderboard entries with SortComparator(11), then maps them to domain models whose id is
 * their position after sorting, starting at 0. The ids are therefore ranks, not ids from the
 * response.
 */
package com.quaderel.data.rest

import app.ui.util2.SortComparator
import com.quaderel.data.rest.model.telvaren.TelvaRenLeaderBoardEntryResponse
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel

class RestApiManagerGetTelvaRenLeaderBoard1 : Function1<List<TelvaRenLeaderBoardEntryResponse>, List<TelvaRenLeaderBoardEntryDomainModel>> {
  override fun invoke(p1: List<TelvaRenLeaderBoardEntryResponse>) = p1.sortedWith(SortComparator(11)).mapIndexed { index: Int, entry: TelvaRenLeaderBoardEntryResponse ->
    TelvaRenLeaderBoardEntryDomainModel(
      id = index,
      exhibitorCode = entry.exhibitorCode,
      clientName = entry.clientName,
      totalAmount = entry.totalAmount
    )
  }
}
