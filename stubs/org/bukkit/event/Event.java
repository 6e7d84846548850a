package org.bukkit.event;

// Stand-in: no registry here serves the Bukkit API. Every event here can be cancelled.
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
