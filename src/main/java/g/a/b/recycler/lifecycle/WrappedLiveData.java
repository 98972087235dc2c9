package g.a.b.recycler.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * LiveData whose observers are wrapped, so that each value set through [k] is dispatched to every
 * observer only once.
 */
public final class WrappedLiveData<T> extends MutableLiveData<T> {

    /**
     * One wrapper per observe call, so an observer registered twice has two wrappers and receives
     * each value twice.
     */
    public final ArrayList<ObserverWrapper<? super T>> wrappers = new ArrayList<>();

    /** Observes with the given owner through a wrapper of the observer. */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        ObserverWrapper<? super T> wrapper = new ObserverWrapper<>(observer);
        this.wrappers.add(wrapper);
        super.observe(owner, wrapper);
    }

    /** Observes forever through a wrapper of the observer. */
    @Override
    public void observeForever(Observer<? super T> observer) {
        ObserverWrapper<? super T> wrapper = new ObserverWrapper<>(observer);
        this.wrappers.add(wrapper);
        super.observeForever(wrapper);
    }

    /** Removes the observer, or the first wrapper of it. */
    @Override
    public void removeObserver(Observer<? super T> observer) {
        // Callers may pass either a wrapper or the observer they originally registered.
        ObserverWrapper<? super T> wrapper = observer instanceof ObserverWrapper ? (ObserverWrapper) observer : null;
        if (wrapper == null) {
            ArrayList<ObserverWrapper<? super T>> arrayList = this.wrappers;
            Object obj = null;
            Iterator<ObserverWrapper<? super T>> it = arrayList.iterator();
            while (it.hasNext()) {
                ObserverWrapper<? super T> next = it.next();
                // Only the first match is removed. An observer added twice keeps its other
                // wrapper.
                if (Intrinsics.areEqual(next.observer, observer)) {
                    obj = next;
                    break;
                }
            }
            wrapper = (ObserverWrapper) obj;
            if (wrapper == null) {
                // For an observer that was never wrapped here, nothing is removed and super.i is
                // not called.
                return;
            }
        }
        this.wrappers.remove(wrapper);
        super.removeObserver(wrapper);
    }

    /** Marks every wrapper as pending before setting the value. */
    @Override
    public void setValue(T t) {
        Iterator<ObserverWrapper<? super T>> it = this.wrappers.iterator();
        while (it.hasNext()) {
            // The flags are raised before super.k so that the delivery that follows finds them
            // set. A call to d without a preceding k finds pending false and is dropped.
            it.next().pending = true;
        }
        super.setValue(t);
    }

    /**
     * Wraps an observer with an extra `pending` flag that is set when a new value is set.
     */
    public static final class ObserverWrapper<T> implements Observer<T> {

        public boolean pending;
        public final Observer<? super T> observer;

        public ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        /**
         * dispatch value to the observer to which this wrapper indicates, only once and when
         * it's eligible to dispatch.
         */
        @Override
        public void onChanged(T t) {
            // Example: k(v1) sets pending, the first d(v1) forwards it and clears the flag, and a
            // repeated d(v1) does nothing until the next k.
            if (pending) {
                this.pending = false;
                this.observer.onChanged(t);
            }
        }
    }
}
