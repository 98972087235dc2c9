package app.ui.broadcast.render.config

/** The stream's settings handed to the streamer: DEFAULT is the frame rate the camera previews at. */
object StreamProfile {
    const val DEFAULT = 30
}
