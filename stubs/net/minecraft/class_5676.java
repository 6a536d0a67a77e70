// Stand-in for Minecraft's CyclingButtonWidget (intermediary class_5676): a click moves to the next value.
package net.minecraft;

import java.util.List;

public class class_5676<T> extends class_339 {
	private final List<T> values;
	private final class_5678<T> callback;
	private T value;

	private class_5676(class_2561 message, List<T> values, T value, class_5678<T> callback) {
		super(message);
		this.values = values;
		this.value = value;
		this.callback = callback;
	}

	public static class_5677<Boolean> method_32613(boolean initialValue) {
		return new class_5677<>(List.of(true, false), initialValue);
	}

	public T method_32603() {
		return value;
	}

	@Override
	public void onClick() {
		value = values.get((values.indexOf(value) + 1) % values.size());
		callback.onValueChange(this, value);
	}

	@Override
	public String toString() {
		return "toggle " + message.getString() + ": " + (Boolean.TRUE.equals(value) ? "ON" : "OFF");
	}

	public interface class_5678<T> {
		void onValueChange(class_5676<T> button, T value);
	}

	public static class class_5677<T> {
		private final List<T> values;
		private final T initialValue;

		class_5677(List<T> values, T initialValue) {
			this.values = values;
			this.initialValue = initialValue;
		}

		/**
		 * Position and size are ignored in this stub, unlike Minecraft's CyclingButtonWidget
		 * builder, which applies both.
		 */
		public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
			return new class_5676<>(optionText, values, initialValue, callback);
		}
	}
}
