package com.quaderel.app.ui.event.treasurehunt

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.ui.qrreader.QrReaderActivity

/** The treasure hunt screen's clicks: 0 opens the treasure QR scanner, 1 (the empty placeholder) loads again. */
class TreasureHuntClickListener(private val fragment: TreasureHuntFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.startActivityForResult(
                Intent(fragment.context, QrReaderActivity::class.java).putExtra("extra_qr_request_code", 24421), 24421
            )
            else -> fragment.loadData(true)
        }
    }
}

/** The treasure hunt screen's pull to refresh: points and leaderboard load again as a refresh. */
class TreasureHuntRefreshListener(private val fragment: TreasureHuntFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadData(true)
    }
}
