package app.emoticon.sound;

/** Plays the sound of a sound emoticon. */
public interface AnimatedEmoticonDrawable {
    void play(String path);

    void stop();

    boolean isAvailable();
}
