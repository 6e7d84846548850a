/*
 * Holds no main-hand item, unlike Bukkit's event.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Stand-in: no registry here serves the Bukkit API.
public class PlayerSwapHandItemsEvent extends PlayerEvent {
    private final ItemStack offHandItem;

    public PlayerSwapHandItemsEvent(Player player, ItemStack offHandItem) {
        super(player);
        this.offHandItem = offHandItem;
    }

    public ItemStack getOffHandItem() {
        return offHandItem;
    }
}
