package app.http.request

/**
 * The User-Agent the app's own HTTP requests send: the platform's agent, to which the app adds
 * its form factor at start.
 */
object UserAgent {
    @JvmStatic
    var userAgent: String = System.getProperty("http.agent") ?: "Android"
}
