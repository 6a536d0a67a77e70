// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item id, a count and a max count.
package net.minecraft;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799("air", 0, 64);
	public final String item;
	private final int count, maxCount;

	public class_1799(String item, int count, int maxCount) {
		this.item = item;
		this.count = count;
		this.maxCount = maxCount;
	}

	public int method_7947() {
		return count;
	}

	public boolean method_7960() {
		return count <= 0 || item.equals("air");
	}

	public boolean method_7946() {
		return maxCount > 1;
	}

	public int method_7914() {
		return maxCount;
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.item.equals(b.item);
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
