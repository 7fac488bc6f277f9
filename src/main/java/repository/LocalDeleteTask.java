package repository;

import com.quaderel.data.storage.bralavo.BralaVoStorage;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes one locally stored feed wall item of the given storage; kind 0 removes a thread and any
 * other kind a comment, by the index given. Returns Unit so the callable always yields a
 * non-null result.
 */
public final class LocalDeleteTask implements Callable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Argument order differs from field order: the first int is the index and the second is the
     * kind.
     */
    public LocalDeleteTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Unit pVar = Unit.INSTANCE;
        switch (i) {
            case 0:
                BralaVoStorage this$0 = (BralaVoStorage) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.bralaVoDao.deleteThread(this.index);
                return pVar;
            default:
                BralaVoStorage this$02 = (BralaVoStorage) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.bralaVoDao.deleteComment(this.index);
                return pVar;
        }
    }
}
