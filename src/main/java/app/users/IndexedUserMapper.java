/*
 * Wraps one Kotlin Function1 so the same object can be used as an RxJava Consumer or an RxJava
 * Function, with a fixed index selecting the branch. accept feeds the item to the function and
 * drops its result. apply returns the function's result cast to the type for that index: Boolean,
 * List, PhotosResponse, SocialMediaNewsMetaModel, BannerOptional, EditProfileState or
 * UserDomainModel. Every branch of both methods null-checks the function before calling it.
 */
package app.users;

import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

import app.editprofile.EditProfileState;

import app.socialmedia.SocialMediaNewsMetaModel;

import kotlin.jvm.functions.Function1;

import app.privario.model.PhotosResponse;
import kotlin.jvm.internal.Intrinsics;
import optional.BannerOptional;

public final class IndexedUserMapper implements Function, Consumer {

    /**
     * The wrapped callback. A null value is accepted by the constructor and only rejected by the
     * null check on the first accept or apply call.
     */
    public final Function1 function;
    /**
     * Changes nothing in accept. In apply it picks the cast, and apply has no cases for the
     * indices listed in accept.
     */
    public final int index;

    public IndexedUserMapper(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void accept(Object t) { // method returning void
        final Function1 function = this.function;
        // Cases 1, 3, 5, 10, 15, 17, 21, 24 and default are identical, so accept behaves the same
        // for any index.
        switch (this.index) {
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
        }
    }

    @Override
    public final Object apply(final Object t) {
        final Function1 function = this.function;
        // Indices 1, 3, 5, 10, 15, 17, 21 and 24, along with negative indices and indices above
        // 27, have no case here and fall to the default cast to UserDomainModel. A mismatched
        // result throws ClassCastException, while null passes through.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 6 is the only branch that expects a PhotosResponse.
                return (PhotosResponse) function.invoke(t);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 16 is the only branch that expects a SocialMediaNewsMetaModel.
                return (SocialMediaNewsMetaModel) function.invoke(t);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Indices 23 and 26 expect a BannerOptional.
                return (BannerOptional) function.invoke(t);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Index 25 is the only branch that expects an EditProfileState.
                return (EditProfileState) function.invoke(t);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (BannerOptional) function.invoke(t);
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (UserDomainModel) function.invoke(t);
        }
    }
}
