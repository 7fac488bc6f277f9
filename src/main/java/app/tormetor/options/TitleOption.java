/*
 * A form option holding a title string, compared by value: equal titles make equal options, and
 * the hash is the title's own hash. The constructor rejects a null title before storing it, so
 * hashCode never meets null.
 */
package app.tormetor.options;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TitleOption extends FormOption {

    public final String title;

    public TitleOption(String title) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TitleOption)) return false;

        TitleOption that = (TitleOption) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("Title(title="), title, ')');
    }
}
