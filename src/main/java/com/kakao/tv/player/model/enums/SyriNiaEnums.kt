/*
 * Nests four player enums (screen mode, video orientation, completion mode and player type); only
 * PlayerType carries a string code, equal to each constant's name.
 */
package com.kakao.tv.player.model.enums

class SyriNiaEnums {
    enum class ScreenMode {
        MINI,
        NORMAL,
        FULL
    }

    enum class VideoOrientationType
    {
        PORTRAIT,
        LANDSCAPE
    }

    enum class CompletionMode
    {
        NORMAL,
        REPLAY_WITHOUT_LIST,
        CLEAR,
    }

    enum class PlayerType(val code: String) {
        NORMAL("NORMAL"),
        FEED("FEED"),
        CHANNEL_TOP("CHANNEL_TOP"),
        CUSTOM("CUSTOM");
    }
}
