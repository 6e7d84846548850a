package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// Stand-in: no registry here serves the Bukkit API.
public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final InventoryType.SlotType slotType;
    private final int slot;
    private final ClickType click;
    private final ItemStack cursor;
    private final ItemStack currentItem;

    /**
     * Getters return these arguments unchanged; on a server the clicked inventory, cursor and
     * current item are read from the open view's slot.
     */
    public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, InventoryType.SlotType slotType, int slot,
            ClickType click, ItemStack cursor, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slotType = slotType;
        this.slot = slot;
        this.click = click;
        this.cursor = cursor;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public int getSlot() {
        return slot;
    }

    public ClickType getClick() {
        return click;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
