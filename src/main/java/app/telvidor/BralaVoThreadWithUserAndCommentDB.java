/*
 * Immutable bundle of a thread row, its user and an optional comment-with-user pair. Equality,
 * hashing and text form cover all three fields.
 */
package app.telvidor;

import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadWithUserAndCommentDB {

  public final BralaVoCommentWithUser comment;
  public final BralaVoThreadDB thread;
  public final UserDB threadUser;

  public BralaVoThreadWithUserAndCommentDB(BralaVoThreadDB thread, UserDB threadUser,
      BralaVoCommentWithUser comment) {
    // There are no null checks here, yet hashCode calls thread.hashCode() and
    // threadUser.hashCode() directly, so hashing needs both to be non-null; only comment is
    // treated as optional.
    this.thread = thread;
    this.threadUser = threadUser;
    this.comment = comment;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof BralaVoThreadWithUserAndCommentDB)) {
      return false;
    }
    BralaVoThreadWithUserAndCommentDB object2Thread =
        (BralaVoThreadWithUserAndCommentDB)object2;
    BralaVoThreadDB bralaVoThreadDB = object2Thread.thread;
    if (!Intrinsics.areEqual(this.thread, bralaVoThreadDB)) {
      return false;
    }
    UserDB userDB = object2Thread.threadUser;
    if (!Intrinsics.areEqual(this.threadUser, userDB)) {
      return false;
    }
    BralaVoCommentWithUser bralaVoCommentWithUser = object2Thread.comment;
    // Delegates to the nested pair's equals, which compares its comment and user in turn.
    if (!Intrinsics.areEqual(this.comment, bralaVoCommentWithUser)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int n2 = this.thread.hashCode() * 31;
    int n = this.threadUser.hashCode();
    int i;
    // A null comment adds 0, so thread hash 1 and user hash 2 give (31+2)*31 = 1023.
    if (this.comment == null) {
      i = 0;
    } else {
      i = this.comment.hashCode();
    }
    return (n2 + n) * 31 + i;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder(
        "BralaVoThreadWithUserAndCommentDB(thread=");
    // The nested comment prints through its own toString.
    stringBuilder.append(this.thread);
    stringBuilder.append(", threadUser=");
    stringBuilder.append(this.threadUser);
    stringBuilder.append(", comment=");
    stringBuilder.append(this.comment);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
