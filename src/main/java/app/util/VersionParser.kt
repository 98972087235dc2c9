/*
 * Steps through a dot-separated version string: each nextSegment call parses a segment's leading
 * digits into number and keeps the text after those digits as token.
 */
package app.util

class VersionParser(versionString: String) {
    val versionString: String
    var token = ""
    val length: Int
    var number = 0
    var position = 0

    // Reads the next dot-separated segment: its leading number and its full text
    fun nextSegment(): Boolean {
        number = 0
        token = ""
        if (position >= length) {
            return false
        }
        while (position < length && versionString[position] in '0'..'9') {
            number *= 10
            number += versionString[position] - '0'
            position++
        }
        val start = position
        while (position < length && versionString[position] != '.') {
            position++
        }
        token = versionString.substring(start, position)
        // Skipping the dot makes the next call start on the following segment, so "12rc.3" gives
        // 12 with token "rc", then 3 with an empty token, then false.
        if (position < length) position++
        return true
    }

    init {
        this.versionString = versionString
        length = versionString.length
    }
}
