package org.bukkit;

// Stand-in: no registry here serves the Bukkit API.
public class ChatColor {
    // Removes each colour or format code: the section sign and the character after it.
    public static String stripColor(String input) {
        return input.replaceAll("(?i)\u00A7[0-9A-FK-ORX]", "");
    }
}
