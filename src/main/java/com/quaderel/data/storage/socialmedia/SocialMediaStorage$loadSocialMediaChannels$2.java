/*
 * Ends a channel load with TRUE whatever value arrives; the stored result itself is not inspected.
 */
package com.quaderel.data.storage.socialmedia;

import kotlin.jvm.functions.Function1;

/** Reports the loaded channels, once stored, as done. */
public final class SocialMediaStorage$loadSocialMediaChannels$2 implements Function1<Object, Boolean> {
    public static final SocialMediaStorage$loadSocialMediaChannels$2 INSTANCE = new SocialMediaStorage$loadSocialMediaChannels$2();

    @Override
    public Boolean invoke(Object channels) {
        return Boolean.TRUE;
    }
}
