/*
 * Immutable pair of a thread row and its user, both required to be non-null, with equality,
 * hashing and text form built from the two.
 */
package app.telvidor;

import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadWithUserDB {

  public final BralaVoThreadDB thread;
  public final UserDB threadUser;

  public BralaVoThreadWithUserDB(BralaVoThreadDB thread, UserDB threadUser) {
    // The thread is checked first, so it is the one reported when both are null, and either null
    // throws before anything is stored.
    Intrinsics.checkNotNullParameter(thread, "thread");
    Intrinsics.checkNotNullParameter(threadUser, "threadUser");
    this.thread = thread;
    this.threadUser = threadUser;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof BralaVoThreadWithUserDB)) {
      return false;
    }
    BralaVoThreadWithUserDB object2Thread = (BralaVoThreadWithUserDB)object2;
    BralaVoThreadDB bralaVoThreadDB = object2Thread.thread;
    if (!Intrinsics.areEqual(this.thread, bralaVoThreadDB)) {
      return false;
    }
    UserDB userDB = object2Thread.threadUser;
    if (!Intrinsics.areEqual(this.threadUser, userDB)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: thread hash 2 and user hash 5 give 2*31+5 = 67, folding the fields in the same
    // order equals compares them.
    return this.threadUser.hashCode() + (this.thread.hashCode() * 31);
  }

  @Override
  public final String toString() {
    // Built by plain concatenation, and the constructor guarantees neither field is null.
    return "BralaVoThreadWithUserDB(thread=" + this.thread + ", threadUser=" + this.threadUser + ")";
  }
}
