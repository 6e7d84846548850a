package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

// Stand-in: no registry here serves the Bukkit API.
public class ItemMeta {
    private ArrayList<String> lore;

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = new ArrayList<>(lore);
    }
}
