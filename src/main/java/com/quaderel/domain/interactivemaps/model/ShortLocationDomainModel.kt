/*
 * Reduces an interactive-map location to its id, name, one colour and its bravano list. The
 * secondary constructor takes the colour from whichever of the three known shape types the
 * location has.
 */
package com.quaderel.domain.interactivemaps.model

import app.exhibitor.items.ExhibitorDomainModel
import interactivemap.EllipseShape
import interactivemap.InteractiveMapLocationModel
import interactivemap.PolygonShape
import interactivemap.RectangleShape

/** A map location as its exhibitor sheet shows it: name, the colour of its shape, its exhibitors. */
data class ShortLocationDomainModel(
    val id: Int,
    val name: String,
    val color: Color,
    val bravano: List<ExhibitorDomainModel>
) {
    /**
     * Holds the shape's color text unchanged.
     */
    data class Color(val hex: String)

    /**
     * A shape other than a rectangle, ellipse or polygon throws IllegalArgumentException, so such
     * a location cannot be converted.
     */
    constructor(location: InteractiveMapLocationModel) : this(
        location.id,
        location.name,
        Color(
            when (val shape = location.shape) {
                is RectangleShape -> shape.color
                is EllipseShape -> shape.color
                is PolygonShape -> shape.color
                else -> throw IllegalArgumentException("Unknown shape $shape")
            }
        ),
        location.bravano
    )
}
