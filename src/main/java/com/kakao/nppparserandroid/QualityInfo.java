/*
 * Describes one selectable video quality level: its resolution, video and audio bitrates, channel
 * count, sample rate, frame rate, whether it is currently selected, and an id, URL, adaptive flag
 * and label. All fields are set through the constructor and read through getters. Most fields also
 * have setters, so an instance can be edited after it is built. Sorting a list of these with
 * compareTo puts the highest video bitrate first, and toString gives a short summary of size, rate
 * and frame rate.
 */
package com.kakao.nppparserandroid;

import android.annotation.SuppressLint;

/**
 * 画质等级
 */
public class QualityInfo implements Comparable<QualityInfo> {
    
    /** 宽度 */
    private int width = 0;

    /** 高度 */
    private int height = 0;

    /** 视频码率 */
    private int videoBps = 0;

    /** 音频码率 */
    private int audioBps = 0;

    /** 声道数 */
    private int channel = 0;

    /** 音频采样率 */
    private int sampleRates = 0;

    /** 帧率 */
    private float fps = 0;

    /** 是否当前选择 */
    private boolean selected = false;

    /**
     * These four fields have no Chinese doc comment; supportAdaptive starts as true and the
     * Strings start empty, though the constructor overwrites all of them.
     */
    private long id = 0;
    private String nppUrl = "";
    private boolean supportAdaptive = true;
    private String label = "";

    public QualityInfo(int width, int height, int videoBps, int audioBps, int channel, int sampleRates, float fps,
            boolean selected, long id, String nppUrl, boolean supportAdaptive, String label) {
        this.width = width;
        this.height = height;
        this.videoBps = videoBps;
        this.audioBps = audioBps;
        this.channel = channel;
        this.sampleRates = sampleRates;
        this.fps = fps;
        this.selected = selected;
        this.id = id;
        this.nppUrl = nppUrl;
        this.supportAdaptive = supportAdaptive;
        this.label = label;
    }

    public int getAudioBps() {
        return audioBps;
    }

    public int getChannel() {
        return channel;
    }
    
    public float getFps() {
        return fps;
    }
    
    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the shorter side, so the result does not depend on orientation: 1920x1080 gives
     * 1080, and 720x1280 gives 720.
     */
    public int getMinPixel() {
        return Math.min(width, height);
    }

    public String getNppUrl() {
        return nppUrl;
    }
    
    public int getSampleRates() {
        return sampleRates;
    }
    
    public int getVideoBps() {
        return videoBps;
    }
    
    public int getWidth() {
        return width;
    }
    
    public boolean isSelected() {
        return selected;
    }

    public boolean isSupportAdaptive() {
        return supportAdaptive;
    }

    public void setAudioBps(int audioBps) {
        this.audioBps = audioBps;
    }

    public void setFps(float fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNppUrl(String nppUrl) {
        this.nppUrl = nppUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSupportAdaptive(boolean supportAdaptive) {
        this.supportAdaptive = supportAdaptive;
    }

    public void setVideoBps(int videoBps) {
        this.videoBps = videoBps;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * String.format without a Locale uses the device default locale, so in some locales the
     * decimal separator in the output may be a comma rather than a dot.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // For width 1280, height 720, videoBps 2500 and fps 29.97 this yields "1280x720 2.50M
        // 29.97FPS", because videoBps is divided by 1000 as a float before formatting.
        return String.format("%dx%d %.2fM %.2fFPS", width, height, (float) videoBps / 1000, fps);
    }


    /**
     * Orders by descending video bitrate: if this has 3000 and another has 1500, the result is
     * 1500 - 3000 = -1500, so this sorts first; equal bitrates compare as 0 whatever the other
     * fields are.
     */
    @Override
    public int compareTo(QualityInfo another) {
        return another.getVideoBps() - this.getVideoBps();
    }

}
