/*
 * Singleton ItemsRegistry.Item for SyncScreen, with no fields. createSource supplies the item's
 * own ChainSource. findSource, details and isAvailable forward with this instance, and collect
 * forwards without it.
 */
package app.drawer.items;

import config.Entry;
import details.Detail;
import menu.BookRideButtonViewModel;
import menu.Context;
import menu.ItemsRegistry;
import model.ChainSource;
import model.MapBounds;

import java.util.ArrayList;
import java.util.List;

public final class SyncItem implements ItemsRegistry.Item {
    public static final SyncItem INSTANCE = new SyncItem();

    /**
     * Private, so INSTANCE is the sole, shareable instance.
     */
    private SyncItem() {
    }

    @Override
    public final ChainSource findSource(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.findSource(this, viewModel, list);
    }

    @Override
    public final List<Detail> details(BookRideButtonViewModel viewModel, Context context, List<Entry> list, ItemsRegistry.Options options) {
        return ItemsRegistry.Item.DefaultImpls.details(this, viewModel, context, list, options);
    }

    @Override
    public final ChainSource createSource(Entry drawerSettings) {
        // Each call creates a new ChainSource from SyncScreen, the given entry, two fixed numbers,
        // false, no summary and 48.
        return new ChainSource(SyncScreen.INSTANCE, drawerSettings, 2131887102, 2131165737, false, null, 48);
    }

    @Override
    public final ArrayList collect(Context context, Entry entry, MapBounds bounds) {
        return ItemsRegistry.Item.DefaultImpls.collect(context, entry, bounds);
    }

    @Override
    public final boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.isAvailable(this, viewModel, list);
    }
}
