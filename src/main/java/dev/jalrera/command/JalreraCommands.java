/*
 * Registers the /jalrera command tree. reload asks JalreraMod to reload the config. toggle flips
 * the shared config's enabled flag and saves it. toggleplayer flips one player's entry in
 * PlayerMagnetToggle, keyed by UUID. Handlers return 1 on success, while toggle returns 0 after an
 * error message when no config is loaded.
 */
package dev.jalrera.command;

import com.mojang.brigadier.CommandDispatcher;

import dev.jalrera.JalreraMod;
import dev.jalrera.config.JalreraConfig;
import dev.jalrera.util.PlayerMagnetToggle;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Brigadier tree for /jalrera; every subcommand needs permission level 2 via the requires
 * check on the root literal.
 */
public final class JalreraCommands {
	private JalreraCommands() {}

	/**
	 * The toggleplayer literal has no executes of its own, so only the form with a player argument
	 * runs; the bare literal has no handler in the dispatcher.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(
			class_2170.method_9247("jalrera")
				.requires(src -> src.method_9259(2))
				.then(class_2170.method_9247("reload")
					.executes(ctx -> {
						JalreraMod.reloadConfig();
						ctx.getSource().method_9226(
							() -> class_2561.method_43470("[Jalrera] Config reloaded."),
							true
						);
						return 1;
					})
				)
				.then(class_2170.method_9247("toggle")
					.executes(ctx -> toggleGlobalMagnet(ctx.getSource()))
				)
				.then(class_2170.method_9247("toggleplayer")
					.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(ctx -> togglePlayerMagnet(ctx.getSource(), class_2186.method_9315(ctx, "player")))
					)
				)
		);
	}

	private static int toggleGlobalMagnet(class_2168 source) {
		JalreraConfig config = JalreraMod.getConfig();
		if (config == null) {
			source.method_9213(class_2561.method_43470("[Jalrera] Config not loaded!"));
			return 0;
		}

		// MagnetLogic.tickWorld returns early while this flag is false, so turning it off stops
		// all pulling.
		config.enabled = !config.enabled;
		JalreraMod.saveConfig();

		// §a or §c colours the status word, and the §r after it resets formatting so the closing
		// period is plain.
		String status = config.enabled ? "§aenabled" : "§cdisabled";
		source.method_9226(
			() -> class_2561.method_43470("[Jalrera] Global magnet is now " + status + "§r."),
			true
		);
		return 1;
	}

	/**
	 * Inverts the stored state. A player never toggled reads as true, so the first call stores
	 * false and the second removes the entry again.
	 */
	private static int togglePlayerMagnet(class_2168 source, class_3222 player) {
		boolean currentState = PlayerMagnetToggle.isMagnetEnabled(player.method_5667());
		boolean newState = !currentState;
		PlayerMagnetToggle.setMagnetEnabled(player.method_5667(), newState);

		String status = newState ? "§aenabled" : "§cdisabled";
		String playerName = player.method_5820();
		source.method_9226(
			() -> class_2561.method_43470("[Jalrera] Item magnet for §e" + playerName + "§r is now " + status + "§r."),
			true
		);

		player.method_7353(
			class_2561.method_43470("[Jalrera] Your item magnet is now " + status + "§r."),
			false
		);
		return 1;
	}
}
