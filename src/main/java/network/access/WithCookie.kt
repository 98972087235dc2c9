package network.access

import java.net.HttpCookie

/** A parsed response body with the cookies its response set. */
class WithCookie<T>(val data: T, val cookies: List<HttpCookie>)
