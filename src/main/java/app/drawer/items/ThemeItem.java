/*
 * Singleton ItemsRegistry.Item that binds ThemeScreen to a given entry. The class has no state.
 * findSource, details and isAvailable pass it to ItemsRegistry.Item.DefaultImpls, while collect
 * passes only context, entry and bounds.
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

public final class ThemeItem implements ItemsRegistry.Item {
    public static final ThemeItem INSTANCE = new ThemeItem();

    /**
     * Blocks construction of anything but INSTANCE.
     */
    private ThemeItem() {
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
        // Returns a new object per call; false, the null summary and 48 match most sibling items.
        return new ChainSource(ThemeScreen.INSTANCE, drawerSettings, 2131887117, 2131165750, false, null, 48);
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
