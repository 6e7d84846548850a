package org.bukkit.event;

// Stand-in: no registry here serves the Bukkit API.
public interface Listener {
}
