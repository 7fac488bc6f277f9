/*
 * Maps each social media channel response to a SocialMediaChannelDB in list order, copying id,
 * component id, channel type and name unchanged.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse

class RestApiManagerGetSocialMediaChannels1 : Function1<List<SocialMediaChannelResponse>, List<SocialMediaChannelDB>> {
  override fun invoke(p1: List<SocialMediaChannelResponse>) = p1.map { channel ->
    SocialMediaChannelDB(
      id = channel.id,
      componentId = channel.componentId,
      channelType = channel.channelType,
      name = channel.name
    )
  }
}
