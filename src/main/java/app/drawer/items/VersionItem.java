/*
 * ItemsRegistry item whose createSource differs from every sibling. It uses a four-argument
 * ChainSource constructor, passes no screen and ignores drawerSettings, taking a label from
 * SettingsStrings instead. The other methods forward to ItemsRegistry.Item.DefaultImpls as
 * elsewhere.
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

public final class VersionItem implements ItemsRegistry.Item {
    public static final VersionItem INSTANCE = new VersionItem();

    private VersionItem() {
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
        SettingsStrings.INSTANCE.getClass();
        // Read on each call, so the ChainSource reflects SettingsStrings.current at that moment,
        // and a later change to current is picked up by the next call.
        String label = SettingsStrings.current.label;
        return new ChainSource(false, label, 2131887113, 2131165746);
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
