package org.bukkit.entity;

// Stand-in: no registry here serves the Bukkit API. Any entity, such as a mob.
public class Entity {
}
