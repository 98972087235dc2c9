/*
 * Pairs a codec data ByteBuffer with the MediaCodec.BufferInfo that describes it, and requires
 * both to be non-null. equals and hashCode pass through to the two objects.
 */
package app.video.model;

import android.media.MediaCodec;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class Frame {

    public ByteBuffer buffer;
    public MediaCodec.BufferInfo bufferInfo;

    public Frame(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(bufferInfo, "bufferInfo");
        this.buffer = buffer;
        this.bufferInfo = bufferInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Frame)) return false;
        Frame u = (Frame) other;
        // ByteBuffer equality compares the remaining bytes rather than the object, so two Frames
        // over equal content compare equal, and moving a buffer's position changes both equality
        // and hashCode.
        if (!Intrinsics.areEqual(buffer, u.buffer)) return false;
        if (!Intrinsics.areEqual(bufferInfo, u.bufferInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = buffer.hashCode();
        result = 31 * result + bufferInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Frame(buffer=" + buffer + ", bufferInfo=" + bufferInfo + ')';
    }
}
