package interactivemap

import app.exhibitor.items.ExhibitorDomainModel
import java.io.Serializable

/**
 * A place on an interactive map: its drawn shape (RectangleShape, EllipseShape or PolygonShape)
 * and the exhibitors found there.
 */
data class InteractiveMapLocationModel(
    @JvmField val id: Int,
    @JvmField val interactiveMapId: Int,
    @JvmField val name: String,
    @JvmField val shape: Serializable,
    @JvmField val bravano: List<ExhibitorDomainModel>
) : Serializable
