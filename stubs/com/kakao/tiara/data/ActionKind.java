/* Stand-in for the analytics SDK's com.kakao.tiara.data.ActionKind (served by no registry). */
package com.kakao.tiara.data;

public enum ActionKind { AppExit, ClickContent, Share }
