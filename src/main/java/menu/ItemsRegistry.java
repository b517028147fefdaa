/*
 * Gathers the drawer item contract and the shared helpers that items delegate to. Every helper
 * first finds the item's Entry in the drawer settings list by reference. It then reports that none
 * exists or derives the answer from that entry: a source through createSource, detail lines
 * through collect with the layout bounds, or availability as simply whether an entry was found.
 * Options carries the bounds from the caller through to collect.
 */
package menu;

import config.Entry;
import details.Detail;
import model.ChainSource;
import model.MapBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drawer items and what they share.
 */
public final class ItemsRegistry {

    private ItemsRegistry() {
    }

    /**
     * One drawer item. It finds its own entry among the drawer settings and builds its source from
     * that entry.
     */
    public interface Item {
        ChainSource findSource(BookRideButtonViewModel viewModel, List<Entry> list);

        List<Detail> details(BookRideButtonViewModel viewModel, Context context, List<Entry> list, Options options);

        ChainSource createSource(Entry drawerSettings);

        ArrayList collect(Context context, Entry entry, MapBounds bounds);

        boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list);

        /**
         * The behaviour every item shares; items hand off to it.
         */
        final class DefaultImpls {

            private DefaultImpls() {
            }

            /**
             * The item's source built from its entry, or null when the list has no entry for it.
             */
            public static ChainSource findSource(Item item, BookRideButtonViewModel viewModel, List<Entry> list) {
                Entry entry = entryFor(item, list);
                return entry == null ? null : item.createSource(entry);
            }

            /**
             * The detail lines of the item's entry, or none when the list has no entry for it.
             */
            public static List<Detail> details(Item item, BookRideButtonViewModel viewModel, Context context, List<Entry> list, Options options) {
                Entry entry = entryFor(item, list);
                if (entry == null) {
                    // This empty list is immutable while collect's result is not, so callers must
                    // not add to the returned list.
                    return Collections.emptyList();
                }
                // options is read only once an entry has been found.
                return item.collect(context, entry, options.bounds);
            }

            /**
             * A new list of the entry's detail lines.
             */
            public static ArrayList<Detail> collect(Context context, Entry entry, MapBounds bounds) {
                // Copies entry.details, so callers may change the list without touching the entry;
                // context and bounds do not affect the result.
                return new ArrayList<>(entry.details);
            }

            public static boolean isAvailable(Item item, BookRideButtonViewModel viewModel, List<Entry> list) {
                return entryFor(item, list) != null;
            }

            private static Entry entryFor(Item item, List<Entry> list) {
                for (Entry entry : list) {
                    // Matches by reference and the first hit wins; an empty list or no match gives
                    // null.
                    if (entry.item == item) {
                        return entry;
                    }
                }
                return null;
            }
        }
    }

    /**
     * How the details of an item are laid out.
     */
    public static final class Options {
        public final MapBounds bounds;

        public Options(MapBounds bounds) {
            this.bounds = bounds;
        }
    }
}
