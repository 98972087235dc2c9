/*
 * String identifiers for kinds of chat entries: system notices, joins, disabled chat, rewards, and
 * the user's own versus others' messages. The source-retained @StringDef lets lint reject any
 * other string where ChatType annotates a value.
 */
package com.kakao.playball.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatTypeConstants {
    public static final String SYSTEM = "system";
    public static final String JOIN = "join";
    public static final String CHAT_DISABLE = "chat_disable";
    public static final String REWARD = "reward";
    public static final String MY_MESSAGE = "my_message";
    public static final String OTHER_MESSAGE = "other_message";

    @StringDef({SYSTEM, JOIN, CHAT_DISABLE, REWARD, MY_MESSAGE, OTHER_MESSAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatType {}
}
