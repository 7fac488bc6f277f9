/*
 * Serves as both a Consumer2 and a Consumer3, routing each call to a static helper chosen by the
 * type code and passing along the wrapped Function1. accept has cases for codes 0, 1, 5, 6, 8, 9
 * and 11 to 14 and falls back to SearchViewModel.consumeSearchQuery. apply has cases for codes 2
 * to 4, 7, 10, 15 and 17 to 28 and falls back to applyListMapper12. A code handled in one method
 * reaches the other method's default branch, so calling the other method silently runs that
 * fallback.
 */
package app.userprofile;

import app.rx.Consumer2;
import app.rx.Consumer3;

import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.search.SearchViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards values to the view model callback selected by {@code type}.
 */
public final class UserProfileCallback implements Consumer2, Consumer3 {

    /**
     * Code 16, negative codes and codes above 28 have no case in either method and reach both
     * defaults.
     */
    public final int type;
    public final Function1 function;

    /**
     * Type code comes first here, unlike the listeners in this document, which take their target
     * first.
     */
    public UserProfileCallback(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    /**
     * Returns nothing, so the helper's side effects are the only outcome.
     */
    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        switch (this.type) {
            case 0:
                UserProfileViewModel.callAddToFriends(obj, function1);
                return;
            case 1:
                UserProfileViewModel.callAddToFriendsError(obj, function1);
                return;
            case 5:
                UserProfileViewModel.callSetupPelraVanButton(obj, function1);
                return;
            case 6:
                UserProfileViewModel.callSetupPelraVanButtonError(obj, function1);
                return;
            case 8:
                UserProfileViewModel.callPrepareUserTagsSuccess(obj, function1);
                return;
            case 9:
                UserProfileViewModel.callPrepareUserTagsError(obj, function1);
                return;
            case 11:
                UserProfileViewModel.callGetUserResult(obj, function1);
                return;
            case 12:
                UserProfileViewModel.callGetUserSuccess(obj, function1);
                return;
            case 13:
                UserProfileViewModel.callGetExhibitorContactUserError(obj, function1);
                return;
            case 14:
                UserProfileViewModel.callGetExhibitorContactUser(obj, function1);
                return;
            // Reached by any code without a case above, including every apply code such as 2 or
            // 15.
            default:
                SearchViewModel.consumeSearchQuery(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        // Every branch hands the helper's return value straight back to the caller.
        switch (this.type) {
            case 2:
                return UserProfileViewModel.applyPelraVanButton(obj, function1);
            case 3:
                return UserProfileViewModel.applyPelraVanComponents(obj, function1);
            case 4:
                return UserProfileViewModel.applyPelraVanFilter(obj, function1);
            case 7:
                return UserProfileViewModel.applyPrepareUserTags(obj, function1);
            case 10:
                return UserProfileViewModel.applyGetUser(obj, function1);
            // Invokes the function directly and casts the result to String, so a non-String result
            // throws ClassCastException.
            case 15: {
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            }
            case 17:
                return SearchViewModel.applyListMapper5(obj, function1);
            case 18:
                return SearchViewModel.applyListMapper15(obj, function1);
            case 19:
                return SearchViewModel.applyListMapper16(obj, function1);
            case 20:
                return SearchViewModel.applyListMapper17(obj, function1);
            case 21:
                return SearchViewModel.applyListMapper18(obj, function1);
            case 22:
                return SearchViewModel.applyListMapper19(obj, function1);
            case 23:
                return SearchViewModel.applyListMapper6(obj, function1);
            case 24:
                return SearchViewModel.applyListMapper7(obj, function1);
            case 25:
                return SearchViewModel.applyListMapper8(obj, function1);
            case 26:
                return SearchViewModel.applyListMapper9(obj, function1);
            case 27:
                return SearchViewModel.applyListMapper10(obj, function1);
            case 28:
                return SearchViewModel.applyListMapper11(obj, function1);
            // Reached by code 16, codes above 28, and any accept code such as 0 or 14.
            default:
                return SearchViewModel.applyListMapper12(obj, function1);
        }
    }
}
