package actions;

import app.storage.AppPreferences;

import com.quaderel.data.storage.users.UserStorage;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * A storage write run when subscribed; kind 1 clears the avatar of the logged-in user.
 */
public final class StorageAction implements Callable<Unit> {
    public final Object owner;
    public final int kind;

    public StorageAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Unit call() {
        UserStorage userStorage = (UserStorage) owner;
        userStorage.userDao.removeAttachment(((AppPreferences) userStorage.preferences).getCurrentLoggedInUserId());
        return Unit.INSTANCE;
    }
}
