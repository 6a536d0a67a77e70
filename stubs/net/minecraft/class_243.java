// Stand-in for Minecraft's Vec3d (intermediary class_243).
package net.minecraft;

public class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public double method_1033() {
		return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
	}

	public class_243 method_1023(double x, double y, double z) {
		return new class_243(field_1352 - x, field_1351 - y, field_1350 - z);
	}

	public class_243 method_1029() {
		double len = method_1033();
		return len < 1.0E-4 ? field_1353 : method_1021(1 / len);
	}

	public class_243 method_1021(double value) {
		return new class_243(field_1352 * value, field_1351 * value, field_1350 * value);
	}

	@Override
	public String toString() {
		// Rounds to three decimals; the game's Vec3d prints full doubles.
		return String.format("(%.3f, %.3f, %.3f)", field_1352, field_1351, field_1350);
	}
}
