// Stand-in for Minecraft's Entity (intermediary class_1297), the one base of items and players here.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	private final UUID uuid = UUID.randomUUID();
	private final double width, height;
	protected double x, y, z;
	private class_243 velocity = class_243.field_1353;
	public boolean removed;

	protected class_1297(double x, double y, double z, double width, double height) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.width = width;
		this.height = height;
	}

	public UUID method_5667() {
		return uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_238 method_5829() {
		return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public double method_5858(class_1297 o) {
		double dx = x - o.x, dy = y - o.y, dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean method_31481() {
		return removed;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_5762(double dx, double dy, double dz) {
		velocity = new class_243(velocity.field_1352 + dx, velocity.field_1351 + dy, velocity.field_1350 + dz);
	}

	/** One tick of movement: the entity moves by its velocity. */
	public void tick() {
		// Velocity is kept as is: no gravity, drag or collision, unlike Minecraft's item entities.
		x += velocity.field_1352;
		y += velocity.field_1351;
		z += velocity.field_1350;
	}

	public class_243 pos() {
		return new class_243(x, y, z);
	}
}
