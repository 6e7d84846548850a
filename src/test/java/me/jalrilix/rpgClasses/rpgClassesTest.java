/*
 * Loads the plug-in into a new server before each test, gives two players the same mage-class
 * staff, and fires events through the plug-in manager to see which ones end cancelled. Most guard
 * tests expect the player without the rpgClasses.mage permission to be stopped and the one with it
 * to pass. The last group calls failsRequirements directly to pin down how class, item-bind and
 * level lore lines are read.
 */
package me.jalrilix.rpgClasses;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Function;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class rpgClassesTest {
    /**
     * JUnit gives each test a new empty directory, so a config file written by one test is absent
     * in the others.
     */
    @TempDir
    File plugins;
    /**
     * Under JUnit's default of one test instance per method, the server, the staff and both
     * players are rebuilt for every test.
     */
    Server server = new Server();
    rpgClasses plugin;
    ItemStack staff = item("Class: Mage");
    /**
     * Both players are level 12 and differ only by the rpgClasses.mage permission, so a different
     * outcome can come only from the class line.
     */
    Player mage = new Player("Alice", 12, "rpgClasses.mage");
    Player novice = new Player("Bob", 12);

    @BeforeEach
    void load() throws Exception {
        // loadPlugin creates and enables the class that plugin.yml names as main; the cast fails
        // if that class is not rpgClasses.
        plugin = (rpgClasses) server.loadPlugin(plugins);
        // Both players hold the staff in the main hand because the use, hit and consume events
        // carry only the player and no item.
        mage.getEquipment().setItemInMainHand(staff);
        novice.getEquipment().setItemInMainHand(staff);
    }

    static ItemStack item(String... lore) {
        ItemStack item = new ItemStack();
        // With no arguments the lore stays null rather than becoming an empty list, which
        // itemWithoutLoreIsAllowed relies on.
        if (lore.length > 0) {
            item.getItemMeta().setLore(List.of(lore));
        }
        return item;
    }

    /**
     * Handlers run synchronously inside callEvent, so the cancelled flag is final by the time it
     * is read.
     */
    boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    // The player without the class is stopped, the one with it is not.
    void guarded(Function<Player, Event> attempt) {
        // Each call builds a new event, so the novice's cancellation cannot carry over into the
        // mage's result.
        assertTrue(cancelled(attempt.apply(novice)));
        assertFalse(cancelled(attempt.apply(mage)));
    }

    InventoryClickEvent place(Player player, Inventory inventory, SlotType type, int slot) {
        // Left-clicks with the staff on the cursor into an empty slot, for example armor slot 39
        // of the player's own inventory.
        return new InventoryClickEvent(player, inventory, type, slot, ClickType.LEFT, staff, null);
    }

    InventoryClickEvent clickOn(Player player, Inventory inventory, ClickType click) {
        // Uses slot 0 with the staff as the clicked item and an empty cursor, as a shift-click
        // that moves the staff would.
        return new InventoryClickEvent(player, inventory, SlotType.QUICKBAR, 0, click, null, staff);
    }

    @Test
    void enableRegistersTheHandlers() {
        // Fires one guarded event with no other setup, so this fails if enabling did not register
        // the handlers.
        assertTrue(cancelled(new PlayerInteractEvent(novice)));
    }

    @Test
    void equipGuard() {
        guarded(player -> place(player, player.getInventory(), SlotType.ARMOR, 39));
        guarded(player -> place(player, player.getInventory(), SlotType.QUICKBAR, 40));
    }

    @Test
    void otherSlotsAndInventoriesAreAllowed() {
        assertFalse(cancelled(place(novice, novice.getInventory(), SlotType.QUICKBAR, 0)));
        // The same slot numbers in a chest-type inventory are expected to pass, so these guards
        // depend on the inventory type.
        Inventory chest = new Inventory(InventoryType.CHEST);
        assertFalse(cancelled(place(novice, chest, SlotType.ARMOR, 39)));
        assertFalse(cancelled(clickOn(novice, chest, ClickType.SHIFT_LEFT)));
    }

    @Test
    void shiftClickGuard() {
        guarded(player -> clickOn(player, player.getInventory(), ClickType.SHIFT_LEFT));
        // A plain left click on the same slot passes, so only the shift form of the click is
        // guarded.
        assertFalse(cancelled(clickOn(novice, novice.getInventory(), ClickType.LEFT)));
    }

    @Test
    void swapHandsGuard() {
        guarded(player -> new PlayerSwapHandItemsEvent(player, staff));
    }

    @Test
    void dispenserGuard() {
        // With no player involved, the staff is expected to be blocked, while an item with only a
        // level line passes.
        assertTrue(cancelled(new BlockDispenseEvent(staff)));
        assertFalse(cancelled(new BlockDispenseEvent(item("Level: 5"))));
    }

    @Test
    void useGuard() {
        guarded(PlayerInteractEvent::new);
    }

    @Test
    void dragGuard() {
        guarded(player -> new InventoryDragEvent(player, player.getInventory(), staff));
    }

    @Test
    void attackGuard() {
        guarded(EntityDamageByEntityEvent::new);
        // A damager that is not a player is expected to pass.
        assertFalse(cancelled(new EntityDamageByEntityEvent(new Entity())));
    }

    @Test
    void consumeGuard() {
        guarded(PlayerItemConsumeEvent::new);
    }

    @Test
    void classLineIgnoresColourCaseAndSpaces() {
        ItemStack item = item("\u00A7a  CLASS: MaGe ");
        assertTrue(plugin.failsRequirements(novice, item));
        assertFalse(plugin.failsRequirements(mage, item));
    }

    @Test
    void itemBindIgnoresCase() {
        // The mage player is named Alice, so only Bob fails this bind despite the mixed case.
        ItemStack item = item("Item-bind: aLICE");
        assertTrue(plugin.failsRequirements(novice, item));
        assertFalse(plugin.failsRequirements(mage, item));
    }

    @Test
    void levelLines() {
        // A single number acts as a minimum: for Level: 15, level 14 fails and level 15 passes.
        assertTrue(plugin.failsRequirements(new Player("Carol", 14), item("Level: 15")));
        assertFalse(plugin.failsRequirements(new Player("Carol", 15), item("Level: 15")));
        // A range includes both ends: levels 9 and 21 fail and 20 passes; level 10 is not tested.
        ItemStack range = item("Level: 10-20");
        assertTrue(plugin.failsRequirements(new Player("Carol", 9), range));
        assertFalse(plugin.failsRequirements(new Player("Carol", 20), range));
        assertTrue(plugin.failsRequirements(new Player("Carol", 21), range));
    }

    @Test
    void otherLevelTypeSkipsLevelLines() throws Exception {
        // Writing config.yml after loading still counts only if nothing has read the configuration
        // yet, since getConfig caches its first read; the folder name must match the data folder
        // that loadPlugin builds from plugin.yml.
        new File(plugins, "rpgClasses").mkdir();
        Files.writeString(new File(plugins, "rpgClasses/config.yml").toPath(), "levelType: skills");
        // With levelType set to skills, level lines are expected to be skipped, so a level-1
        // player passes the 10-20 range.
        assertFalse(plugin.failsRequirements(new Player("Carol", 1), item("Level: 10-20")));
    }

    @Test
    void itemWithoutLoreIsAllowed() {
        assertFalse(plugin.failsRequirements(novice, item()));
    }
}
