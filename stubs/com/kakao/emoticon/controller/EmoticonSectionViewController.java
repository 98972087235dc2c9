/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.controller.EmoticonSectionViewController (the
 * maker's closed library): only its listener of content-frame layout events is used here.
 */
package com.kakao.emoticon.controller;

public class EmoticonSectionViewController {
    public interface ViewEventListener {
        void onSizeChanged();

        void onLayout();
    }
}
