/*
 * Pulls item entities toward nearby players each processed world tick. It keeps the players whose
 * per-player magnet is on, queries items once inside a box covering all of them, and picks the
 * nearest eligible player for each item. It then adds distance-scaled acceleration toward that
 * player, capped at maxSpeed. Items left with no target stop if they are moving fast.
 */
package dev.jalrera.logic;

import dev.jalrera.JalreraMod;
import dev.jalrera.config.JalreraConfig;
import dev.jalrera.util.InventoryUtils;
import dev.jalrera.util.PlayerMagnetToggle;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class MagnetLogic {
	private MagnetLogic() {}

	public static void tickWorld(class_3218 world) {
		JalreraConfig cfg = JalreraMod.getConfig();
		if (cfg == null) {
			return;
		}

		if (!cfg.enabled) {
			return;
		}

		// Values of 0 or 1 run every tick and never reach the modulo. With 4, the method runs only
		// when world.method_8510() is a multiple of 4.
		if (cfg.processIntervalTicks > 1 && (world.method_8510() % cfg.processIntervalTicks) != 0) {
			return;
		}

		// A player with the magnet off takes no part: items near them are left alone, or go to another player.
		List<class_3222> players = world.method_18456().stream()
			.filter(p -> PlayerMagnetToggle.isMagnetEnabled(p.method_5667()))
			.toList();
		if (players.isEmpty()) {
			return;
		}

		// The orElse is never used because players is non-empty here. The union box can span empty
		// ground between distant players, which the radius check in findBestPlayerForItem filters
		// out.
		class_238 searchBox = players.stream()
			.map(p -> p.method_5829().method_1014(cfg.radius))
			.reduce(class_238::method_991)
			.orElse(new class_238(0, 0, 0, 0, 0, 0));

		List<class_1542> allItems = world.method_8390(class_1542.class, searchBox, it -> !it.method_31481()
			&& !it.method_6983().method_7960()
			&& (!cfg.respectPickupDelay || !it.method_6977())
		);

		if (cfg.debugLogging && !allItems.isEmpty()) {
			JalreraMod.LOGGER.info("[Magnet] Processing {} items, {} players", allItems.size(), players.size());
		}

		for (class_1542 item : allItems) {
			class_3222 targetPlayer = findBestPlayerForItem(players, item, cfg);

			// Only items faster than 0.1 are zeroed, so an item pulled earlier does not drift on
			// once no player qualifies.
			if (targetPlayer == null) {
				class_243 velocity = item.method_18798();
				if (velocity.method_1033() > 0.1) {
					if (cfg.debugLogging) {
						JalreraMod.LOGGER.info("[Magnet] No target player for item, stopping");
					}
					item.method_18799(class_243.field_1353);
				}
				continue;
			}

			boolean canFit = cfg.pullFullInventories || InventoryUtils.canFullyInsert(targetPlayer.method_31548(), item.method_6983());
			if (!canFit) {
				if (cfg.debugLogging) {
					JalreraMod.LOGGER.info("[Magnet] Player inventory full, stopping item");
				}
				item.method_18799(class_243.field_1353);
				continue;
			}

			class_243 target = new class_243(targetPlayer.method_23317(), targetPlayer.method_23318(), targetPlayer.method_23321());
			class_243 delta = target.method_1023(item.method_23317(), item.method_23318(), item.method_23321());
			double distance = delta.method_1033();
			if (distance < 0.01) continue;

			// t runs from 0 at the radius edge to 1 at the player. With radius 16 and distance 4,
			// t = 0.75 and accel = 0.6 × 0.75^1.5 ≈ 0.39.
			double t = Math.max(0.0D, Math.min(1.0D, (cfg.radius - distance) / cfg.radius));
			if (t <= 0.0D) continue;

			double accel = cfg.baseAcceleration * Math.pow(t, cfg.exponent);
			class_243 dir = delta.method_1029();

			item.method_5762(dir.field_1352 * accel, dir.field_1351 * accel, dir.field_1350 * accel);

			class_243 v = item.method_18798();
			double speed = v.method_1033();
			// Scaling by maxSpeed/speed keeps the direction. For example, a speed of 1.5 with a
			// cap of 1.2 scales by 0.8.
			if (speed > cfg.maxSpeed) {
				class_243 clamped = v.method_1021(cfg.maxSpeed / speed);
				item.method_18799(clamped);
			}
		}
	}

	/**
	 * Compares squared distances against radius², so no square root is taken. Returns null when no
	 * player is in range with room for the stack.
	 */
	private static class_3222 findBestPlayerForItem(
		List<class_3222> players, class_1542 item, JalreraConfig cfg
	) {
		return players.stream()
			.filter(p -> p.method_5858(item) <= cfg.radius * cfg.radius)
			.filter(p -> cfg.pullFullInventories || InventoryUtils.canFullyInsert(p.method_31548(), item.method_6983()))
			.min(Comparator.comparingDouble(p -> p.method_5858(item)))
			.orElse(null);
	}
}
