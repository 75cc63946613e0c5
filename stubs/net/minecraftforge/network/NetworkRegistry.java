// Stand-in for Forge 47: makes channels and holds the messages in flight until the receiving side's next tick.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
	static final List<Runnable> TO_SERVER = new ArrayList<>();
	static final List<Runnable> TO_CLIENT = new ArrayList<>();

	private NetworkRegistry() {
	}

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
		return new SimpleChannel();
	}

	/** Handles, on the server, the messages clients sent before now. */
	public static void deliverToServer() {
		deliver(TO_SERVER);
	}

	/** Handles, on the client, the messages the server sent before now. */
	public static void deliverToClient() {
		deliver(TO_CLIENT);
	}

	private static void deliver(List<Runnable> queue) {
		List<Runnable> due = new ArrayList<>(queue);
		queue.clear();
		due.forEach(Runnable::run);
	}

	public static void queue(boolean toServer, Runnable delivery) {
		(toServer ? TO_SERVER : TO_CLIENT).add(delivery);
	}
}
