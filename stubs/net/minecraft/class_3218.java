// Stand-in for Minecraft's ServerWorld (intermediary class_3218): its time and a flat list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 {
	public long time;
	public final List<class_1297> entities = new ArrayList<>();

	public long method_8510() {
		return time;
	}

	public List<class_3222> method_18456() {
		List<class_3222> players = new ArrayList<>();
		for (class_1297 e : entities) {
			if (e instanceof class_3222 p) players.add(p);
		}
		return players;
	}

	/** The player with that name, or null. */
	public class_3222 player(String name) {
		for (class_3222 p : method_18456()) {
			if (p.method_5820().equals(name)) return p;
		}
		return null;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 e : entities) {
			if (type.isInstance(e) && box.intersects(e.method_5829()) && predicate.test(type.cast(e))) {
				found.add(type.cast(e));
			}
		}
		return found;
	}
}
