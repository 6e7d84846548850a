package org.bukkit.event.block;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

// Stand-in: no registry here serves the Bukkit API.
public class BlockDispenseEvent extends Event {
    private final ItemStack item;

    public BlockDispenseEvent(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
