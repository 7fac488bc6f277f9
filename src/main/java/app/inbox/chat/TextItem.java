/*
 * A chat list entry holding one message text, checked non-null at construction. Two entries are
 * equal, and hash alike, exactly when their texts are equal, so identical texts from different
 * messages count as the same entry. toString is built through CommonUtils.appendWithSeparator.
 */
package app.inbox.chat;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TextItem extends ChatItem {
    public final String message;
    public TextItem(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TextItem)) return false;
        TextItem textItem = (TextItem) object;
        return Intrinsics.areEqual(this.message, textItem.message);
    }
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("Message(message="), this.message, ')');
    }
}
