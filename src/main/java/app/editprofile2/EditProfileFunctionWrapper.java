/*
 * Adapts one Kotlin Function1 to the Consumer2 and Consumer3 callback interfaces, with kind
 * selecting what accept and apply do. In accept, kinds 0 to 2 pass the value straight to the
 * function, while 8 to 10, 12, 13, 17 and 18 hand the value and the function to static
 * EditProfileViewModel helpers. apply works the same way for 3 to 7 and for 11, 14 and 15. Each
 * method has a catch-all default, so a kind meant for one method still reaches the other method's
 * default branch if that method is called.
 */
package app.editprofile2;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import functions.Consumer2;
import functions.Consumer3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileFunctionWrapper implements Consumer2, Consumer3 {

    public final Function1 function;
    /**
     * Fixed at construction. For example, kind 16 appears in no case, so accept routes it to
     * acceptObserveFields0 and apply routes it to mapUploadAvatarAttachment11.
     */
    public final int kind;

    public EditProfileFunctionWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }



    @Override
    public void accept(Object userData) {
        switch (kind) {
            case 0:
                // A null function is rejected here with Kotlin's parameter-null error naming
                // $tmp0.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(userData);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(userData);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(userData);
                break;
            case 8:
                EditProfileViewModel.acceptSetupTagList3(userData,function);
                break;
            case 9:
                EditProfileViewModel.acceptSetupTagList4(userData,function);
                break;
            case 10:
                EditProfileViewModel.acceptSetupTagList5(userData,function);
                break;
            case 12:
                EditProfileViewModel.acceptCurrentUserData1(userData,function);
                break;
            case 13:
                EditProfileViewModel.acceptCurrentUserData2(userData,function);
                break;
            case 17:
                EditProfileViewModel.acceptCountriesList6(userData,function);
                break;
            case 18:
                EditProfileViewModel.acceptCountriesList7(userData,function);
                break;
            default: EditProfileViewModel.acceptObserveFields0(userData,function);
        }
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The cast requires an AvatarUploaded or null result; any other type throws
                // ClassCastException here rather than further downstream.
                AvatarUploaded invoke = (AvatarUploaded) function.invoke(t);
                return (Object) invoke;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 4 to 7 share this shape: the function's result must be a String or null.
                String invoke1 = (String) function.invoke(t);
                return (Object) invoke1;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                String invoke3 = (String) function.invoke(t);
                return (Object) invoke3;
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                String invoke5 = (String) function.invoke(t);
                return (Object) invoke5;
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                String invoke7 = (String) function.invoke(t);
                return (Object) invoke7;
            case 11:
                // Kinds 11, 14 and 15 hand the whole mapping, result type included, to the view
                // model's static helpers.
                return (Object) EditProfileViewModel.mapUpdateProfileResult8(t,function);
            case 14:
                return (Object) EditProfileViewModel.mapAvatarBytes9(t,function);
            case 15:
                return (Object) EditProfileViewModel.mapUploadAvatarResult10(t,function);
            default:
                return (Object) EditProfileViewModel.mapUploadAvatarAttachment11(t,function);

        }
    }
}
