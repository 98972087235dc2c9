/*
 * Drains encoded audio from a MediaCodec on the calling thread. Each data buffer goes to the
 * listener's Handler as a Frame with message 1. While the caster is running, the buffer is also
 * copied behind a 7-byte ADTS header into a new direct buffer, sent through the caster and
 * announced on RxBus as a type 2 PacketInfo. Format changes go to the same Handler as message 3,
 * and a requested end of stream as message 5. codec is assigned from outside, and drainEncoder
 * returns at once while it is null.
 */
package media.encoder;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;

import com.kakao.nppparserandroid.NppCaster;

import app.live.broadcast.core.media.caster.packet.PacketInfo;
import app.event.bus.RxBus;
import app.video.encoder.DrainListener;
import app.video.model.Frame;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AudioEncoderDrainer {

    /** Info of the current encoder output buffer. */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /** Audio encoder */
    public MediaCodec codec = null;

    public DrainListener listener;

    public NppCaster caster;
    public int minBufferSize;

    public AudioEncoderDrainer(NppCaster caster, DrainListener listener) {
        this.caster = caster;
        this.listener = listener;
        // Minimum AudioRecord buffer for 44.1 kHz stereo 16-bit PCM. AudioRecord reports a
        // negative error code instead if the device does not support that setup.
        this.minBufferSize = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
        );
    }

    /**
     * Extracts all pending data from the encoder and processes it.
     * <p>
     * If endOfStream is not set, this returns when there is no more data
     * to process. If endOfStream is set, this does not return until the end of stream
     * has been processed, and then notifies the listener.
     *
     * @param endOfStream  true to keep draining until the encoder reports end of stream
     */
    public final void drainEncoder(boolean endOfStream) {
        if (codec == null) {
            return;
        }

        // Never set to false, so the loop ends only through its break statements or an exception.
        boolean encoderOutputAvailable = true;
        while (encoderOutputAvailable) {
            final int TIMEOUT_USEC = 10000;
            int result = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            // Without endOfStream, an empty queue ends the drain. With it, the loop keeps polling
            // until a buffer flagged end of stream arrives, because this method never signals end
            // of input itself.
            if (result == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available
                if (!endOfStream) {
                    break;      // out of while
                }
            } else if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // not expected for an encoder
                m2.a.a.h("unexpected result from INFO_OUTPUT_BUFFERS_CHANGED");
            } else if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (null != listener) {
                    Handler handler = listener.getHandler();
                    if( null != handler) {
                        handler.sendMessage(handler.obtainMessage(3, codec.getOutputFormat()));
                    }
                }
            } else if (result < 0) {
                m2.a.a.h("unexpected result from encoder.dequeueOutputBuffer: %d", result);
            } else { // result >= 0
                ByteBuffer encoderOutputBuffer = codec.getOutputBuffer(result);
                if (null == encoderOutputBuffer) {
                    throw new RuntimeException("encoderOutputBuffer " + result + " was null");
                }

                // Zeroing size keeps codec-config data from both the listener and the caster,
                // while the buffer is still released below.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data is not sent as a frame; skip it.
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    // Narrows the view to the valid bytes, so the Frame and the later bulk put see
                    // exactly size bytes starting at offset.
                    encoderOutputBuffer.position(bufferInfo.offset);
                    encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                    if (null != listener) {
                        Handler handler = listener.getHandler();
                        if( null != handler) {
                            Frame frame = new Frame(encoderOutputBuffer, bufferInfo);
                            handler.sendMessage(handler.obtainMessage(1, frame));
                        }
                    }

                    if (caster.isRunning()) {
                        // sendAudio, prefixed with a 7-byte ADTS header
                        int packetLen = bufferInfo.size + 7;
                        // Only the last three length bytes depend on packetLen, which is split
                        // across them in bit groups. For a 300-byte payload, packetLen 307 gives
                        // the unsigned values 128, 38 and 127.
                        byte[] adts = {
                                -1,
                                -7,
                                (byte) 80,
                                (byte) ((packetLen >> 11) + 128),
                                (byte) ((packetLen & 0x7ff) >> 3),
                                (byte) (((packetLen & 7) << 5) + 31),
                                -4
                        };

                        // Sized exactly for header plus payload. Putting encoderOutputBuffer
                        // consumes it up to its limit, and clear then resets position to 0 and
                        // limit to capacity so the caster reads all packetLen bytes.
                        ByteBuffer bb = ByteBuffer.allocateDirect(packetLen);
                        bb.put(adts);
                        bb.put(encoderOutputBuffer);
                        bb.clear();

                        // The caster gets presentationTimeUs times ten, while PacketInfo keeps the
                        // unscaled value.
                        caster.sendAudioFrame(bb, bufferInfo.presentationTimeUs * 10l, packetLen);

                        PacketInfo.PacketBuilder builder = new PacketInfo.PacketBuilder();
                        PacketInfo info = builder.packetInfo;
                        info.type = 2; // audio packet
                        // size counts the 7 header bytes. offset is the codec buffer offset, not a
                        // position in bb.
                        info.size = packetLen;
                        info.timestampUs = bufferInfo.presentationTimeUs;
                        info.offset = bufferInfo.offset;
                        RxBus.post(builder.build());
                    }
                }

                // Every dequeued index is returned here, including config buffers and the
                // end-of-stream buffer, so the codec keeps free output buffers.
                codec.releaseOutputBuffer(result, false);

                // The loop stops at this buffer either way; whether end of stream was requested
                // only changes the log call.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        m2.a.a.h("reached end of stream unexpectedly");
                        break;      // out of while
                    } else {
                        m2.a.a.a("end of stream reached");
                    }
                    break;      // out of while
                }
            }
        }

        // With endOfStream set, the loop can end only at the end-of-stream buffer or through an
        // exception, so message 5 follows that buffer.
        if (endOfStream) {
            if (null != listener) {
                Handler handler = listener.getHandler();
                if( null != handler) {
                    handler.sendMessage(handler.obtainMessage(5));
                }
            }
        }
    }
}
