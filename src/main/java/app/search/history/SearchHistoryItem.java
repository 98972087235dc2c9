/*
 * Row models for the search history list: a header, an empty-state row, one row per saved keyword,
 * and a footer that carries the save setting. Header and NoItems are shared singletons compared by
 * identity. History and Footer compare by value, so list diffing can tell when their contents
 * change.
 */
package app.search.history;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchHistoryItem {
    public SearchHistoryItem() {}

    public static final class Header extends SearchHistoryItem {
        /**
         * Use this instance. equals is not overridden, so the adapter only recognizes a header
         * that is identical to it.
         */
        public static final Header INSTANCE = new Header();

        public Header() {
            super();
        }
    }

    public static final class NoItems extends SearchHistoryItem {
        /**
         * The same identity rule as Header.INSTANCE applies here.
         */
        public static final NoItems INSTANCE = new NoItems();

        public NoItems() {
            super();
        }
    }

    public static final class History extends SearchHistoryItem {
        public final String keyword;

        public History(String str) {
            super();
            Intrinsics.checkNotNullParameter(str, "keyword");
            this.keyword = str;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Two History rows are equal when their keywords match; the adapter's content check
            // relies on this.
            return this == obj ||
                    (obj instanceof History && Intrinsics.areEqual(keyword, ((History)obj).keyword));
        }

        @Override // java.lang.Object
        public int hashCode() {
            return keyword.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("History(keyword=");
            builder.append(keyword);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Footer extends SearchHistoryItem {
        public final boolean enableSave;

        public Footer(boolean enableSave) {
            super();
            this.enableSave = enableSave;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            return this == obj ||
                    (obj instanceof Footer && enableSave == ((Footer)obj).enableSave);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Gives 1 for true and 0 for false, which matches equals on enableSave.
            int hashCode = enableSave ? 1 : 0;
            if (hashCode != 0) hashCode = 1;
            return hashCode;
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = new StringBuilder("Footer(enableSave=");
            builder.append(enableSave);
            builder.append(')');
            return builder.toString();
        }
    }
}
