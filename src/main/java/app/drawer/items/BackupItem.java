/*
 * Registry item that targets ItemAction.INSTANCE instead of a screen and carries a formatted
 * summary. Every method but createSource forwards to ItemsRegistry.Item.DefaultImpls. The class
 * holds no state, so INSTANCE can be shared.
 */
package app.drawer.items;

import config.Entry;
import details.Detail;
import menu.BookRideButtonViewModel;
import menu.Context;
import menu.ItemsRegistry;
import model.ChainSource;
import model.MapBounds;
import res.Strings;

import java.util.ArrayList;
import java.util.List;

public final class BackupItem implements ItemsRegistry.Item {
    public static final BackupItem INSTANCE = new BackupItem();

    private BackupItem() {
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
        ItemAction itemAction = ItemAction.INSTANCE;
        // The text is formatted with an empty argument array on each createSource call, so it
        // reflects whatever Strings.format resolves at that moment rather than a cached value.
        String summary = Strings.format(2131886946, new Object[0]);
        // The summary fills the slot that the sibling items leave null.
        return new ChainSource(itemAction, drawerSettings, 2131887089, 2131165726, false, summary, 16);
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
