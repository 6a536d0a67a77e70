// Stand-in for Minecraft's ItemEntity (intermediary class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;
	public int pickupDelay;

	public class_1542(double x, double y, double z, class_1799 stack, int pickupDelay) {
		super(x, y, z, 0.25, 0.25);
		this.stack = stack;
		this.pickupDelay = pickupDelay;
	}

	public class_1799 method_6983() {
		return stack;
	}

	public boolean method_6977() {
		return pickupDelay > 0;
	}

	@Override
	public void tick() {
		super.tick();
		// Decrements every positive delay, even the game's never-pickup one.
		if (pickupDelay > 0) pickupDelay--;
	}
}
