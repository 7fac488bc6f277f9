package leaderboard

/** One row of the fair-points leader board: a group's points, its place and whether it is the user's own. */
data class LeaderBoardEntry(
    @JvmField val points: Double,
    @JvmField val name: String,
    @JvmField val position: Int,
    @JvmField val isCurrentUser: Boolean,
    @JvmField val tenantName: String
)
