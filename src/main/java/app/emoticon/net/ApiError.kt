package app.emoticon.net

/** A failed emoticon API call: the HTTP status (-600 when there was none) and its message. */
class ApiError(val code: Int, val msg: String?)
