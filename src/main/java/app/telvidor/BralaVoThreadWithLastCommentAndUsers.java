/*
 * Immutable bundle of a thread row, the thread's user, and an optional last comment with that
 * comment's user. Thread and thread user must be non-null, while comment and comment user may be
 * null, and equality, hashing and text form all handle the null case.
 */
package app.telvidor;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadWithLastCommentAndUsers {

  public final BralaVoCommentDB comment;
  public final UserDB commentUser;
  public final BralaVoThreadDB thread;
  public final UserDB threadUser;

  public BralaVoThreadWithLastCommentAndUsers(BralaVoThreadDB thread, UserDB threadUser,
      BralaVoCommentDB comment, UserDB commentUser) {
    // Only thread and threadUser are checked; null for comment or commentUser is accepted and
    // kept.
    Intrinsics.checkNotNullParameter(thread, "thread");
    Intrinsics.checkNotNullParameter(threadUser, "threadUser");
    this.thread = thread;
    this.threadUser = threadUser;
    this.comment = comment;
    this.commentUser = commentUser;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof BralaVoThreadWithLastCommentAndUsers)) {
      return false;
    }
    BralaVoThreadWithLastCommentAndUsers object2Thread =
        (BralaVoThreadWithLastCommentAndUsers)object2;
    BralaVoThreadDB bralaVoThreadDB = object2Thread.thread;
    // Compares thread, thread user, comment and comment user in that order, and every check is
    // null-safe, so two null comments count as equal.
    if (!Intrinsics.areEqual(this.thread, bralaVoThreadDB)) {
      return false;
    }
    UserDB userDB = object2Thread.threadUser;
    if (!Intrinsics.areEqual(this.threadUser, userDB)) {
      return false;
    }
    BralaVoCommentDB bralaVoCommentDB = object2Thread.comment;
    if (!Intrinsics.areEqual(this.comment, bralaVoCommentDB)) {
      return false;
    }
    UserDB object2CommentUser = object2Thread.commentUser;
    if (!Intrinsics.areEqual(this.commentUser, object2CommentUser)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int n2 = this.thread.hashCode() * 31;
    int n = this.threadUser.hashCode();
    int commentHashCode = 0;
    int i;
    // A missing comment contributes 0, as a missing comment user does below.
    if (this.comment == null) {
      i = 0;
    } else {
      i = this.comment.hashCode();
    }
    // Example: thread hash 1, thread user hash 2, no comment and no comment user give
    // ((31+2)*31+0)*31+0 = 31713.
    int n3 = (n2 + n) * 31 + i;
    UserDB commentUser = this.commentUser;
    if (commentUser != null) {
      commentHashCode = commentUser.hashCode();
    }
    return n3 * 31 + commentHashCode;
  }

  @Override
  public final String toString() {
    // Null comment fields print as the text null.
    StringBuilder stringBuilder = new StringBuilder("BralaVoThreadWithLastCommentAndUsers(thread=");
    stringBuilder.append(this.thread);
    stringBuilder.append(", threadUser=");
    stringBuilder.append(this.threadUser);
    stringBuilder.append(", comment=");
    stringBuilder.append(this.comment);
    stringBuilder.append(", commentUser=");
    stringBuilder.append(this.commentUser);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
