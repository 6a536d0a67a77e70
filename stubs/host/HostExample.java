// Stand-in for the host: Fabric Loader, the Minecraft server and client and Mod Menu, driven by lines of input.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5250;

public class HostExample {
	public final class_3218 world = new class_3218();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final JsonObject mod;
	private final PrintStream out;

	/** Loads the mod as Fabric Loader would, then lets it register its commands. */
	public HostExample(PrintStream out) throws IOException {
		this.out = out;
		mod = read("fabric.mod.json");
		read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
			.forEach(e -> class_5250.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
		for (var name : entrypoints("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
		// Passes null registry access where Fabric API passes a real object, so a listener that
		// reads it gets nothing here.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);
	}

	public static void main(String[] args) throws IOException {
		HostExample host = new HostExample(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) host.run(line.trim());
	}

	public void run(String line) {
		String[] w = line.split(" +");
		try {
			switch (w[0]) {
				case "" -> {}
				case "player" -> {
					class_3222 p = new class_3222(w[1], d(w[2]), d(w[3]), d(w[4]), w.length > 5 ? Integer.parseInt(w[5]) : 0);
					world.entities.add(p);
					out.println(w[1] + " joined at " + p.pos());
				}
				case "drop" -> {
					class_1542 item = new class_1542(d(w[3]), d(w[4]), d(w[5]),
						new class_1799(w[1], Integer.parseInt(w[2]), 64), w.length > 6 ? Integer.parseInt(w[6]) : 0);
					world.entities.add(item);
					out.println("Dropped " + item.method_6983() + " at " + item.pos());
				}
				case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
				case "menu" -> {
					class_437 mods = new class_437(class_2561.method_43470("Mods")) {};
					for (var name : entrypoints("modmenu")) {
						class_310.method_1551().method_1507(((ModMenuApi) create(name.getAsString())).getModConfigScreenFactory().create(mods));
					}
					printScreen();
				}
				case "type" -> {
					String[] t = line.split(" +", 3);
					((class_342) widget(t[1])).method_1852(t.length > 2 ? t[2] : "");
					printScreen();
				}
				case "click" -> {
					widget(w[1]).onClick();
					printScreen();
				}
				default -> {
					if (line.startsWith("/")) {
						command(line.substring(1), new class_2168(world, 4, out::println));
					} else if (w.length > 1 && w[1].startsWith("/")) {
						class_3222 p = world.player(w[0]);
						if (p == null) throw new IllegalArgumentException("no player " + w[0]);
						command(line.substring(line.indexOf('/') + 1),
							new class_2168(world, p.permissionLevel, s -> p.method_7353(class_2561.method_43470(s), false)));
					} else {
						out.println("Unknown input: " + line);
					}
				}
			}
		} catch (IndexOutOfBoundsException | IllegalArgumentException | ClassCastException e) {
			out.println("Bad input: " + line + " (" + e.getMessage() + ")");
		}
		for (class_3222 p : world.method_18456()) {
			p.messages.forEach(m -> out.println("[to " + p.method_5820() + "] " + m));
			p.messages.clear();
		}
	}

	/** Each tick the world time goes up, items move by their velocity, then the end-of-tick event fires. */
	private void tick(int n) {
		for (int i = 0; i < n; i++) {
			world.time++;
			// Only items are ticked here, so players never move; the game ticks every entity in
			// the world.
			world.entities.stream().filter(e -> e instanceof class_1542).forEach(class_1297::tick);
			ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
		}
		out.println("Time " + world.time);
		for (class_1297 e : world.entities) {
			if (e instanceof class_1542 item) out.println("  " + item.method_6983() + " at " + item.pos() + " velocity " + item.method_18798());
		}
	}

	private void command(String command, class_2168 source) {
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
		}
	}

	private void printScreen() {
		class_437 screen = class_310.method_1551().currentScreen;
		out.println("Screen: " + (screen == null ? "none" : screen.title.getString()));
		for (int i = 0; screen != null && i < screen.children.size(); i++) {
			class_339 child = screen.children.get(i);
			out.println("  " + i + " " + child + (child.tooltip == null ? "" : " - " + child.tooltip.content().getString()));
		}
	}

	private class_339 widget(String index) {
		class_437 screen = class_310.method_1551().currentScreen;
		if (screen == null) throw new IllegalArgumentException("no screen open");
		return screen.children.get(Integer.parseInt(index));
	}

	private JsonArray entrypoints(String name) {
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		return entrypoints.has(name) ? entrypoints.getAsJsonArray(name) : new JsonArray();
	}

	private static Object create(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + className, e);
		}
	}

	private static JsonObject read(String resource) throws IOException {
		try (Reader r = new InputStreamReader(HostExample.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(r, JsonObject.class);
		}
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}
}
