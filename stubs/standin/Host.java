// Stand-in host (not Forge or Minecraft): does the game's and the loader's part around the mod: loads it, runs a server with one client, turns a player's inputs into the events and calls the game makes.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
	private static final String[] HOST_PACKAGES = {"net/minecraft/", "net/minecraftforge/", "software/", "com/mojang/", "standin/", "example/"};
	public static String modId;
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
	public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
	public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();
	public static final Map<Item, IClientItemExtensions> ITEM_EXTENSIONS = new LinkedHashMap<>();
	public static final Map<ResourceLocation, DimensionSpecialEffects> SKY_EFFECTS = new HashMap<>();
	private static final Map<ResourceKey<Level>, ClientLevel> CLIENT_LEVELS = new HashMap<>();
	private static Path modRoot;
	public static MinecraftServer server;

	private Host() {
	}

	/** Loads the mod once, as Forge does on a client: construction, subscribers, registries, attributes, setup, client registrations, creative tabs. */
	public static synchronized void load() throws Exception {
		if (modId != null)
			return;
		Blocks.f_50016_.m_49966_();
		Items.f_41852_.m_5456_();
		SoundEvents.f_11678_.m_11660_();
		EntityType.f_20529_.m_20680_();
		CreativeModeTabs.f_257028_.m_135782_();
		URL toml = Host.class.getResource("/META-INF/mods.toml");
		String tomlText = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
		// Only the first modId in the file is taken; Forge loads every mod entry that a mods.toml
		// lists.
		Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(tomlText);
		if (!m.find())
			throw new IllegalStateException("mods.toml names no modId");
		modId = m.group(1);
		modRoot = rootOf(toml.toURI());

		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(modRoot)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				String name = modRoot.relativize(p).toString().replace('\\', '/');
				if (name.endsWith(".class") && Stream.of(HOST_PACKAGES).noneMatch(name::startsWith))
					classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Host.class.getClassLoader()));
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				c.getConstructor().newInstance();
		}
		for (Class<?> c : classes) {
			// Every annotated class is registered here, whatever its dist or modid; Forge skips
			// subscribers meant for the other side or for another mod.
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null)
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		// RegisterEvent fires only for these six registries here; Forge fires it for every
		// registry, vanilla and modded alike.
		modBus.post(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.BLOCKS));
		modBus.post(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ITEMS));
		modBus.post(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.SOUND_EVENTS));
		modBus.post(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ENTITY_TYPES));
		modBus.post(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.BLOCK_ENTITY_TYPES));
		modBus.post(new RegisterEvent(BuiltInRegistries.f_279662_));
		modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runQueuedWork();

		I18n.load(modId);
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);
		// Each renderer is made once, at load; the game makes them anew on every resource reload.
		renderers.getEntityRenderers().forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.m_174009_(new EntityRendererProvider.Context())));
		renderers.getBlockEntityRenderers().forEach((type, provider) -> BLOCK_ENTITY_RENDERERS.put(type, provider.m_173570_(new BlockEntityRendererProvider.Context())));
		modBus.post(new RegisterDimensionSpecialEffectsEvent(SKY_EFFECTS));
		for (Item item : ForgeRegistries.ITEMS.getValues())
			item.initializeClient(ext -> ITEM_EXTENSIONS.put(item, ext));
		// Tab contents, and with them BuildCreativeModeTabContentsEvent, are built once here at
		// load; the game rebuilds them when tabs are refreshed, such as on opening the creative
		// inventory.
		for (CreativeModeTab tab : BuiltInRegistries.f_279662_.getValues()) {
			ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, BuiltInRegistries.f_279662_.getKey(tab));
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(), out -> modBus.post(new BuildCreativeModeTabContentsEvent(key, out)));
		}
	}

	private static Path rootOf(URI tomlUri) throws IOException {
		if (tomlUri.getScheme().equals("jar"))
			return FileSystems.newFileSystem(tomlUri, Map.of()).getPath("/");
		return Path.of(tomlUri).getParent().getParent();
	}

	private static JsonObject readJson(Path file) throws IOException {
		try (InputStream in = Files.newInputStream(file)) {
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	/** Starts a new server: the overworld and one level for each dimension file the mod ships. */
	public static MinecraftServer startServer() throws IOException {
		// Only the overworld and the mod's own dimensions exist here; a vanilla server also has
		// the Nether and the End.
		server = new MinecraftServer();
		server.addLevel(new ServerLevel(server, Level.f_46428_, -64, 384, "minecraft:overworld"));
		try (Stream<Path> files = Files.walk(modRoot.resolve("data"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				if (!file.getParent().getFileName().toString().equals("dimension") || !file.toString().endsWith(".json"))
					continue;
				String namespace = modRoot.resolve("data").relativize(file).getName(0).toString();
				String name = file.getFileName().toString().replace(".json", "");
				ResourceLocation typeId = new ResourceLocation(readJson(file).get("type").getAsString());
				JsonObject type = readJson(modRoot.resolve("data/" + typeId.m_135827_() + "/dimension_type/" + typeId.m_135815_() + ".json"));
				ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(namespace, name));
				server.addLevel(new ServerLevel(server, key, type.get("min_y").getAsInt(), type.get("height").getAsInt(), type.get("effects").getAsString()));
			}
		}
		ServerLifecycleHooks.setCurrentServer(server);
		for (ServerLevel level : server.m_129785_())
			MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		CLIENT_LEVELS.clear();
		return server;
	}

	/** Logs a player in at the overworld spawn, with this client paired to it. */
	public static ServerPlayer login(String name, String language) {
		return login(name, language, Level.f_46428_);
	}

	/** Logs a player in at the spawn of the level they were last in. */
	public static ServerPlayer login(String name, String language, ResourceKey<Level> where) {
		ServerLevel level = server.m_129880_(where);
		ServerPlayer player = new ServerPlayer(server, level, name);
		player.setLanguage(language);
		// A returning player always starts at the level's spawn here; Minecraft puts them back
		// where they logged out.
		BlockPos spawn = level.m_220360_();
		player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
		server.m_6846_().m_11314_().add(player);
		level.m_7967_(player);
		Minecraft mc = Minecraft.m_91087_();
		mc.serverPlayer = player;
		mc.m_91102_().m_264110_(language);
		mc.f_91073_ = clientLevel(level);
		mc.f_91074_ = new LocalPlayer(mc.f_91073_, player);
		mc.f_91072_ = new MultiPlayerGameMode(mc);
		mc.f_91065_.m_93076_().messages.clear();
		mc.m_91152_(null);
		player.messageSink = Host::receiveChat;
		syncClient();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** The player leaves: the logged-out event, then the server drops them. */
	public static void logout(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		server.m_6846_().m_11314_().remove(player);
		player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
	}

	private static ClientLevel clientLevel(ServerLevel level) {
		return CLIENT_LEVELS.computeIfAbsent(level.m_46472_(),
				k -> new ClientLevel(level, SKY_EFFECTS.getOrDefault(new ResourceLocation(level.effects()), new DimensionSpecialEffects.OverworldEffects())));
	}

	/** The client follows its server player: level, position and rotation. */
	private static void syncClient() {
		Minecraft mc = Minecraft.m_91087_();
		ServerPlayer sp = mc.serverPlayer;
		if (sp == null)
			return;
		if (mc.f_91073_.m_46472_() != sp.m_9236_().m_46472_()) {
			mc.f_91073_ = clientLevel(sp.m_284548_());
			mc.f_91074_.moveToLevel(mc.f_91073_);
		}
		mc.f_91074_.m_7678_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_(), sp.m_146908_(), sp.m_146909_());
	}

	/** One game tick: the server handles what clients sent and ticks; then the client handles what it was sent and ticks. */
	public static void tick() {
		NetworkRegistry.deliverToServer();
		server.tick();
		NetworkRegistry.deliverToClient();
		syncClient();
		Minecraft mc = Minecraft.m_91087_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (mc.f_91080_ != null)
			mc.f_91080_.m_86600_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	/** What one drawn frame showed. */
	public record Frame(List<String> text, float[] fogColor, boolean handShown) {
	}

	/** Draws a frame: render tick, the hotbar overlay, the hand, the fog colour and the open screen. */
	public static Frame frame() {
		Minecraft mc = Minecraft.m_91087_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
		GuiGraphics graphics = new GuiGraphics();
		// Only the hotbar's Post event fires here, with no Pre; Forge fires both around each
		// vanilla overlay it draws.
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(mc.window, graphics, VanillaGuiOverlay.HOTBAR.type()));
		// One RenderHandEvent fires per frame here; Forge fires one for each hand it draws, main
		// and off hand.
		boolean hand = !MinecraftForge.EVENT_BUS.post(new RenderHandEvent());
		Vec3 fog = mc.f_91073_.m_104583_().m_5927_(new Vec3(0.7, 0.8, 1.0), 1.0F);
		ViewportEvent.ComputeFogColor fogEvent = new ViewportEvent.ComputeFogColor((float) fog.f_82479_, (float) fog.f_82480_, (float) fog.f_82481_);
		MinecraftForge.EVENT_BUS.post(fogEvent);
		if (mc.f_91080_ != null)
			mc.f_91080_.m_88315_(graphics, 0, 0, 1.0F);
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
		return new Frame(graphics.drawnText, new float[]{fogEvent.getRed(), fogEvent.getGreen(), fogEvent.getBlue()}, hand);
	}

	private static void receiveChat(Component message) {
		ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
		if (!MinecraftForge.EVENT_BUS.post(event))
			Minecraft.m_91087_().f_91065_.m_93076_().m_93785_(event.getMessage());
	}

	/** The player types a chat line: the client may change it, the server gets it, and it comes back to the chat. */
	public static void chat(String text) {
		ClientChatEvent sent = new ClientChatEvent(text);
		if (MinecraftForge.EVENT_BUS.post(sent))
			return;
		ServerPlayer sp = Minecraft.m_91087_().serverPlayer;
		Component line = Component.m_237113_("<" + sp.name() + "> " + sent.getMessage());
		ServerChatEvent event = new ServerChatEvent(sp, sent.getMessage(), line);
		// Only this one client gets the line back; a real server sends it to every player online.
		if (!MinecraftForge.EVENT_BUS.post(event))
			receiveChat(event.getMessage());
	}

	/** Right-click on a block with the main hand: first on the client, then on the server (the client sends the click even when its event was canceled). */
	public static PlayerInteractEvent.RightClickBlock rightClickBlock(BlockPos pos) {
		Minecraft mc = Minecraft.m_91087_();
		ItemStack held = mc.serverPlayer.m_150109_().m_36056_();
		PlayerInteractEvent.RightClickBlock client = new PlayerInteractEvent.RightClickBlock(mc.f_91074_, mc.f_91073_, InteractionHand.MAIN_HAND, pos, held);
		boolean clientCanceled = MinecraftForge.EVENT_BUS.post(client);
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(mc.serverPlayer, mc.serverPlayer.m_9236_(), InteractionHand.MAIN_HAND, pos, held);
		MinecraftForge.EVENT_BUS.post(event);
		return clientCanceled ? client : event;
	}

	/** Right-click with the held item in the air. */
	public static PlayerInteractEvent.RightClickItem useItem() {
		// Only the server side fires RightClickItem here; the game also fires it on the client
		// first.
		ServerPlayer sp = Minecraft.m_91087_().serverPlayer;
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(sp, sp.m_9236_(), InteractionHand.MAIN_HAND, sp.m_150109_().m_36056_());
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Right-click on an entity with the main hand, on the server. */
	public static void interact(Entity entity) {
		entity.m_6096_(Minecraft.m_91087_().serverPlayer, InteractionHand.MAIN_HAND);
	}

	/** The player breaks a block; true when it was broken. */
	public static boolean breakBlock(BlockPos pos) {
		ServerPlayer sp = Minecraft.m_91087_().serverPlayer;
		ServerLevel level = sp.m_284548_();
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), sp)))
			return false;
		return level.m_46961_(pos, true);
	}

	/** The player places the held block item; as Forge does, a canceled placement is undone and the held stack keeps its count. */
	public static boolean placeBlock(BlockPos pos, BlockState state) {
		ServerPlayer sp = Minecraft.m_91087_().serverPlayer;
		ServerLevel level = sp.m_284548_();
		BlockState before = level.m_8055_(pos);
		level.m_7731_(pos, state, 3);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, sp))) {
			level.m_7731_(pos, before, 3);
			return false;
		}
		sp.m_150109_().m_36056_().m_41774_(1);
		return true;
	}

	/** A natural spawn of {@code mob}: potential spawns, then its first spawn, then it joins the level; true when it joined. */
	public static boolean naturalSpawn(ServerLevel level, Mob mob) {
		if (MinecraftForge.EVENT_BUS.post(new LevelEvent.PotentialSpawns(level)))
			return false;
		MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isSpawnCancelled())
			return false;
		mob.m_6518_(level, null, MobSpawnType.NATURAL, null, null);
		return level.m_7967_(mob);
	}

	public static void openPauseMenu() {
		Minecraft.m_91087_().m_91152_(new PauseScreen(true));
	}

	/** Clicks the open screen's button whose label is {@code label}. */
	public static void press(String label) {
		for (var child : Minecraft.m_91087_().f_91080_.m_6702_()) {
			if (child instanceof net.minecraft.client.gui.components.Button b && b.m_6035_().getString().equals(label)) {
				b.m_5691_();
				return;
			}
		}
		throw new IllegalArgumentException("No button " + label + " on " + Minecraft.m_91087_().f_91080_);
	}

	public static void type(String text) {
		for (char c : text.toCharArray())
			Minecraft.m_91087_().f_91080_.m_5534_(c, 0);
	}

	public static void key(int keyCode) {
		Minecraft.m_91087_().f_91080_.m_7933_(keyCode, 0, 0);
	}

	/** Renders an entity with its registered renderer, which runs its animation controllers. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void render(Entity entity) {
		((EntityRenderer) ENTITY_RENDERERS.get(entity.m_6095_())).m_7392_(entity, entity.m_146908_(), 1.0F, new PoseStack(), null, 0xF000F0);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void render(BlockEntity blockEntity) {
		((BlockEntityRenderer) BLOCK_ENTITY_RENDERERS.get(blockEntity.m_58903_())).m_6922_(blockEntity, 1.0F, new PoseStack(), null, 0xF000F0, 0);
	}

	public static void render(ItemStack stack) {
		BlockEntityWithoutLevelRenderer renderer = ITEM_EXTENSIONS.get(stack.m_41720_()).getCustomRenderer();
		renderer.m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), null, 0xF000F0, 0);
	}
}
