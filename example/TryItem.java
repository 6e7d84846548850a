/*
 * Builds a player and an item from the arguments, loads the plug-in, fires nine events at its
 * handlers and prints which of them ended cancelled. The arguments are a name, an integer level,
 * comma-separated permissions or '-' for none, then optional lore lines; fewer than three
 * arguments throw before any event fires. The names and tries arrays are paired by index, so both
 * must keep the same order and length.
 */
import java.io.File;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// Loads the plug-in, then a player tries the item every guarded way.
public class TryItem {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File("plugins"));
        // '-' gives an empty permission list; any other third argument is split on commas, so a,b
        // gives two permission names.
        Player player = new Player(args[0], Integer.parseInt(args[1]), args[2].equals("-") ? new String[0] : args[2].split(","));
        ItemStack item = new ItemStack();
        if (args.length > 3) {
            // Each argument from the fourth on becomes one lore line; with exactly three arguments
            // the lore stays unset.
            item.getItemMeta().setLore(Arrays.asList(args).subList(3, args.length));
        }
        player.getEquipment().setItemInMainHand(item);
        Inventory own = player.getInventory();
        String[] names = {"armor slot", "off-hand slot 40", "shift-click", "drag", "swap hands", "use", "hit", "consume", "dispense"};
        // Click arguments run player, inventory, slot type, slot, click, cursor, current item: the
        // first two clicks carry the item on the cursor, while the shift-click has it as the
        // clicked item and an empty cursor.
        Event[] tries = {
            new InventoryClickEvent(player, own, SlotType.ARMOR, 39, ClickType.LEFT, item, null),
            new InventoryClickEvent(player, own, SlotType.QUICKBAR, 40, ClickType.LEFT, item, null),
            new InventoryClickEvent(player, own, SlotType.QUICKBAR, 0, ClickType.SHIFT_LEFT, null, item),
            new InventoryDragEvent(player, own, item),
            new PlayerSwapHandItemsEvent(player, item),
            new PlayerInteractEvent(player),
            new EntityDamageByEntityEvent(player),
            new PlayerItemConsumeEvent(player),
            new BlockDispenseEvent(item)};
        for (int i = 0; i < tries.length; i++) {
            server.getPluginManager().callEvent(tries[i]);
            System.out.println(names[i] + ": " + (tries[i].isCancelled() ? "cancelled" : "allowed"));
        }
    }
}
