/*
 * Shared factory for the empty section map that SectionAdapter creates lazily; LinkedHashMap keeps
 * insertion order, which is the order in which sections appear in the list.
 */
package app.ui.recycler.section;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class LinkedHashMapFactory extends Lambda<LinkedHashMap<String, SectionItem>> implements Function0<LinkedHashMap<String, SectionItem>> {
    @Override
    public LinkedHashMap<String, SectionItem> invoke() {
        return new LinkedHashMap<>();
    }


    public static final LinkedHashMapFactory INSTANCE;

    static {
        INSTANCE = new LinkedHashMapFactory();
    }

    public LinkedHashMapFactory() {
        super(0);
    }
}
