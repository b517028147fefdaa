/*
 * Supplies ItemsRegistry with an item bound to AboutScreen, as a stateless singleton. Only
 * createSource is specific to this class. findSource, details and isAvailable pass this instance
 * to the shared ItemsRegistry.Item.DefaultImpls logic, so a change there alters every item alike.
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

public final class AboutItem implements ItemsRegistry.Item {
    public static final AboutItem INSTANCE = new AboutItem();

    private AboutItem() {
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
        // A new ChainSource is built on each call. drawerSettings passes through unchanged, and
        // the summary slot stays null, where BackupItem puts formatted text.
        return new ChainSource(AboutScreen.INSTANCE, drawerSettings, 2131887103, 2131165738, false, null, 32);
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
