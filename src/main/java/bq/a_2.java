package bq;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.quaderel.app.firebase.PushNotificationSerializedModel;
import com.quaderel.app.firebase.PushNotificationUIModel;

import okhttp3.HttpUrl;

/**
 * Class that R8 merged from the app's own view helpers.
 */
public final class a_2 {

    private a_2() {
    }

    /** Hides the view and takes it out of the layout. */
    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Density-independent pixels to pixels on this device's screen. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Opens the soft keyboard for the view, which the callers focus first. */
    public static void showKeyboard(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The push payload (the "notification" data entry, JSON) as the model the app shows. */
    public static PushNotificationUIModel parsePushNotification(String json) {
        PushNotificationSerializedModel payload = new Gson().fromJson(json, PushNotificationSerializedModel.class);
        return new PushNotificationUIModel(
                payload.getDeepLink() != null ? payload.getDeepLink() : "",
                payload.getType(),
                payload.getSubtype(),
                Boolean.TRUE.equals(payload.getForceRedirect()),
                payload.getTargetId(),
                payload.getTitle(),
                payload.getBody());
    }

    /** Opens the app on a deep link outside any event (its first entry is not an event id). */
    public static PendingIntent deepLinkPendingIntent(Context context, String deepLink) {
        return deepLinkIntent(context, deepLink, 0);
    }

    /** Opens the app on a deep link into an event (its first entry is the event id). */
    public static PendingIntent eventDeepLinkPendingIntent(Context context, String deepLink) {
        return deepLinkIntent(context, deepLink, 1);
    }

    /**
     * The app's launch activity with the link as its https URL (data and "deep_link" extra), the
     * form MainActivity accepts.
     */
    private static PendingIntent deepLinkIntent(Context context, String deepLink, int requestCode) {
        // The link may come as a path ("<eventId>/...", "notifications/<id>") or as a full app link.
        String url = routes.ComponentRouteFactory.baseUrlBuilder()
                .addEncodedPathSegments(deeplink.DeepLinksKt.parseDeepLinkFromRawUrl(deepLink)).build().toString();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW).setPackage(context.getPackageName());
        }
        intent.setData(Uri.parse(url));
        intent.putExtra("deep_link", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
