package app.request.live

import androidx.lifecycle.MutableLiveData

/** A LiveData the view models set from their request callbacks and the screens observe. */
open class CoroutineBuilderEvent<T> : MutableLiveData<T>()
