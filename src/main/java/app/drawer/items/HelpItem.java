/*
 * Stateless ItemsRegistry.Item for HelpScreen. Lookup, details and availability all come from
 * ItemsRegistry.Item.DefaultImpls with this instance as the item argument. Only createSource
 * decides what the item points to.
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

public final class HelpItem implements ItemsRegistry.Item {
    public static final HelpItem INSTANCE = new HelpItem();

    private HelpItem() {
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
        // Same shape as most siblings: false, a null summary and a trailing 48. Only the screen
        // and the two fixed numbers differ.
        return new ChainSource(HelpScreen.INSTANCE, drawerSettings, 2131887104, 2131165739, false, null, 48);
    }

    @Override
    public final ArrayList collect(Context context, Entry entry, MapBounds bounds) {
        // collect takes no item argument, so it matches every sibling's collect exactly.
        return ItemsRegistry.Item.DefaultImpls.collect(context, entry, bounds);
    }

    @Override
    public final boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.isAvailable(this, viewModel, list);
    }
}
