package app.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base view model with a lazily created disposables container, a loading flag and a handler added
 * to every coroutine it launches.
 */
abstract class CoroutineViewModel : ViewModel() {

    @JvmField
    val exceptionHandler: CoroutineExceptionHandler = LogExceptionHandler(CoroutineExceptionHandler)

    private var disposablesOrNull: CompositeDisposable? = null

    @JvmField
    val mutableLoading = MutableLiveData<Boolean>()

    /**
     * The same object as mutableLoading, exposed read-only; writes go through mutableLoading.
     */
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    /** Created on first use, and disposed of when the view model is cleared. */
    val disposables: CompositeDisposable
        get() = disposablesOrNull ?: CompositeDisposable().also { disposablesOrNull = it }

    /**
     * Launches [block] in the view model's scope. The handler is added last, so it replaces any
     * handler already in the given context.
     */
    @JvmOverloads
    fun launchCoroutine(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context + exceptionHandler, start, block)

    override fun onCleared() {
        disposablesOrNull?.dispose()
    }
}
