/*
 * getInventory returns the given inventory; a server returns the open view's top inventory
 * instead.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// Stand-in: no registry here serves the Bukkit API.
public class InventoryDragEvent extends Event {
    private final Player whoClicked;
    private final Inventory inventory;
    private final ItemStack oldCursor;

    public InventoryDragEvent(Player whoClicked, Inventory inventory, ItemStack oldCursor) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.oldCursor = oldCursor;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOldCursor() {
        return oldCursor;
    }
}
