/* Stand-in for the analytics SDK's com.kakao.tiara.data.ContentList (served by no registry). */
package com.kakao.tiara.data;

import java.util.ArrayList;

public class ContentList<T> extends ArrayList<T> {
    public ContentList<T> addContent(T content) {
        add(content);
        return this;
    }
}
