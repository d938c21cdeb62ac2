// Stands in for the Minecraft server: runs plugin jars and fires player actions typed as NAME ACTION lines.
// Bukkit takes one server per JVM, so one console session per JVM.
package stubs;

import static org.mockito.Mockito.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = mock(Server.class, RETURNS_MOCKS);
		SimplePluginManager manager = new SimplePluginManager(server, new SimpleCommandMap(server));
		when(server.getLogger()).thenReturn(Logger.getLogger("Minecraft"));
		when(server.getPluginManager()).thenReturn(manager);
		Bukkit.setServer(server);
		manager.registerInterface(JavaPluginLoader.class);
		for (String folder : args) {
			for (Plugin plugin : manager.loadPlugins(new File(folder))) {
				manager.enablePlugin(plugin);
			}
		}
		// The world mock prints only playSound calls that take a Sound; its other methods return
		// Mockito defaults.
		World world = mock(World.class);
		doAnswer(a -> {
			System.out.println("sound " + a.getArgument(1));
			return null;
		}).when(world).playSound(any(), any(Sound.class), anyFloat(), anyFloat());
		Set<String> seen = new HashSet<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			if (words.length < 2) {
				continue;
			}
			String name = words[0], action = words[1];
			// Each line gets a new Player mock, unlike a live server that keeps one object per
			// online player; only hasPlayedBefore, getWorld and sendMessage are stubbed.
			Player player = mock(Player.class);
			when(player.hasPlayedBefore()).thenReturn(!seen.add(name));
			when(player.getWorld()).thenReturn(world);
			doAnswer(a -> {
				System.out.println(name + " < " + a.getArgument(0));
				return null;
			}).when(player).sendMessage(anyString());
			String message;
			switch (action) {
			case "join":
				message = fire(new PlayerJoinEvent(player, name + " joined")).getJoinMessage();
				break;
			case "quit":
				message = fire(new PlayerQuitEvent(player, name + " left")).getQuitMessage();
				break;
			case "kick":
				message = fire(new PlayerKickEvent(player, "Kicked", name + " left")).getLeaveMessage();
				break;
			case "death":
				message = fire(new PlayerDeathEvent(player, new ArrayList<>(), 0, name + " died")).getDeathMessage();
				break;
			default:
				message = fire(new PlayerCommandPreprocessEvent(player, action, new HashSet<>())).isCancelled() ? null : name + " ran " + action;
			}
			if (message != null) {
				System.out.println(message);
			}
		}
	}

	static <E extends Event> E fire(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

}
