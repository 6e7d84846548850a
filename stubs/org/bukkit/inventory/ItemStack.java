package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

// Stand-in: no registry here serves the Bukkit API. Its meta is its own, not a copy.
public class ItemStack {
    private final ItemMeta meta = new ItemMeta();

    public ItemMeta getItemMeta() {
        return meta;
    }
}
