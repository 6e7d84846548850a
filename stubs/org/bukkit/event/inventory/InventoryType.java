package org.bukkit.event.inventory;

// Stand-in: no registry here serves the Bukkit API.
public enum InventoryType {
    PLAYER, CHEST;

    public enum SlotType {
        ARMOR, QUICKBAR
    }
}
