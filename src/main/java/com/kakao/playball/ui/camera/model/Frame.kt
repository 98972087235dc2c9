/*
 * Pairs a ByteBuffer with the MediaCodec.BufferInfo that describes it; visible only within the
 * module.
 */
package com.kakao.playball.ui.camera.model

import android.media.MediaCodec
import java.nio.ByteBuffer

internal data class Frame(var buffer: ByteBuffer, var bufferInfo: MediaCodec.BufferInfo)
