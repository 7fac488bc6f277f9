/*
 * Immutable pair of a comment row and its user row. Both must be non-null, and both take part in
 * equality, hashing and text form.
 */
package app.telvidor;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.user.UserDB;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoCommentWithUser {

  public final BralaVoCommentDB comment;
  public final UserDB user;

  public BralaVoCommentWithUser(BralaVoCommentDB comment, UserDB user) {
    // The comment is checked first, so it is the one reported when both are null, and nothing is
    // stored when either check throws.
    Intrinsics.checkNotNullParameter(comment, "comment");
    Intrinsics.checkNotNullParameter(user, "user");
    this.comment = comment;
    this.user = user;
  }

  @Override
  public final boolean equals(Object object2) {
    if (this == object2) {
      return true;
    }
    if (!(object2 instanceof BralaVoCommentWithUser)) {
      return false;
    }
    BralaVoCommentWithUser object2Comment = (BralaVoCommentWithUser)object2;
    BralaVoCommentDB bralaVoCommentDB = object2Comment.comment;
    if (!Intrinsics.areEqual(this.comment, bralaVoCommentDB)) {
      return false;
    }
    UserDB userDB = object2Comment.user;
    if (!Intrinsics.areEqual(this.user, userDB)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: comment hash 3 and user hash 4 give 3*31+4 = 97.
    return this.user.hashCode() + (this.comment.hashCode() * 31);
  }

  @Override
  public final String toString() {
    // The label printed here ends in DB and so differs from the class name.
    return "BralaVoCommentWithUserDB(comment=" + this.comment + ", user=" + this.user + ")";
  }
}
