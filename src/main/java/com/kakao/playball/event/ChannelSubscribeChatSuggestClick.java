/*
 * Empty marker class with no fields; it does not extend BaseEvent.
 */
package com.kakao.playball.event;

public class ChannelSubscribeChatSuggestClick {

}
