/*
 * Answers "/donate", in any letter case, by sending the player each line of the config's "Donate"
 * list with '&' colour codes applied.
 */
package ru.selmevo.bukkit.top;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Rules extends JavaPlugin implements Listener {

    public final static Logger _log = Logger.getLogger("Minecraft");

    public void onEnable() {
        saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onCmd(PlayerCommandPreprocessEvent e){

        // The whole message must match, so "/donate 5" passes through untouched.
        if (!e.getMessage().equalsIgnoreCase("/donate")) return;
        Player p = e.getPlayer();
        for (String line : getConfig().getStringList("Donate")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
        }

        // Cancelling keeps the server from handling the command itself.
        e.setCancelled(true);

    }

}
