/*
 * Set of commands for the event screen: load an image URL, load a web URL, or close. LoadImage and
 * LoadWeb compare and hash by url, so two states with the same URL are equal. Close has no equals
 * override, so only the INSTANCE object matches EventStateHandler's equality check, even though
 * its constructor is public.
 */
package app.ui.event;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventState {
  public EventState() {
  }

  /**
   * Ignores its marker argument; each subclass passes null to reach this constructor.
   */
  public EventState(DefaultConstructorMarker marker) {
  }

  public static final class LoadImage extends EventState {
    public final String url;

    /**
     * Rejects a null url, which also ensures hashCode can call url.hashCode() without failing.
     */
    public LoadImage(String url) {
      super(null);
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof LoadImage)) {
        return false;
      }
      LoadImage loadImage = (LoadImage) other;
      if (!Objects.equals(url, loadImage.url)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return url.hashCode();
    }

    @Override
    public String toString() {
      return "LoadImage(url=" + url + ")";
    }
  }

  public static final class LoadWeb extends EventState {
    public final String url;

    public LoadWeb(String url) {
      super(null);
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof LoadWeb)) {
        return false;
      }
      LoadWeb loadWeb = (LoadWeb) other;
      if (!Objects.equals(url, loadWeb.url)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return url.hashCode();
    }

    @Override
    public String toString() {
      return "LoadWeb(url=" + url + ")";
    }
  }

  public static final class Close extends EventState {
    public static final Close INSTANCE = new Close();

    public Close() {
      super(null);
    }
  }
}
