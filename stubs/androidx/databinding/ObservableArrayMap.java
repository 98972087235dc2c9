// Stand-in for androidx.databinding.ObservableArrayMap (databinding-runtime, not served): an
// ArrayMap that tells its callbacks of each changed key.
package androidx.databinding;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {
    private final List<OnMapChangedCallback<? extends ObservableMap<K, V>, K, V>> mListeners = new ArrayList<>();

    @Override
    public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        mListeners.remove(listener);
    }

    @Override
    public void clear() {
        // Sends one change per removed key; the library's clear sends a single change with a null
        // key.
        if (!isEmpty()) {
            List<K> keys = new ArrayList<>(keySet());
            super.clear();
            for (K key : keys) {
                notifyChange(key);
            }
        }
    }

    @Override
    public V put(K k, V v) {
        V old = super.put(k, v);
        notifyChange(k);
        // Returns the replaced value; the library's put returns v.
        return old;
    }

    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V value = super.removeAt(index);
        notifyChange(key);
        return value;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V old = super.setValueAt(index, value);
        notifyChange(key);
        return old;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyChange(Object key) {
        for (OnMapChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onMapChanged(this, key);
        }
    }
}
