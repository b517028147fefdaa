/*
 * Supplies the ItemsRegistry item that links ExportScreen to the caller's entry, as a field-free
 * singleton. Apart from createSource, all behaviour comes from ItemsRegistry.Item.DefaultImpls,
 * and this instance is passed to findSource, details and isAvailable.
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

public final class ExportItem implements ItemsRegistry.Item {
    public static final ExportItem INSTANCE = new ExportItem();

    private ExportItem() {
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
        // Nothing is cached: each call returns a fresh ChainSource, so two calls with the same
        // entry give distinct objects.
        return new ChainSource(ExportScreen.INSTANCE, drawerSettings, 2131887123, 2131165754, false, null, 48);
    }

    @Override
    public final ArrayList collect(Context context, Entry entry, MapBounds bounds) {
        // collect never receives this item and forwards only its own arguments.
        return ItemsRegistry.Item.DefaultImpls.collect(context, entry, bounds);
    }

    @Override
    public final boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.isAvailable(this, viewModel, list);
    }
}
