/* Stand-in for the analytics SDK's com.kakao.tiara.data.ActionType (served by no registry). */
package com.kakao.tiara.data;

public enum ActionType { App, Event }
