/*
 * Mutable settings record handed to the native streamer. NppCaster.initializeStream fills the
 * connection, audio and limit defaults, and createStream or updateStream overwrite the per-stream
 * video, title and flag fields before each native call.
 */
package com.kakao.nppparserandroid;

public class Data {
    public String nppUrl;
    public String uniqId;
    public boolean isTough;
    public String title;
    public int videoBitrate;          //video 비트레이트
    public int width;                 //video 폭
    public int height;                //video 높이
    public boolean useGlobalHeader;

    public int category;
    public int maxViewer;
    public int maxWarring;
    public String serviceType;
    public int audioBitrate;
    public int framePerSecond;
    public int audioChannel;
    public int audioSamplerate;
    public boolean noSaving;
    public boolean isRecord;
}
