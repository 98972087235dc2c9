package app.camera.task.stream

/** A sent packet's report on the event bus: type 1 is video, anything else audio. */
class PacketInfo(@JvmField val type: Int, @JvmField val bytes: Long)

/** The streamer's frame-rate report: frames per second times 1000. */
class FpsReport(@JvmField val sumFps: Int)
