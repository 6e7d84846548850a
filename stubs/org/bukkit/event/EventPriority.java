package org.bukkit.event;

// Stand-in: no registry here serves the Bukkit API.
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
