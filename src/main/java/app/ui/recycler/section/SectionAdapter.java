/*
 * Flattens an ordered set of sections into one RecyclerView list. Each addSection stores the
 * section under a random tag and reserves a block of six view types for it. Position lookups walk
 * the visible sections in insertion order, summing their item counts, to find which section and
 * which row a position hits. The row kind (header, footer, content or a state row) picks a view
 * type inside the block. onCreateViewHolder maps that type back to its section to build the
 * holder, and onBindViewHolder hands the holder to the section's bind methods. Hidden sections
 * keep their view-type block but take no positions.
 */
package app.ui.recycler.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import g.a.b.recycler.lifecycle.BindableViewHolder;
import g.a.b.recycler.lifecycle.LifecycleRecyclerAdapter;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionAdapter extends LifecycleRecyclerAdapter {

    public SectionAdapter(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Both maps are created on first access through the shared factories; addSection always
        // adds the same key to both maps together.
        sections = kotlin.LazyKt.lazy(LinkedHashMapFactory.INSTANCE);
        offsets = kotlin.LazyKt.lazy(HashMapFactory.INSTANCE);
    }

    @NotNull
    public final LinkedHashMap<String, SectionItem> getSections() {
        Object mapper = sections.getValue();
        return (LinkedHashMap<String, SectionItem>)mapper;
    }

    @NotNull
    public final HashMap<String, Integer> getOffsets() {
        Object mapper = offsets.getValue();
        return (HashMap<String, Integer>)mapper;
    }

    @Override
    public int getItemCount() {
        // Hidden sections count zero; two visible sections of 4 and 2 rows give 6.
        int count = 0;
        for (Map.Entry<String, SectionItem> entry : getSections().entrySet()) {
            SectionItem sectionItem = entry.getValue();
            if (!sectionItem.visible) {
                continue;
            }
            count += sectionItem.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (Map.Entry<String, SectionItem> entry : this.getSections().entrySet()) {
            SectionItem section = entry.getValue();
            if (!section.visible) {
                continue;
            }
            int sectionItemCount = section.getItemCount();
            // A position lies in this section when offset <= position <= offset + count - 1; a
            // section with zero rows never matches and moves offset by nothing.
            if (position >= offset && position <= offset + sectionItemCount - 1) {
                Integer offsetValue = this.getOffsets().get(entry.getKey());
                Intrinsics.checkNotNull(offsetValue);
                int sectionOffset = ((Number)offsetValue).intValue();
                // Block layout relative to the section's base: +0 header, +1 footer, +2 content,
                // +3 states 1 and 2, +4 state 4, +5 state 5. Example: section A has base 0, a
                // header, state 3 and three content rows; section B has base 6, a footer and state
                // 1. Positions 0 to 3 give types 0, 2, 2, 2, position 4 gives 9 and position 5
                // gives 7.
                if (section.hasHeader && position == offset) {
                    return sectionOffset;
                } else if (section.hasFooter && position == offset + sectionItemCount - 1) {
                    return sectionOffset + 1;
                } else {
                    switch (section.state) {
                    case 1:
                    case 2:
                        return sectionOffset + 3;
                    case 3:
                        return sectionOffset + 2;
                    case 4:
                        return sectionOffset + 4;
                    case 5:
                        return sectionOffset + 5;
                    }
                    throw new IllegalStateException("Invalid state");
                }
            }
            offset += sectionItemCount;
        }
        // Positions below zero, or at or past getItemCount, match no section and throw.
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        BindableViewHolder bindableHolder = (BindableViewHolder)holder;
        Intrinsics.checkNotNullParameter(bindableHolder, "holder");
        int offset = 0;
        for (Map.Entry<String, SectionItem> entry : this.getSections().entrySet()) {
            SectionItem section = entry.getValue();
            if (!section.visible) {
                continue;
            }
            int sectionItemCount = section.getItemCount();
            if (position >= offset && position <= offset + sectionItemCount - 1) {
                // Header and footer rows go to bindHeader or bindFooter of the section that
                // findSection returns for this position.
                if (section.hasHeader && position == offset) {
                    this.findSection(position).bindHeader(bindableHolder);
                } else if (section.hasFooter && position == offset + sectionItemCount - 1) {
                    this.findSection(position).bindFooter(bindableHolder);
                } else {
                    SectionItem targetSection = this.findSection(position);
                    // A second walk recomputes the section's start to turn the adapter position
                    // into a content index, minus one when the section has a header; in the
                    // example above, position 2 binds content index 1 of section A.
                    int innerOffset = 0;

                    for (Map.Entry<String, SectionItem> innerEntry : this.getSections().entrySet()) {
                        SectionItem innerSection = innerEntry.getValue();
                        if (!innerSection.visible) {
                            continue;
                        }
                        int innerItemCount = innerSection.getItemCount();
                        if (position >= innerOffset && position <= innerOffset + innerItemCount - 1) {
                            int targetPosition = position - innerOffset;
                            if (innerSection.hasHeader) {
                                --targetPosition;
                            }
                            Intrinsics.checkNotNullParameter(bindableHolder, "holder");
                            // Only state 3 binds content; rows for states 1, 2, 4 and 5 are bare
                            // Views and get no binding.
                            switch (targetSection.state) {
                            case 1:
                            case 2:
                                Intrinsics.checkNotNullParameter(bindableHolder, "holder");
                                return;
                            case 3:
                                targetSection.bindContent(bindableHolder, targetPosition);
                                return;
                            case 4:
                                Intrinsics.checkNotNullParameter(bindableHolder, "holder");
                                return;
                            case 5:
                                Intrinsics.checkNotNullParameter(bindableHolder, "holder");
                                return;
                            default:
                                throw new IllegalStateException("Invalid state");
                            }
                        } else {
                            innerOffset += innerItemCount;
                        }
                    }
                    throw new IndexOutOfBoundsException("Invalid position");
                }
                return;
            } else {
                offset += sectionItemCount;
            }
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Fallback holder that wraps parent itself; it is returned without addHolder when no
        // section block contains viewType.
        BindableViewHolder vh = new SectionViewHolder(parent);
        for (Map.Entry<String, Integer> entry : this.getOffsets().entrySet()) {
            // A type belongs to the block where base <= viewType < base + 6; addSection steps
            // bases by 6, so the blocks it assigns do not overlap, and an entry whose section is
            // gone is skipped.
            if (viewType >= ((Number)entry.getValue()).intValue() && viewType < ((Number)entry.getValue()).intValue() + 6) {
                SectionItem section = this.getSections().get(entry.getKey());
                if (section == null) {
                    continue;
                }

                // The difference from the base selects the row kind, matching getItemViewType;
                // type 9 with base 6 gives 3, a bare View placeholder for states 1 and 2.
                switch (viewType - ((Number)entry.getValue()).intValue()) {
                case 0:
                    View v = LayoutInflater.from(context).inflate(section.headerLayoutRes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(v, "view");
                    vh = section.createHeaderViewHolder(v);
                    break;
                case 1:
                    View footerView = LayoutInflater.from(context).inflate(section.footerLayoutRes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(footerView, "view");
                    vh = section.createFooterViewHolder(footerView);
                    break;
                case 2:
                    View contentView = LayoutInflater.from(context).inflate(section.contentLayoutRes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(contentView, "view");
                    vh = section.createContentViewHolder(contentView);
                    break;
                case 3:
                    View v3 = new View(context);
                    Intrinsics.checkNotNullExpressionValue(v3, "view");
                    Intrinsics.checkNotNullParameter(v3, "view");
                    vh = new SectionViewHolder(v3);
                    break;
                case 4:
                    View v4 = new View(context);
                    Intrinsics.checkNotNullExpressionValue(v4, "view");
                    Intrinsics.checkNotNullParameter(v4, "view");
                    vh = new SectionViewHolder(v4);
                    break;
                case 5:
                    View v5 = new View(context);
                    Intrinsics.checkNotNullExpressionValue(v5, "view");
                    Intrinsics.checkNotNullParameter(v5, "view");
                    vh = new SectionViewHolder(v5);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid viewType");
                }

                this.addHolder(vh);
            }
        }
        return vh;
    }

    @NotNull
    public final String addSection(@NotNull SectionItem section) {
        Intrinsics.checkNotNullParameter(section, "section");
        // Each call draws a fresh random UUID as the tag, so adding the same section object twice
        // yields two separate entries, each with its own view-type block.
        String tag = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(tag, "randomUUID().toString()");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(section, "section");
        this.getSections().put(tag, section);
        // The section's base is the current nextSectionId: 0 for the first section, then 6, 12 and
        // so on; bases only grow, so they are never reused.
        this.getOffsets().put(tag, nextSectionId);
        nextSectionId += 6;
        notifyDataSetChanged();
        notifyDataSetChanged();
        return tag;
    }

    @NotNull
    public final SectionItem findSection(int position) {
        int offset = 0;
        for (Map.Entry<String, SectionItem> entry : this.getSections().entrySet()) {
            SectionItem section = entry.getValue();
            if (!section.visible) {
                continue;
            }
            int sectionItemCount = section.getItemCount();
            if (position >= offset && position <= offset + sectionItemCount - 1) {
                return section;
            }
            offset += sectionItemCount;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    public final Context context;
    public final Lazy sections;
    /**
     * Next base view type; it starts at the int default of 0 and grows by 6 with each addSection.
     */
    public int nextSectionId;
    public final Lazy offsets;

    /**
     * Default holder whose bind2 does nothing, used for placeholder rows and by SectionItem's
     * default create methods.
     */
    public static class SectionViewHolder extends BindableViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bind2(Object item) {}

    }
}
