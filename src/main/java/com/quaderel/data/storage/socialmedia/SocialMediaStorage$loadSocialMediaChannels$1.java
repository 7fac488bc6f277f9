/*
 * Persists channels loaded for a request by handing them, with the storage and request body, to
 * SocialMediaChannelDeleteTask inside a Room transaction.
 */
package com.quaderel.data.storage.socialmedia;

import app.socialmedia.SocialMediaChannelsRequestBody;
import app.storage.socialmedia.SocialMediaChannelDeleteTask;

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Stores the loaded channels in one transaction, dropping the component's channels the server no longer sends. */
public final class SocialMediaStorage$loadSocialMediaChannels$1 implements Function1<List<SocialMediaChannelDB>, Object> {
    public final SocialMediaStorage this$0;
    public final SocialMediaChannelsRequestBody $body;

    public SocialMediaStorage$loadSocialMediaChannels$1(SocialMediaStorage storage, SocialMediaChannelsRequestBody body) {
        this.this$0 = storage;
        this.$body = body;
    }

    @Override
    public Object invoke(List<SocialMediaChannelDB> channels) {
        // runInTransaction blocks until the task finishes, so the next step runs only after the
        // channels are stored. If the task throws, nothing is committed and the error propagates.
        this$0.database.runInTransaction(new SocialMediaChannelDeleteTask(this$0, $body, channels));
        return kotlin.Unit.INSTANCE;
    }
}
