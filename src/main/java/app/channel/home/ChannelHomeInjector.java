/*
 * Injection entry point. The generated component is cast to this interface to fill
 * ChannelHomeFragment's dependencies.
 */
package app.channel.home;

public interface ChannelHomeInjector {

    void inject(ChannelHomeFragment fragment);
}
