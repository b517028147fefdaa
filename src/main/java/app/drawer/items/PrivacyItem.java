/*
 * Field-free singleton that registers PrivacyScreen with ItemsRegistry. createSource is its only
 * own logic. The other methods are one-line forwards to ItemsRegistry.Item.DefaultImpls, with this
 * instance passed in all but collect.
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

public final class PrivacyItem implements ItemsRegistry.Item {
    public static final PrivacyItem INSTANCE = new PrivacyItem();

    private PrivacyItem() {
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
        // Changing the screen or the numbers here affects only this item, since nothing else in
        // the class refers to them.
        return new ChainSource(PrivacyScreen.INSTANCE, drawerSettings, 2131887111, 2131165744, false, null, 48);
    }

    @Override
    public final ArrayList collect(Context context, Entry entry, MapBounds bounds) {
        // The result of collect depends only on its three arguments, never on which item calls it.
        return ItemsRegistry.Item.DefaultImpls.collect(context, entry, bounds);
    }

    @Override
    public final boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.isAvailable(this, viewModel, list);
    }
}
