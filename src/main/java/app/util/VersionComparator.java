/*
 * Orders version strings by stepping two VersionParser instances in parallel, one segment at a
 * time: a smaller number ranks lower, and on equal numbers a segment with no token ranks above one
 * with a token, while two tokens compare by String.compareTo. When one side runs out, the longer
 * side ranks higher only if a remaining segment has a nonzero number or a token, so segments (1)
 * and (1, then 0 with no token) compare as 0.
 */
package app.util;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class VersionComparator implements Comparator<String> {
    @Override
    public int compare(String x, String y) {
        Intrinsics.checkNotNullParameter(x, "o1");
        Intrinsics.checkNotNullParameter(y, "o2");
        VersionParser p1 = new VersionParser(x);
        VersionParser p2 = new VersionParser(y);

        while (p1.nextSegment()) {
            if (!p2.nextSegment()) {
                do {
                    int number = p1.getNumber();
                    String s = p1.getToken();
                    if (number != 0) {
                        return 1;
                    }
                    if (!(s.length() > 0)) {
                        continue;
                    }
                    return 1;
                } while (p1.nextSegment());
                return 0;
            }
            int n1 = p1.getNumber();
            String t1 = p1.getToken();
            int n2 = p2.getNumber();
            String t2 = p2.getToken();
            if (n1 < n2) {
                return -1;
            }
            if (n1 > n2) {
                return 1;
            }
            boolean empty1 = t1.length() == 0;
            boolean empty2 = t2.length() == 0;
            if (empty1 && empty2) {
                continue;
            } else if (empty1) {
                // a segment without a suffix ranks above one with a suffix
                return 1;
            } else if (empty2) {
                return -1;
            }

            // The raw compareTo value is returned, which can be any positive or negative int, not
            // just 1 or -1.
            int cmpOut = t1.compareTo(t2);
            if (cmpOut != 0) {
                return cmpOut;
            }
        }

        if (p2.nextSegment()) {
            do {
               if (p2.getNumber() != 0) {
                   return -1;
               } 
               
               if (!(p2.getToken().length() > 0)) {
                    continue;
               }
               return -1;
            } while (p2.nextSegment());

            return 0;
        }

        return 0;
    }
}
