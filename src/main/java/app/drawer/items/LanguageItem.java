/*
 * ItemsRegistry item that targets ItemCategory.INSTANCE rather than a screen. Its first numeric
 * argument is picked from AppFlags at call time. All other methods forward to
 * ItemsRegistry.Item.DefaultImpls, as in the sibling items.
 */
package app.drawer.items;

import config.AppFlags;
import config.Entry;
import details.Detail;
import menu.BookRideButtonViewModel;
import menu.Context;
import menu.ItemsRegistry;
import model.ChainSource;
import model.MapBounds;

import java.util.ArrayList;
import java.util.List;

public final class LanguageItem implements ItemsRegistry.Item {
    /**
     * A single shared instance; the class has no fields.
     */
    public static final LanguageItem INSTANCE = new LanguageItem();

    private LanguageItem() {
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
        ItemCategory itemCategory = ItemCategory.INSTANCE;
        AppFlags.companion.getClass();
        // the title depends on the flag
        return new ChainSource(itemCategory, drawerSettings, AppFlags.Companion.isActive() ? 2131887101 : 2131887090, 2131165727, false, null, 48);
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
