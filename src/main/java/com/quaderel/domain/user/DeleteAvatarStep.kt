/*
 * Step that deletes the logged-in user's avatar through the use case's user storage.
 */
package com.quaderel.domain.user

import com.quaderel.data.storage.users.UserStorage
import io.reactivex.Single

internal class DeleteAvatarStep(
    private val useCase: DeleteAvatarUseCase
) : (Boolean) -> Single<*> {

    /**
     * Ignores the Boolean argument.
     */
    override fun invoke(bool: Boolean): Single<*> =
        (useCase.userRepository as UserStorage).deleteAvatarFromLoggedInUser()
}
