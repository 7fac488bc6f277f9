package app.money

/** A leader board row's new points, rebinding only its points text. */
class PelbeNorLeaderBoardUpdatePayload(@JvmField val points: Double)
