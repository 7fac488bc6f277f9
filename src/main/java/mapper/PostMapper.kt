package mapper

import androidx.arch.core.util.Function
import app.agenda.AlreNorPostWithUserDB
import com.quaderel.data.mapper.DataModelMapper
import discussion.AlreNorPostDomainModel

/**
 * A stored discussion post with its author, as the discussion list shows it; a post whose author
 * is not stored has no user.
 */
class PostMapper : Function<AlreNorPostWithUserDB, AlreNorPostDomainModel> {

    override fun apply(input: AlreNorPostWithUserDB): AlreNorPostDomainModel {
        val post = input.alreNorPost
        return AlreNorPostDomainModel(
            post.postId,
            post.message,
            post.createdAtTimestamp,
            input.user?.let { DataModelMapper.toDomainUserBasic(it) },
            post.likesCount,
            post.isLiked
        )
    }
}
