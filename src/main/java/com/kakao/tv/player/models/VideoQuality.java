/*
 * Describes one selectable playback quality: a display name, a VideoProfile and two separate flags
 * for selected and playing. The name and profile must be non-null. Nothing here ties the two flags
 * together.
 */
package com.kakao.tv.player.models;

import com.kakao.tv.player.model.enums.VideoProfile;

import kotlin.jvm.internal.Intrinsics;

public final class VideoQuality {
  /**
   * Set independently of isSelected. The constructor takes selected before playing.
   */
  private final boolean isPlaying;
  private final boolean isSelected;
  private final String name;
  private final VideoProfile videoProfile;

  public VideoQuality(String name, boolean isSelected, boolean isPlaying, VideoProfile videoProfile) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(videoProfile, "videoProfile");
    this.name = name;
    this.isSelected = isSelected;
    this.isPlaying = isPlaying;
    this.videoProfile = videoProfile;
  }

  public final String getName() {
    return this.name;
  }

  public final VideoProfile getVideoProfile() {
    return this.videoProfile;
  }

  public final boolean isPlaying() {
    return this.isPlaying;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }
}
