package dev.jalrera.util;

import dev.jalrera.JalreraMod;
import dev.jalrera.config.JalreraConfig;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

public final class InventoryUtils {
	private InventoryUtils() {}

	/**
	 * Scans the 36 main slots (0-8 hotbar, 9-35 storage). Any empty slot counts as room at once; otherwise free
	 * space in matching stacks is summed, e.g. 64 items need 40+24 free across two partial stacks.
	 */
	public static boolean canFullyInsert(class_1661 inv, class_1799 stack) {
		JalreraConfig cfg = JalreraMod.getConfig();
		boolean debug = cfg != null && cfg.debugLogging;
		int remaining = stack.method_7947();

		for (int i = 0; i < 36; i++) {
			class_1799 slot = inv.method_5438(i);

			if (slot.method_7960()) {
				if (debug) {
					JalreraMod.LOGGER.info("[InventoryUtils] Found empty slot at index {}, returning true", i);
				}
				return true;
			}

			if (slot.method_7946() && class_1799.method_31577(slot, stack)) {
				int max = slot.method_7914();
				int space = Math.max(0, max - slot.method_7947());
				remaining -= space;

				if (debug) {
					JalreraMod.LOGGER.info("[InventoryUtils] Slot {} has {} items, max {}, space {}, remaining {}", 
						i, slot.method_7947(), max, space, remaining);
				}

				if (remaining <= 0) {
					if (debug) {
						JalreraMod.LOGGER.info("[InventoryUtils] All items fit in slot {}, returning true", i);
					}
					return true;
				}
			}
		}

		if (debug) {
			JalreraMod.LOGGER.info("[InventoryUtils] No space found in inventory, returning false");
		}
		return false;
	}
}
