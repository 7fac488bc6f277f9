package com.quaderel.domain.user

import com.quaderel.data.storage.users.UserStorage
import kotlinx.coroutines.flow.Flow

internal class DeleteAvatarStep(
    private val useCase: DeleteAvatarUseCase
) : (Boolean) -> Flow<Boolean> {

    /**
     * The flag argument is ignored; the cast throws unless the repository is a UserStorage.
     */
    override fun invoke(bool: Boolean): Flow<Boolean> =
        (useCase.userRepository as UserStorage).deleteAvatarFromLoggedInUser()
}
