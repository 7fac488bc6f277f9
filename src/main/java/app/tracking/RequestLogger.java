/*
 * Builds log output for one logging behavior under the tag FacebookSDK.Request, collecting text in
 * a buffer that flush() hands to LogWriter and then replaces.
 */
package app.tracking;

import com.facebook.LoggingBehavior;

import kotlin.jvm.internal.Intrinsics;
import sdk.SdkRuntime;

import java.util.HashMap;

public final class RequestLogger {
    public static final LogWriter Companion = new LogWriter(4,0);
    public static final HashMap cache = new HashMap();
    public final String tag;
    public final LoggingBehavior behavior;
    /**
     * Replaced rather than cleared by flush(), so a reference taken before flushing keeps the old
     * text.
     */
    public StringBuilder contents = new StringBuilder();

    /**
     * Fails fast on a null behavior; the tag is fixed and does not depend on the behavior passed.
     */
    public RequestLogger(LoggingBehavior behavior) {
        Intrinsics.checkNotNullParameter(behavior, "behavior");
        this.behavior = behavior;
        FcmServiceModule.notNullOrEmpty("Request", "tag");
        this.tag = Intrinsics.stringPlus("FacebookSDK.", "Request");
    }

    public void logKeyValue(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        logIfEnabled();
    }

    public void flush(){
        String contentStr = this.contents.toString();
        Intrinsics.checkNotNullExpressionValue(contentStr, "contents.toString()");
        LogWriter.log(this.behavior, this.tag, contentStr);
        this.contents = new StringBuilder();
    }

    public void logIfEnabled(){
        SdkRuntime sdk = SdkRuntime.INSTANCE;
        SdkRuntime.isLoggingBehaviorEnabled(this.behavior);
    }
}
