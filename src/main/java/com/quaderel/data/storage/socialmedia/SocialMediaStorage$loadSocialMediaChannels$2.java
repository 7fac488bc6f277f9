package com.quaderel.data.storage.socialmedia;

import vr.l_2;

/** Reports the loaded channels, once stored, as done. */
public final class SocialMediaStorage$loadSocialMediaChannels$2 implements l_2<Object, Boolean> {
    public static final SocialMediaStorage$loadSocialMediaChannels$2 INSTANCE = new SocialMediaStorage$loadSocialMediaChannels$2();

    @Override
    public Boolean invoke(Object channels) {
        return Boolean.TRUE;
    }
}
