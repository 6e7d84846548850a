package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

// Stand-in: no registry here serves the Bukkit API.
public class Inventory {
    private final InventoryType type;

    public Inventory(InventoryType type) {
        this.type = type;
    }

    public InventoryType getType() {
        return type;
    }
}
