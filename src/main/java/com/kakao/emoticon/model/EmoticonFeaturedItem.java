/*
 * Holds a list of emoticons together with a list of keyword strings. The constructor stores both
 * references as passed, without copying, and toString renders both lists inside braces.
 */
package com.kakao.emoticon.model;

import com.kakao.emoticon.db.model.Emoticon;

import java.util.List;

public class EmoticonFeaturedItem {
  public final List<Emoticon> emoticons;
  public final List<String> keywords;

  public EmoticonFeaturedItem(List<Emoticon> emoticons, List<String> keywords) {
    this.emoticons = emoticons;
    this.keywords = keywords;
  }

  public List<Emoticon> getEmoticons() {
    return emoticons;
  }

  public List<String> getKeywords() {
    return keywords;
  }

  @Override
  public String toString() {
    return "EmoticonFeaturedItem{" +
        "emoticons=" + emoticons +
        ", keywords=" + keywords +
        '}';
  }
}
