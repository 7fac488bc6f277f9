package base;

import io.reactivex.Observable;

/**
 * The two streams a user looked up by id comes from: the stored row and the server's copy.
 */
public abstract class BaseEntityDao {

    public abstract Observable observeLocalUserById();

    public abstract Observable observeRemoteUserById();
}
