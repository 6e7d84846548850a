package org.bukkit.inventory;

// Stand-in: no registry here serves the Bukkit API.
public class EntityEquipment {
    private ItemStack itemInMainHand;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
