/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.interfaces.IEmoticonClickListener (the
 * maker's closed library): an emoticon in the keyboard was tapped.
 */
package com.kakao.emoticon.interfaces;

import com.kakao.emoticon.model.EmoticonViewParam;

public interface IEmoticonClickListener {
    void onEmoticonClick(EmoticonViewParam viewParam);

    void onEmoticonDoubleClick(EmoticonViewParam viewParam);
}
