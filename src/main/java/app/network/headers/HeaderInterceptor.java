/*
 * An OkHttp interceptor that rebuilds each outgoing request with fixed device, app, language and
 * client headers before passing it down the chain. It also adds Accept: application/json unless
 * the URL mentions attachments. When the request has no AccessCode header, it reads the number
 * after an "events" path segment and looks up a saved access code for that event in shared
 * preferences. If a non-empty code is found, it attaches the code as the AccessCode header.
 */
package app.network.headers;

import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import app.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;


import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import com.quaderel.domain.storage.StorageRepository;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Cast to AppPreferences inside intercept, so any other StorageRepository implementation makes
     * that cast fail.
     */
    public final StorageRepository storageRepository;
    public final DeviceIdRestModel deviceId;
    public final AppIdRestModel appId;

    public HeaderInterceptor(StorageRepository _storageRepository,
                             DeviceIdRestModel _deviceId,
                             AppIdRestModel _appId) {
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_deviceId, "_deviceId");
        Intrinsics.checkNotNullParameter(_appId, "_appId");
        this.storageRepository = _storageRepository;
        this.deviceId = _deviceId;
        this.appId = _appId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        String accessCode;
        Number eventId;
        Request request = chain.request();
        okhttp3.Request.Builder builder = request.newBuilder()
                .header("DeviceId", this.deviceId.getValue())
                .header("AppId", this.appId.getValue());
        // The language tag follows the device locale at the time of each call, so a locale change
        // applies to the next request.
        Locale locale = Locale.getDefault();
        String languageTag = locale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "getDefault().toLanguageTag()");
        builder = builder.header("Accept-Language", languageTag)
                .header("User-Agent", "Android/release")
                .method(request.method(), request.body());
        HttpUrl url = request.url();
        String urlString = url.toString();
        // The match is case-sensitive and checks the whole URL, query string included. For
        // example, ".../Attachments" still gets the JSON Accept header.
        if (!StringsKt.contains(urlString, "attachments", false)) {
            builder = builder.header("Accept", "application/json");
        }

        // A caller that already set AccessCode keeps it, and no preference lookup is made.
        if (request.header("AccessCode") == null) {
            url = request.url();
            // The event id is the path segment that follows "events"
            List segments = StringsKt.split(url.encodedPath(), new String[]{"/"}, false, 0);
            int index = 0;
            int end = segments.size() - 1;

            // Only indices 0 to end - 1 are examined, so index + 1 is always within the list.
            // Paths with fewer than two segments skip the loop and get no event id.
            if (index < end) {
                while (true) {
                    if (Intrinsics.areEqual((String) segments.get(index), "events")) {
                        // Only the first "events" segment is used. If the next segment is not an
                        // integer, such as "/events/abc", the loop stops with a null id and does
                        // not look further.
                        eventId = StringsKt.toIntOrNull((String) segments.get(index + 1));
                        break;
                    }

                    // For "/events", the segments are ["", "events"] and end is 1. Index 0 is both
                    // the first and the last checked position, so the loop ends with null before
                    // the trailing "events" can be read.
                    if (index == end - 1) {
                        eventId = null;
                        break;
                    }

                    ++index;
                }
            } else {
                eventId = null;
            }

            if (eventId != null) {
                int eventIdValue = eventId.intValue();
                AppPreferences preferences = (AppPreferences) this.storageRepository;
                // For event 42, the key is "_preferences_ac-42". A missing key yields the default
                // "".
                String key = "_preferences_ac-" + eventIdValue;
                String storedCode = preferences.preferences.getString(key, "");
                // An empty stored value means no access code is saved for the event
                accessCode = Intrinsics.areEqual(storedCode, "") ? null : storedCode;
                if (accessCode != null) {
                    builder = builder.header("AccessCode", accessCode);
                }
            }
        }

        okhttp3.Request newRequest = builder.build();
        // The rebuilt request replaces the original for the rest of the chain, and its response is
        // returned unchanged.
        return chain.proceed(newRequest);
    }
}
