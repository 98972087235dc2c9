/*
 * Rows of the channel home list: a Video wrapping a search video item, a Header with text, and a
 * LoadingItem marker. Video and Header are value types whose equals, hashCode and toString depend
 * on their single field, which the adapter's DiffCallback uses to detect content changes.
 * LoadingItem has no such overrides, so it compares by identity.
 */
package app.channel.home;

import app.player.detail.list.VideoListItem.SearchVideoItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelHomeItem {

   public static final class Video extends ChannelHomeItem {

      public final SearchVideoItem model;

      public Video(SearchVideoItem model) {
         super();
         this.model = model;
      }

      /**
       * Equal when the two are the same instance, or both are Videos whose models match under
       * areEqual, which also treats two nulls as equal.
       */
      public boolean equals(Object other) {
         if(this != other) {
             if (!(other instanceof ChannelHomeItem.Video)) {
                 return false;
             }

             if (!Intrinsics.areEqual(this.model, ((ChannelHomeItem.Video) other).model)) {
                 return false;
             }
         }

         return true;
      }

      public int hashCode() {
         // Hashes the model, which is consistent with equals comparing only the model.
         return this.model.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         String prefix = "Video(model=";
         // For example, this prints Video(model=...) using the model's own toString.
         builder.append(prefix).append(this.model).append(')');
         return builder.toString();
      }
   }

   public static final class Header extends ChannelHomeItem {

      public final String text;

      public Header(String text) {
         super();
         this.text = text;
      }

      public boolean equals(Object other) {
         if(this != other) {
             if (!(other instanceof ChannelHomeItem.Header)) {
                 return false;
             }

             // Two headers are equal exactly when their texts are equal.
             if (!Intrinsics.areEqual(this.text, ((ChannelHomeItem.Header) other).text)) {
                 return false;
             }
         }

         return true;
      }

      public int hashCode() {
         return this.text.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         String prefix = "Header(text=";
         builder.append(prefix).append(this.text).append(')');
         return builder.toString();
      }
   }

   public static final class LoadingItem extends ChannelHomeItem {

      /**
       * Without equals overrides, two LoadingItems are content-equal only when they are the same
       * object, such as this INSTANCE.
       */
      public static final ChannelHomeItem.LoadingItem INSTANCE = new ChannelHomeItem.LoadingItem();

      public LoadingItem() {
         super();
      }
   }
}
