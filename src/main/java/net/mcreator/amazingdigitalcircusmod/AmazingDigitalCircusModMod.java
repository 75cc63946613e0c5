/*
 * Sets up the mod when it loads: the constructor attaches every content register to the mod event
 * bus, registers ten network message types on one channel, and subscribes this instance to the
 * Forge event bus. Other code can call queueServerWork to run an action after a number of server
 * ticks; the tick handler counts those entries down at the end of each server tick and runs the
 * ones that reach zero. The channel and the work queue are static, so they are shared by all
 * callers.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlockEntities;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlocks;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModTabs;
import net.mcreator.amazingdigitalcircusmod.init.JaxEntityRegistry;
import net.mcreator.amazingdigitalcircusmod.init.PomniEntityRegistry;
import net.mcreator.amazingdigitalcircusmod.network.CaineCutsceneClientPacket;
import net.mcreator.amazingdigitalcircusmod.network.CaineTerminalDeletePacket;
import net.mcreator.amazingdigitalcircusmod.network.CaineTerminalRequiemPacket;
import net.mcreator.amazingdigitalcircusmod.network.OpenPomniFinalPromptPacket;
import net.mcreator.amazingdigitalcircusmod.network.PomniDialogPacket;
import net.mcreator.amazingdigitalcircusmod.network.PomniDistractTimerPacket;
import net.mcreator.amazingdigitalcircusmod.network.PomniFinalChoicePacket;
import net.mcreator.amazingdigitalcircusmod.network.QuestJournalActionPacket;
import net.mcreator.amazingdigitalcircusmod.network.QuestJournalOpenPacket;
import net.mcreator.amazingdigitalcircusmod.network.QuestJournalRequestPacket;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("amazing_digital_circus_mod")
public class AmazingDigitalCircusModMod {
	public static final Logger LOGGER = LogManager.getLogger(AmazingDigitalCircusModMod.class);
	public static final String MODID = "amazing_digital_circus_mod";

	public AmazingDigitalCircusModMod() {
		// Subscribing this instance is what makes the tick method below receive server tick
		// events; without it, queued work would never run.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		ModSounds.REGISTER.register(bus);
		AmazingDigitalCircusModModBlocks.REGISTRY.register(bus);
		ModOfficeBlocks.BLOCKS.register(bus);
		AmazingDigitalCircusModModBlockEntities.REGISTRY.register(bus);
		ModItems.REGISTER.register(bus);
		ModOfficeBlocks.ITEMS.register(bus);
		// Both bootstrap calls come before the entity register is attached to the bus, and that
		// order is kept here.
		JaxEntityRegistry.bootstrap();
		PomniEntityRegistry.bootstrap();
		AmazingDigitalCircusModModEntities.REGISTRY.register(bus);
		ModCreativeTabs.REGISTRY.register(bus);
		AmazingDigitalCircusModModTabs.REGISTRY.register(bus);

		// Each call takes the next message id, so ids follow the order of these lines, from 0 for
		// CaineCutsceneClientPacket to 9 for PomniDialogPacket. Reordering, inserting or removing
		// a line changes the ids on the wire.
		addNetworkMessage(CaineCutsceneClientPacket.class, CaineCutsceneClientPacket::buffer, CaineCutsceneClientPacket::new, CaineCutsceneClientPacket::handler);
		addNetworkMessage(OpenPomniFinalPromptPacket.class, OpenPomniFinalPromptPacket::buffer, OpenPomniFinalPromptPacket::new, OpenPomniFinalPromptPacket::handler);
		addNetworkMessage(PomniDistractTimerPacket.class, PomniDistractTimerPacket::buffer, PomniDistractTimerPacket::new, PomniDistractTimerPacket::handler);
		addNetworkMessage(PomniFinalChoicePacket.class, PomniFinalChoicePacket::buffer, PomniFinalChoicePacket::new, PomniFinalChoicePacket::handler);
		addNetworkMessage(CaineTerminalDeletePacket.class, CaineTerminalDeletePacket::buffer, CaineTerminalDeletePacket::new, CaineTerminalDeletePacket::handler);
		addNetworkMessage(CaineTerminalRequiemPacket.class, CaineTerminalRequiemPacket::buffer, CaineTerminalRequiemPacket::new, CaineTerminalRequiemPacket::handler);
		addNetworkMessage(QuestJournalRequestPacket.class, QuestJournalRequestPacket::buffer, QuestJournalRequestPacket::new, QuestJournalRequestPacket::handler);
		addNetworkMessage(QuestJournalActionPacket.class, QuestJournalActionPacket::buffer, QuestJournalActionPacket::new, QuestJournalActionPacket::handler);
		addNetworkMessage(QuestJournalOpenPacket.class, QuestJournalOpenPacket::buffer, QuestJournalOpenPacket::new, QuestJournalOpenPacket::handler);
		addNetworkMessage(PomniDialogPacket.class, PomniDialogPacket::buffer, PomniDialogPacket::new, PomniDialogPacket::handler);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel accepts a peer only when both sides report the version string "1". Because this
	 * is a static field, it is created before the constructor body runs, so addNetworkMessage
	 * always finds it ready.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Shared counter behind addNetworkMessage; it starts at 0 and grows by one with each
	 * registration.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with the number of server ticks left before it runs. The
	 * concurrent queue lets work be added during the iteration in tick without a
	 * ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Only a tick of 1 or more ever runs. With tick 3, the count becomes 2, 1 and then 0 at the
	 * end of the third server tick, and the action runs then. With tick 0, the first countdown
	 * gives -1, which never equals 0, so the action never runs and the entry stays queued.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Counting only at phase END means each entry loses exactly one per server tick, not one
		// per phase.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run only after the countdown loop has finished, so an action that queues new
			// work adds an entry that is not counted down until the next tick.
			actions.forEach(e -> e.getKey().run());
			// Entries are removed after they run, and only the ones that reached zero this tick.
			workQueue.removeAll(actions);
		}
	}
}
