package org.bukkit.event.inventory;

// Stand-in: no registry here serves the Bukkit API.
public enum ClickType {
    LEFT, SHIFT_LEFT;

    public boolean isShiftClick() {
        return this == SHIFT_LEFT;
    }
}
