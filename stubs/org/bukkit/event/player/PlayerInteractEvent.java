package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in: no registry here serves the Bukkit API.
public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player player) {
        super(player);
    }
}
