package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in: no registry here serves the Bukkit API.
public class PlayerItemConsumeEvent extends PlayerEvent {
    public PlayerItemConsumeEvent(Player player) {
        super(player);
    }
}
