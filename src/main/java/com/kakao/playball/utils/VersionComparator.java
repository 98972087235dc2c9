/*
 * Compares version strings one VersionParser segment at a time; each segment has a number and a
 * text suffix that may be empty. Numbers decide first. With equal numbers, a segment without a
 * suffix ranks above one with a suffix, and two suffixes compare as strings. When one version runs
 * out of segments, the rest of the longer one counts only if a remaining segment is non-zero or
 * has a suffix, so extra trailing zero segments leave the result equal.
 */
package com.kakao.playball.utils;

import java.util.Comparator;

import app.util.VersionParser;

/**
 * Comparator interface implementation to compare versions.
 */
public class VersionComparator implements Comparator {

    @Override
    public int compare(Object versionA, Object versionB) {
        // The Comparator is raw, so any argument that is not a String throws ClassCastException.
        String stringVersionA = (String) versionA;
        String stringVersionB = (String) versionB;
        VersionParser tokenizerVersionA = new VersionParser(stringVersionA);
        VersionParser tokenizerVersionB = new VersionParser(stringVersionB);
        while (tokenizerVersionA.nextSegment()) {
            if (!tokenizerVersionB.nextSegment()) {
                // A still has segments and B has none. A is greater if any remaining segment of A
                // is non-zero or has a suffix; otherwise the two are equal.
                do {
                    int paramA = tokenizerVersionA.getNumber();
                    String suffixA = tokenizerVersionA.getToken();
                    if (paramA != 0 || suffixA.length() != 0) {
                        return 1;
                    }
                } while (tokenizerVersionA.nextSegment());
                return 0;
            }
            int pARam = tokenizerVersionA.getNumber();
            String suffix = tokenizerVersionA.getToken();
            int paramB = tokenizerVersionB.getNumber();
            String suffixB = tokenizerVersionB.getToken();
            if (pARam < paramB) {
                return -1;
            }
            if (pARam > paramB) {
                return 1;
            }
            boolean emptySuffix = suffix.length() == 0;
            boolean emptySuffixB = suffixB.length() == 0;
            if (emptySuffix && emptySuffixB) {
                continue;
            }
            // A part without suffix ranks above the same part with a suffix
            if (emptySuffix) {
                return 1;
            }
            if (emptySuffixB) {
                return -1;
            }
            // String.compareTo is lexicographic, so suffix "b" ranks above "a"; the raw difference
            // is returned, not just -1 or 1.
            int suffixCompare = suffix.compareTo(suffixB);
            if (suffixCompare != 0) {
                return suffixCompare;
            }
        }
        // Mirrors the branch above for B having segments left after A has run out.
        if (tokenizerVersionB.nextSegment()) {
            do {
                int paramB = tokenizerVersionB.getNumber();
                String suffixB = tokenizerVersionB.getToken();
                if (paramB != 0 || suffixB.length() != 0) {
                    return -1;
                }
            } while (tokenizerVersionB.nextSegment());
            return 0;
        }
        return 0;
    }

    /**
     * Takes two arguments, so it overloads rather than overrides Object.equals; it is true when
     * compare returns 0.
     */
    public boolean equals(Object versionA, Object versionB) {
        return compare(versionA, versionB) == 0;
    }

}
