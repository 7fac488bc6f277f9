package interactivemapmodel

import com.quaderel.domain.attachment.AttachmentDomainModel
import interactivemap.InteractiveMapLocationModel

/** One interactive map of a component: its image and the locations drawn on it. */
data class LeaderBoardEntry(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val attachment: AttachmentDomainModel?,
    @JvmField val locations: List<InteractiveMapLocationModel>
)
