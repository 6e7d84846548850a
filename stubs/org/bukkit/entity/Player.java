/*
 * Only permissions listed at construction count here; a server also grants a permission whose
 * default allows it.
 */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;

// Stand-in: no registry here serves the Bukkit API.
public class Player extends Entity {
    private final String name;
    private final int level;
    private final List<String> permissions;
    private final Inventory inventory = new Inventory(InventoryType.PLAYER);
    private final EntityEquipment equipment = new EntityEquipment();

    public Player(String name, int level, String... permissions) {
        this.name = name;
        this.level = level;
        this.permissions = List.of(permissions);
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    // Permission names ignore case, as on a server.
    public boolean hasPermission(String permission) {
        return permissions.stream().anyMatch(permission::equalsIgnoreCase);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }
}
