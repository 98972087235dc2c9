package com.zenlenex.libdchat.model.info;

/**
 * The app that opens the chat; LiveChat.init turns it into the User-Agent suffix " name/version".
 */
public class AppInfo {
    public String appName;
    public String appVersion;
}
