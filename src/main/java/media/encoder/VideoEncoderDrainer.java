/*
 * Drains encoded video from a MediaCodec whose input arrives through inputSurface. Each data
 * buffer goes to the listener's Handler as a Frame with message 0. While the caster is running,
 * the buffer is also sent either as a key frame prefixed with the csd-0 and csd-1 bytes of the
 * output format or as a plain frame, then announced on RxBus as a type 1 PacketInfo. Format
 * changes go out as message 2, and a requested end of stream as message 4. inputSurface, codec,
 * width and height are all assigned from outside.
 */
package media.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import com.kakao.nppparserandroid.NppCaster;

import app.live.broadcast.core.media.caster.packet.PacketInfo;
import app.event.bus.RxBus;
import app.video.encoder.DrainListener;
import app.video.model.Frame;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoEncoderDrainer {

    /** Input surface for the codec */
    public Surface inputSurface;

    /** Video encoder */
    public MediaCodec codec;

    /**
     * Info of the current encoder output buffer.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public DrainListener listener;

    public NppCaster caster;

    /**
     * Passed unchanged with every frame sent to the caster, and they stay 0 until assigned.
     */
    public int width;
    public int height;
    public VideoEncoderDrainer(NppCaster caster, DrainListener listener) {
        this.caster = caster;
        this.listener = listener;
    }

    /**
     * Extracts all pending data from the encoder and forwards it to the listener and the caster.
     * <p>
     * If endOfStream is not set, this returns when there is no more data to drain.  If it
     * is set, we send EOS to the encoder, and then iterate until we see EOS on the output.
     */
    public final void drainEncoder(boolean endOfStream) {

        if (codec == null) {
            return;
        }

        if (endOfStream) {
            // Signals end of input on the codec's input surface, which makes the codec emit a
            // buffer flagged end of stream. The loop below then waits for that buffer instead of
            // stopping on an empty poll.
            codec.signalEndOfInputStream();
        }

        boolean encoderOutputAvailable = true;
        while (encoderOutputAvailable) {
            final int TIMEOUT_USEC = 10000;
            int result = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            // With endOfStream set, an empty poll loops again, so the call returns only after the
            // end-of-stream buffer or an exception.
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
                        handler.sendMessage(handler.obtainMessage(2, codec.getOutputFormat()));
                    }
                }

            } else if (result < 0) {
                m2.a.a.h("unexpected result from encoder.dequeueOutputBuffer -- %d", result);
            } else { // result >= 0
                ByteBuffer encoderOutputBuffer = codec.getOutputBuffer(result);

                if (null == encoderOutputBuffer) {
                    throw new RuntimeException("encoderOutputBuffer " + result + " was null");
                }

                // Zeroing size keeps codec-config output away from the listener and the caster.
                // Key frames take those bytes from the output format instead.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data is not sent as a frame; skip it.
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    encoderOutputBuffer.position(bufferInfo.offset);
                    // Narrows the view to the valid bytes, so the Frame, the copy and the caster
                    // all see size bytes starting at offset.
                    encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                    if (null != listener) {
                        Handler handler = listener.getHandler();
                        if (null != handler) {
                            Frame frame = new Frame(encoderOutputBuffer, bufferInfo);
                            handler.sendMessage(handler.obtainMessage(0, frame));
                        }
                    }

                    if (caster.isRunning()) {

                        byte[] config = null;
                        // Codec-specific data is read from the output format for each key frame.
                        // The array is sized from both limits, so a 20-byte csd-0 and an 8-byte
                        // csd-1 give a 28-byte array with csd-1 starting at index 20.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                            MediaFormat mediaFormat = codec.getOutputFormat();
                            ByteBuffer sps = mediaFormat.getByteBuffer("csd-0");
                            ByteBuffer pps = mediaFormat.getByteBuffer("csd-1");

                            int configLen = sps.limit() + pps.limit();
                            config = new byte[configLen];
                            sps.get(config, 0, sps.limit());
                            pps.get(config, sps.limit(), pps.limit());
                        }

                        // config is non-null exactly for key frames. Other frames go to the caster
                        // in the codec buffer itself, without a copy.
                        if (null != config) {
                            // key frame, prefixed with the codec config
                            int packetLen = config.length + bufferInfo.size;
                            // Holds config bytes, then frame bytes. clear resets position to 0 and
                            // limit to capacity so the caster reads all packetLen bytes.
                            ByteBuffer bb = ByteBuffer.allocateDirect(packetLen);
                            bb.put(config);
                            bb.put(encoderOutputBuffer);
                            bb.clear();

                            // Timestamps reach the caster multiplied by ten, while PacketInfo
                            // keeps the unscaled value.
                            caster.sendVideoKeyFrame(bb, bufferInfo.presentationTimeUs * 10l, packetLen, width, height);
                            PacketInfo.PacketBuilder builder = new PacketInfo.PacketBuilder();
                            PacketInfo info = builder.packetInfo;
                            info.type = 1; // video packet
                            // size includes the config bytes, whereas the plain-frame packet below
                            // uses bufferInfo.size alone.
                            info.size = packetLen;
                            info.timestampUs = bufferInfo.presentationTimeUs;
                            info.offset = bufferInfo.offset;
                            RxBus.post(builder.build());

                        } else {
                            // sendVideo
                            caster.sendVideoFrame(encoderOutputBuffer, bufferInfo.presentationTimeUs * 10l, bufferInfo.size, width, height);
                            PacketInfo.PacketBuilder builder = new PacketInfo.PacketBuilder();
                            PacketInfo info = builder.packetInfo;
                            info.type = 1; // video packet
                            info.size = bufferInfo.size;
                            info.timestampUs = bufferInfo.presentationTimeUs;
                            info.offset = bufferInfo.offset;
                            RxBus.post(builder.build());
                        }
                    }
                }

                // Every dequeued index is returned here, including config and end-of-stream
                // buffers, so the codec keeps free output buffers.
                codec.releaseOutputBuffer(result, false);

                // The loop stops here either way; only the log call depends on whether end of
                // stream was requested.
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

        // With endOfStream set, this runs only after the end-of-stream buffer has ended the loop.
        if (endOfStream) {
            if (null != listener) {
                Handler handler = listener.getHandler();
                if( null != handler) {
                    handler.sendMessage(handler.obtainMessage(4));
                }
            }
        }
    }
}
