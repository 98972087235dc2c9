/*
 * Shared zero-argument factory for empty String-to-Integer maps, passed to lazy so that
 * SectionAdapter creates its view-type offset table on first access.
 */
package app.ui.recycler.section;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class HashMapFactory extends Lambda<HashMap<String, Integer>> implements Function0<HashMap<String, Integer>> {
    @Override
    public HashMap<String, Integer> invoke() {
        return new HashMap<>();
    }

    public static final HashMapFactory INSTANCE;

    static {
        INSTANCE = new HashMapFactory();
    }


    public HashMapFactory() {
        super(0);
    }
}
