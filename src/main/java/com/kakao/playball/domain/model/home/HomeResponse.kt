/*
 * File-private string constants naming the slotType and groupType JSON properties and six slotType
 * values: channelWithVideo, notice, playbackVideos, videoList, banner and advertisement.
 */
package com.kakao.playball.domain.model.home

private const val PROPERTY_SLOT_TYPE = "slotType"
private const val PROPERTY_GROUP_TYPE = "groupType"

private const val PROPERTY_SLOT_TYPE_CHANNEL_WITH_VIDEO = "channelWithVideo"
private const val PROPERTY_SLOT_TYPE_NOTICE = "notice"
private const val PROPERTY_SLOT_TYPE_PLAYBACK_VIDEOS = "playbackVideos"
private const val PROPERTY_SLOT_TYPE_VIDEO_LIST = "videoList"
private const val PROPERTY_SLOT_TYPE_BANNER = "banner"
private const val PROPERTY_SLOT_TYPE_ADVERTISEMENT = "advertisement"
