/*
 * Singleton ItemsRegistry.Item pointing at LogoutScreen. It differs from most siblings only in
 * createSource, which passes true as the fifth ChainSource argument and 32 as the last. The
 * remaining methods forward to ItemsRegistry.Item.DefaultImpls.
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

public final class LogoutItem implements ItemsRegistry.Item {
    public static final LogoutItem INSTANCE = new LogoutItem();

    private LogoutItem() {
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
        // Among all these items, this is the only one that passes true in the fifth position;
        // AboutItem also ends with 32.
        return new ChainSource(LogoutScreen.INSTANCE, drawerSettings, 2131887094, 2131165732, true, null, 32);
    }

    @Override
    public final ArrayList collect(Context context, Entry entry, MapBounds bounds) {
        // collect is the one delegate called without this instance.
        return ItemsRegistry.Item.DefaultImpls.collect(context, entry, bounds);
    }

    @Override
    public final boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.isAvailable(this, viewModel, list);
    }
}
