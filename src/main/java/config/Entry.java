package config;

import details.Detail;
import menu.ItemsRegistry;

import java.util.List;

/**
 * The drawer settings of one entry: the item it shows and the detail lines listed under it.
 */
public final class Entry {
    public final ItemsRegistry.Item item;

    public final List<Detail> details;

    public Entry(ItemsRegistry.Item item, List<Detail> details) {
        this.item = item;
        this.details = details;
    }
}
