/*
 * Initializes the repository, then notifies the listener after initialization returns.
 */
package app.data

suspend fun initEmoticonManager(listener: EmoticonRepository.Listener) {
    EmoticonRepository.instance.initialize()
    listener.onInitialized()
}
