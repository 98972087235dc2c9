/*
 * Abstract component type that joins the reward emoticon, chat settings and chat layout injectors;
 * it declares no members.
 */
package app.core;

import app.chat.reward.RewardEmoticonInjector;
import app.player.chat.listener.ChatLayoutInjector;

public abstract class BaseSettings implements RewardEmoticonInjector,
        app.setting.ChatSettingsInjector,
        ChatLayoutInjector,
        dagger.hilt.internal.GeneratedComponent {
}
