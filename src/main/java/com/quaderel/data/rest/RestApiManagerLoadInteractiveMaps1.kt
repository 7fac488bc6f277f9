/*
 * Flattens a list of interactive map responses into the lists of one package: a map row per
 * response, a location row and a shape row per location across all maps, exhibitor rows, and
 * location-exhibitor join rows. Locations are gathered once, and every later step reads that one
 * list, so location, shape and join lists share its order. Each shape's fields are chosen by the
 * location's type string. An unknown type, or a missing field the chosen type needs, throws and
 * fails the whole call.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.interactivemap.InteractiveMapDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapLocationResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import interactivemap2.InteractiveMapPackage
import interactivemap2.InteractiveMapVector2D
import interactivemap.EllipseShapeType
import interactivemap.PolygonShapeType
import interactivemap.RectangleShapeType

/**
 * Turns a list of interactive map responses into one InteractiveMapPackage of maps, locations,
 * shapes, bravano and location-exhibitor joins.
 */
internal class RestApiManagerLoadInteractiveMaps :
    Function1<List<InteractiveMapResponse>, InteractiveMapPackage> {

    /**
     * The class holds no fields, so every call builds its lists from scratch.
     */
    override fun invoke(response: List<InteractiveMapResponse>): InteractiveMapPackage {
        val locations = mutableListOf<InteractiveMapLocationResponse>()
            .apply {
                // Appends each map's locations in response order; maps with 3 and 2 locations give
                // 5 entries, the first 3 from the first map. Each location keeps its own
                // interactiveMapId rather than one taken from the enclosing response.
                response.forEach { interactiveMapResponse ->
                    addAll(interactiveMapResponse.interactiveMapLocations)
                }
            }

        // One map row per response; the image goes through RestModelMapper's toAttachmentDb
        // extension, which with brings into scope.
        val interactiveMaps = response.map { interactiveMapResponse ->
            InteractiveMapDB(
                id = interactiveMapResponse.id,
                componentId = interactiveMapResponse.componentId,
                name = interactiveMapResponse.name,
                order = interactiveMapResponse.order,
                image = with(RestModelMapper) { interactiveMapResponse.image.toAttachmentDb() }
            )
        }

        // Location rows keep only the id, the owning map id and the name; shapes and exhibitors go
        // to the separate lists below.
        val locationDBs = locations.map { location ->
            InteractiveMapLocationDB(
                id = location.id,
                interactiveMapId = location.interactiveMapId,
                name = location.name
            )
        }

        // The type must match one of three lower-case strings exactly; any other value, including
        // a different case, throws IllegalStateException and aborts the whole package.
        val shapeDBs = locations.map { location ->
            val shapeType = when (location.type) {
                "rectangle" -> RectangleShapeType
                "polygon" -> PolygonShapeType
                "ellipse" -> EllipseShapeType
                else -> throw IllegalStateException(
                    "This InteractiveMapShapeType is not supported by RestModelMapper"
                )
            }

            // Id and location link come from the nested shape, but transparency comes from the
            // location itself.
            InteractiveMapShapeDB(
                id = location.shape.id,
                interactiveMapLocationId = location.shape.interactiveMapLocationId,
                type = shapeType,
                color = location.shape.color,
                thickness = location.shape.thickness,
                isTransparent = location.isTransparent,
                angle = when (shapeType) {
                    // Rectangles and ellipses need an angle, and a null angle throws through !!;
                    // polygons store null.
                    RectangleShapeType -> location.shape.angle!!
                    EllipseShapeType -> location.shape.angle!!
                    else -> null
                },
                center = when (shapeType) {
                    // Only the first two numbers of center become x and y as Float; extra entries
                    // are ignored and a shorter array throws. After the !! on index 0, a smart
                    // cast lets index 1 skip a second check.
                    RectangleShapeType -> InteractiveMapVector2D(
                        location.shape.center!![0].toFloat(),
                        location.shape.center[1].toFloat()
                    )
                    EllipseShapeType -> InteractiveMapVector2D(
                        location.shape.center!![0].toFloat(),
                        location.shape.center[1].toFloat()
                    )
                    else -> null
                },
                size = when (shapeType) {
                    // Size is kept only for rectangles, so [40, 20] becomes (40f, 20f).
                    RectangleShapeType -> InteractiveMapVector2D(
                        location.shape.size!![0].toFloat(),
                        location.shape.size[1].toFloat()
                    )
                    else -> null
                },
                radius = when (shapeType) {
                    // Ellipse radius holds two values, one for each axis, taken like center.
                    EllipseShapeType -> InteractiveMapVector2D(
                        location.shape.radius!![0].toFloat(),
                        location.shape.radius[1].toFloat()
                    )
                    else -> null
                },
                points = when (shapeType) {
                    // Each polygon point's first two numbers become x and y; a null list throws,
                    // and an empty list gives an empty points list.
                    PolygonShapeType -> location.shape.polygonPoints!!.map { shapePoint ->
                        InteractiveMapVector2D(
                            shapePoint.points[0].toFloat(), shapePoint.points[1].toFloat()
                        )
                    }
                    else -> null
                }
            )
        }

        // Bravano from all locations are mapped together, so one exhibitor on two locations
        // appears twice in this input.
        val bravano = RestModelMapper.toExhibitorDBs(locations.flatMap { location ->
            location.bravano
        })

        // One join per location and exhibitor pair. An exhibitor on two locations yields two
        // joins, and a location without exhibitors yields none.
        val locationExhibitorJoinDBs = locations.flatMap { location ->
            location.bravano.map {
                InteractiveMapLocationExhibitorJoinDB(
                    interactiveMapLocationId = location.id,
                    exhibitorId = it.id
                )
            }
        }

        // Each list is copied into a new ArrayList for the package, while the exhibitor list is
        // passed as toExhibitorDBs returned it.
        return InteractiveMapPackage(
            ArrayList(interactiveMaps),
            ArrayList(locationDBs),
            ArrayList(shapeDBs),
            bravano,
            ArrayList(locationExhibitorJoinDBs)
        )
    }

}
