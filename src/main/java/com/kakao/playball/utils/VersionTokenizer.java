package com.kakao.playball.utils;

/**
 * Reads a version string part by part ("1.10.2b" gives 1, 10, then 2 with the suffix "b"); each
 * part is its leading number and the text after it up to the next '.'.
 */
public class VersionTokenizer {
    private final String versionString;
    private final int length;

    private int position;
    private int number;
    private String suffix;

    public VersionTokenizer(String versionString) {
        if (versionString == null) {
            throw new IllegalArgumentException("versionString is null");
        }
        this.versionString = versionString;
        this.length = versionString.length();
    }

    public int getNumber() {
        return number;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Moves to the next part; false when there is none left.
     */
    public boolean MoveNext() {
        number = 0;
        suffix = "";
        if (position >= length) {
            return false;
        }
        while (position < length) {
            char c = versionString.charAt(position);
            if (c < '0' || c > '9') {
                break;
            }
            number = number * 10 + (c - '0');
            position++;
        }
        int suffixStart = position;
        while (position < length && versionString.charAt(position) != '.') {
            position++;
        }
        suffix = versionString.substring(suffixStart, position);
        if (position < length) {
            position++;
        }
        return true;
    }
}
