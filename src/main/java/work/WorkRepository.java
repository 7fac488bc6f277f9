package work;

import android.content.Context;

/** Background work of the current event: loading its remaining components, cancelling all work. */
public interface WorkRepository {

    Context getContext();

    void enqueueLoad(int eventId);

    void cancelAllWork();
}
