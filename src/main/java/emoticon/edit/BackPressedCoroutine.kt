package emoticon.edit

import app.feature.emoticon.data.db.EmoticonLogger
import app.data.EmoticonRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the edited emoticons, marks the repository as changed and closes the screen on the main thread.
suspend fun backPressed(fragment: EmoticonEditFragment) {
    // The edits are stored before the screen closes, so they are not lost when it finishes.
    EmoticonLogger.getInstance().updateAll(fragment.emoticons)
    EmoticonRepository.refresh()
    EmoticonRepository.hasChanges = true
    // finish runs on the main thread. It is skipped if the fragment is already detached.
    withContext(Dispatchers.Main) {
        fragment.activity?.finish()
    }
}
