/*
 * Enforces restrictions written into item lore on a Bukkit server: lore lines starting with
 * "class:", "item-bind:" or "level:" decide whether a player may equip, swap, drag, use, attack
 * with or eat an item. Each player event handler first skips items without meta, then passes the
 * player and item to failsRequirements and cancels the event when it returns true. Dispensers get
 * a separate check that refuses any item carrying a class line. The only outside state read is the
 * plugin configuration, consulted for "levelType" on every level check.
 */
package me.jalrilix.rpgClasses;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class rpgClasses extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Without this registration none of the handlers below are ever called.
        getServer().getPluginManager().registerEvents(this, this);
    }
    @Override
    public void onDisable() {

    }

    /**
     * Runs after lower-priority handlers and only for clicks that are still uncancelled;
     * cancelling here still stops the item from moving.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEvent(InventoryClickEvent event) {
        // A click outside any inventory window has no clicked inventory, so there is nothing to
        // check.
        if (event.getClickedInventory() == null) {
            return;
        }
        Player player = ((Player) event.getWhoClicked());
        // First case: the item held on the cursor is being placed into the player's own armor
        // slots or off-hand slot.
        if ((event.getCursor() != null) && (event.getCursor().getItemMeta() != null)) {
            if (event.getCursor().getItemMeta().getLore() != null) {
                if (event.getClickedInventory().getType() == InventoryType.PLAYER) {
                    ItemStack cursorItem = event.getCursor();
                    if (event.getSlotType() == InventoryType.SlotType.ARMOR) {
                        boolean cancel = failsRequirements(player, cursorItem);
                        if (cancel) {
                            event.setCancelled(true);
                        }
                    } else if (event.getSlotType() == InventoryType.SlotType.QUICKBAR) {
                        // slot 40 is the off-hand slot
                        if (event.getSlot() == 40) {
                            boolean cancel = failsRequirements(player, cursorItem);
                            if (cancel) {
                                event.setCancelled(true);
                            }
                        }
                    }
                }
            }
        }
        // Second case: a shift-click on an item in the player's own inventory, which can move
        // armor straight into an armor slot; every shift-click of a restricted item there is
        // blocked, not only the ones that would equip it.
        if (event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null) {
            if (event.getCurrentItem().getItemMeta().getLore() != null) {
                if (event.getClick().isShiftClick()) {
                    Inventory clicked = event.getClickedInventory();
                    // Reference comparison, so shift-clicks inside another inventory shown above
                    // the player's, such as a chest, are not checked here.
                    if (clicked == event.getWhoClicked().getInventory()) {
                        ItemStack clickedOn = event.getCurrentItem();
                        boolean cancel = failsRequirements(player, clickedOn);
                        if (cancel) {
                            event.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
    /**
     * getOffHandItem is the item that will end up in the off hand after the swap, so only the item
     * moving into the off hand is checked.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEvent(PlayerSwapHandItemsEvent event) {
        if (event.getOffHandItem().getItemMeta() != null) {
            if (event.getOffHandItem().getItemMeta().getLore() != null) {
                Player player = event.getPlayer();
                ItemStack currentItem = event.getOffHandItem();
                boolean cancel = failsRequirements(player, currentItem);
                if (cancel) {
                    event.setCancelled(true);
                    return;
                }
            }
        }
    }

    /**
     * No player is involved when a dispenser fires, so any class-tagged item is refused outright;
     * item-bind and level lines alone do not stop dispensing.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void dispenserEvent(BlockDispenseEvent event) {
        if (event.getItem() != null) {
            if (event.getItem().getItemMeta() != null) {
                if (event.getItem().getItemMeta().getLore() == null) {
                    return;
                }
                ItemStack itemStack = event.getItem();
                ItemMeta itemOnHandMeta = itemStack.getItemMeta();
                List<String> itemOnHandLore = itemOnHandMeta.getLore();
                // class-restricted items may not be dispensed
                for (String loreBuffer : itemOnHandLore) {
                    // Colour codes are stripped and case and surrounding spaces removed, so a
                    // coloured "Class: Mage" line still matches "class:".
                    loreBuffer = ChatColor.stripColor(loreBuffer).toLowerCase().trim();
                    if (loreBuffer.startsWith("class:")) {
                        event.setCancelled(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Checks the main-hand item on every interaction, including clicks on air or blocks; there is
     * no lore test here because failsRequirements returns false when the lore is null.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEvent(PlayerInteractEvent event) {
        if (event.getPlayer().getEquipment() != null) {
            if (event.getPlayer().getEquipment().getItemInMainHand() != null) {
                if (event.getPlayer().getEquipment().getItemInMainHand().getItemMeta() != null) {
                    Player player = event.getPlayer();
                    ItemStack currentItem = player.getEquipment().getItemInMainHand();
                    boolean cancel = failsRequirements(player, currentItem);
                    if (cancel) {
                        event.setCancelled(true);
                    }
                }
            }
        }
    }
    /**
     * The old cursor is the item being spread across slots; a drag of a restricted item is
     * cancelled whatever slots it covers.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEvent(InventoryDragEvent event) {
        if (event.getInventory() != null) {
            if (event.getOldCursor().getItemMeta() != null) {
                Player player = ((Player) event.getWhoClicked());
                ItemStack currentItem = event.getOldCursor();
                boolean cancel = failsRequirements(player, currentItem);
                if (cancel) {
                    event.setCancelled(true);
                    return;
                }
            }
        }
    }

    /**
     * Only hits where the damager entity is the player itself are covered; the main-hand item at
     * the moment of the hit decides.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEvent(EntityDamageByEntityEvent event) {
        if ((event.getDamager() instanceof Player)) {
            Player player = (Player)event.getDamager();
            if (player.getEquipment().getItemInMainHand() != null) {
                if (player.getEquipment().getItemInMainHand().getItemMeta() != null) {
                    if (player.getEquipment().getItemInMainHand().getItemMeta().getLore() != null) {
                        ItemStack itemOnHand = player.getEquipment().getItemInMainHand();
                        boolean cancel = failsRequirements(player, itemOnHand);
                        if (cancel) {
                            event.setCancelled(true);
                            return;
                        }
                    }
                }
            }
        }
    }
    /**
     * The requirement check uses the item in the main hand rather than the stack carried by the
     * event.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEvent(PlayerItemConsumeEvent event) {
        if ((event.getPlayer() instanceof Player)) {
            Player player = event.getPlayer();
            if (player.getEquipment().getItemInMainHand() != null) {
                if (player.getEquipment().getItemInMainHand().getItemMeta() != null) {
                    if (player.getEquipment().getItemInMainHand().getItemMeta().getLore() != null) {
                        ItemStack itemOnHand = player.getEquipment().getItemInMainHand();
                        boolean cancel = failsRequirements(player, itemOnHand);
                        if (cancel) {
                            event.setCancelled(true);
                            return;
                        }
                    }
                }
            }
        }
    }


    // Returns true when the player fails a class, item-bind or level requirement in the item's lore.
    public boolean failsRequirements(Player player, ItemStack itemStack) {
        // Lore lines are checked in order and the first failing line returns true, so an item with
        // two class lines needs both permissions. Lines matching no prefix are ignored.
        ItemMeta itemOnHandMeta = itemStack.getItemMeta();
        if (itemOnHandMeta.getLore() != null) {
            List<String> itemOnHandLore = itemOnHandMeta.getLore();
            for (String loreBuffer : itemOnHandLore) {
                loreBuffer = ChatColor.stripColor(loreBuffer).toLowerCase().trim();
                if (loreBuffer.startsWith("class:")) {
                    // The replacement turns both "class:mage" and "class: mage" into "class:
                    // mage"; splitting gives ["class:", "mage"] and the permission checked is
                    // "rpgClasses.mage". Only the first word after the colon counts, so "class:
                    // dark mage" checks "rpgClasses.dark". An empty "class:" checks "rpgClasses."
                    // because the split keeps a trailing empty string.
                    String[] splitLore = loreBuffer.replaceFirst(": ?", ": ").split(" ", -1);
                    if (!player.hasPermission("rpgClasses." + splitLore[1].toLowerCase())) {
                        return true;
                    }
                }
                if (loreBuffer.startsWith("item-bind:")) {
                    String[] splitLore = loreBuffer.replaceFirst(": ?", ": ").split(" ", -1);
                    // The bound name is compared with the player's name ignoring case, so only the
                    // player with that name passes.
                    if (!player.getName().equalsIgnoreCase(splitLore[1].toLowerCase())) {
                        return true;
                    }
                }
                if (loreBuffer.startsWith("level:")) {
                    // Read from the configuration on every check; a missing value means "vanilla",
                    // and any other value skips level checks entirely.
                    String levelType = this.getConfig().getString("levelType");
                    if (levelType == null) {
                        levelType = "vanilla";
                    }
                    if (levelType.equalsIgnoreCase("vanilla")) {
                        String[] splitLore = loreBuffer.replaceFirst(": ?", ": ").split(" ", -1);
                        // For "level: 10-20" this gives ["10", "20"]: a player at level 15 passes
                        // while one at 5 or 25 fails. For "level: 10" only the minimum applies. An
                        // empty or non-numeric part makes parseInt throw, and the item is treated
                        // as failing.
                        String[] itemLevel = splitLore[1].split("-");
                        int minLevel = 0;
                        if (itemLevel.length >= 1) {
                            try {
                                minLevel = Integer.parseInt(itemLevel[0]);
                            } catch (NumberFormatException e) {
                                return true;
                            }
                        }
                        // The maximum equals the minimum until a second number is found; it is
                        // only compared when the lore gives a range.
                        int maxLevel = minLevel;
                        // Compared against the player's experience level.
                        int playerLevel = player.getLevel();
                        if (playerLevel < minLevel) {
                            return true;
                        }
                        if (itemLevel.length >= 2) {
                            try {
                                maxLevel = Integer.parseInt(itemLevel[1]);
                            } catch (NumberFormatException e) {
                                return true;
                            }
                            if (playerLevel > maxLevel) {
                                return true;
                            }
                        }
                    }
                }
            }
            // Every lore line passed or was not a requirement line.
            return false;
        }
        // Items with no lore carry no requirements.
        return false;
    }

}
