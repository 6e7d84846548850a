package org.bukkit.entity;

// Stand-in: no registry here serves the Bukkit API.
public class Entity {
}
