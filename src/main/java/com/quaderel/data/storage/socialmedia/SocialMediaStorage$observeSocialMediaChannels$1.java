/*
 * Converts stored channel rows to domain channel models, one for one.
 */
package com.quaderel.data.storage.socialmedia;

import app.socialmedia.SocialMediaChannelModel;

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component's stored channels as domain models. */
public final class SocialMediaStorage$observeSocialMediaChannels$1 implements Function1<List<SocialMediaChannelDB>, List<SocialMediaChannelModel>> {
    @Override
    public List<SocialMediaChannelModel> invoke(List<SocialMediaChannelDB> channels) {
        // Presized to the input, so each row maps to one model in the same order and an empty list
        // gives an empty result. Only id, component id, type and name are carried over.
        List<SocialMediaChannelModel> result = new ArrayList<>(channels.size());
        for (SocialMediaChannelDB channel : channels) {
            result.add(new SocialMediaChannelModel(channel.id, channel.componentId, channel.channelType, channel.name));
        }
        return result;
    }
}
