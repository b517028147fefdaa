/*
 * Stateless ItemsRegistry.Item that points at TermsScreen. Its only own code is createSource.
 * Everything else delegates to ItemsRegistry.Item.DefaultImpls, so this class cannot alter lookup,
 * details, availability or collection on its own.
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

public final class TermsItem implements ItemsRegistry.Item {
    public static final TermsItem INSTANCE = new TermsItem();

    private TermsItem() {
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
        // drawerSettings is the one varying input; everything else in the ChainSource is fixed for
        // this class.
        return new ChainSource(TermsScreen.INSTANCE, drawerSettings, 2131887112, 2131165745, false, null, 48);
    }

    @Override
    public final ArrayList collect(Context context, Entry entry, MapBounds bounds) {
        // No reference to this item reaches collect.
        return ItemsRegistry.Item.DefaultImpls.collect(context, entry, bounds);
    }

    @Override
    public final boolean isAvailable(BookRideButtonViewModel viewModel, List<Entry> list) {
        return ItemsRegistry.Item.DefaultImpls.isAvailable(this, viewModel, list);
    }
}
