/*
 * Immutable-by-convention pair of a non-null name and a selected flag, with value-based equals,
 * hashCode and toString.
 */
package app.video.model;


public final class ItemSelect {

    public String name;
    public boolean selected;

    public ItemSelect(String name, boolean selected) {
        java.util.Objects.requireNonNull(name, "name");
        this.name = name;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemSelect)) return false;
        ItemSelect u = (ItemSelect) other;
        if (!java.util.Objects.equals(name, u.name)) return false;
        if (selected != u.selected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // The flag adds 1 or 0, so two items with the same name differ in hash only by that unit.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemSelect(name=" + name + ", selected=" + selected + ')';
    }
}
