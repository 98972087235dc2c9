/*
 * Holds one media sample: a byte buffer, its size, decode and presentation timestamps, a key-frame
 * flag and a height. A value of -1 marks the timestamps and height as not set. A new instance gets
 * its own direct buffer, while reset() drops the buffer to null, so getData returns null until
 * setData is called again.
 */
package com.kakao.nppparserandroid;

import java.nio.ByteBuffer;

/**
 * 采样数据
 */
public class SampleData {

    /** 采样数据 */
    private ByteBuffer data = null;

    /** 采样大小 */
    private int size = 0;

    /** DTS */
    private long dts = -1;

    /** PTS */
    private long pts = -1;

    /** 是否关键帧 */
    private boolean keyFrame = false;

    /** 高度 */
    private int height = -1;


    /**
     * Allocates a direct (off-heap) buffer of internalSize bytes and records that capacity as the
     * size; a negative internalSize makes allocateDirect throw.
     */
    public SampleData(int internalSize) {
        data = ByteBuffer.allocateDirect(internalSize);
        size = internalSize;
    }

    public ByteBuffer getData() {
        return data;
    }

    public long getDts() {
        return dts;
    }

    public int getHeight() {
        return height;
    }

    public long getPts() {
        return pts;
    }

    public int getSize() {
        return size;
    }

    public boolean isKeyFrame() {
        return keyFrame;
    }

    /**
     * 重置
     */
    public void reset() {
        // The buffer reference is released rather than cleared, so a caller reusing this object
        // must supply a new buffer with setData.
        data = null;
        size = 0;
        dts = -1;
        pts = -1;
        keyFrame = false;
        height = -1;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    public void setDts(long dts) {
        this.dts = dts;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKeyFrame(boolean keyFrame) {
        this.keyFrame = keyFrame;
    }

    public void setPts(long pts) {
        this.pts = pts;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
