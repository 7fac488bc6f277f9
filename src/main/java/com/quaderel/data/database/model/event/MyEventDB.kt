/*
 * Pairs a possibly null event id with a flag marking whether it is current.
 */
package com.quaderel.data.database.model.event

data class MyEventDB(val id: Int?, val isCurrentEvent: Boolean)
