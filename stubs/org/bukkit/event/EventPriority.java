package org.bukkit.event;

// Stand-in: no registry here serves the Bukkit API. Handlers run in this order.
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
