package com.quaderel.domain.treasurehunt.model

import java.io.Serializable

/**
 * A treasure to scan: its points, whether this user has scanned it, how many scans are left, and
 * when it can be found (UTC milliseconds; null = no bound).
 */
data class TreasureHuntTreasureDomainModel(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val points: Int,
    @JvmField val scannedByMe: Boolean,
    @JvmField val scanLimit: Int?,
    @JvmField val scansLeft: Int?,
    @JvmField val startTimeUTC: Long?,
    @JvmField val endTimeUTC: Long?
) : Serializable
