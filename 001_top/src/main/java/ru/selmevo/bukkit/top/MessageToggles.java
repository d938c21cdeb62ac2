/*
 * Hides join, quit, death and kick broadcasts according to boolean flags in the plugin config, and
 * plays a level-up sound where a first-time player joins. Each handler reads its flag from the
 * loaded config at every event.
 */
package ru.selmevo.bukkit.top;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MessageToggles extends JavaPlugin implements Listener {

	public final static Logger _log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		// Writes the bundled config only if none exists; a missing key reads as false, which hides
		// that message.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		final Player p = event.getPlayer();
		// True only when the player has no saved data from an earlier join.
		if (!p.hasPlayedBefore()) {
			p.getWorld()
					.playSound(p.getLocation(), Sound.LEVEL_UP, 2.0F, 2.0F);
		}
		if (!getConfig().getBoolean("joinMessages")) {
			event.setJoinMessage(null);
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		if (!getConfig().getBoolean("quitMessages")) {
			event.setQuitMessage(null);
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		if (!getConfig().getBoolean("deathMessages")) {
			event.setDeathMessage(null);
		}
	}

	@EventHandler
	public void onKick(PlayerKickEvent event) {
		if (!getConfig().getBoolean("kickMessages")) {
			// Nulling the leave message hides the kick broadcast.
			event.setLeaveMessage(null);
		}
	}

}
