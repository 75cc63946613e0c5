/*
 * Checks what loading the mod leaves behind. Its items, blocks, entity types and requiem sound
 * must be registered, each entity type must have attributes recorded by Host, and its tab must be
 * titled TADC and list the items in a fixed order. The computer block's item must also appear in a
 * vanilla tab, and Caine's two teleport clip lengths in ticks must match the animation file.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlocks;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** J1: the host loads the jar. */
class ModLoadTest extends HostTestBase {
	/**
	 * Every id looked up here lives in the mod's namespace.
	 */
	private static ResourceLocation id(String path) {
		return new ResourceLocation("amazing_digital_circus_mod", path);
	}

	@Test
	void loadingFillsRegistriesTabsAndCaineClipLengths() throws Exception {
		// This list also fixes the exact order in which the main tab must show its items, checked
		// below.
		List<String> tabOrder = List.of("vr", "computer", "office_1", "office_2", "office_3", "office_4", "office_5", "office_6", "jax_key");
		for (String item : tabOrder)
			assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
		for (String block : List.of("computer", "office_1", "office_2", "office_3", "office_4", "office_5", "office_6"))
			assertNotNull(ForgeRegistries.BLOCKS.getValue(id(block)), block);
		for (String entity : List.of("caine", "exitdoor", "jax", "pomni")) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(entity));
			assertNotNull(type, entity);
			// Host keeps a map of entity types to attributes, and each mod entity type needs an
			// entry in it.
			assertTrue(Host.ATTRIBUTES.containsKey(type), entity + " has attributes");
		}
		assertEquals(ModSounds.REQUIEM.get(), ForgeRegistries.SOUND_EVENTS.getValue(id("requiem")));

		CreativeModeTab main = ModCreativeTabs.MAIN.get();
		assertEquals("TADC", main.m_40786_().getString());
		// Each tab entry is turned back into its item's registry path so that the order can be
		// compared as strings.
		assertEquals(tabOrder, main.m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
		// Looks up a vanilla tab by its key and requires the computer block's item among that
		// tab's entries.
		CreativeModeTab redstone = BuiltInRegistries.f_279662_.m_7745_(CreativeModeTabs.f_257028_.m_135782_());
		assertTrue(redstone.m_261235_().stream().map(ItemStack::m_41720_).anyMatch(AmazingDigitalCircusModModBlocks.COMPUTER.get().m_5456_()::equals));

		JsonObject clips = JsonParser.parseReader(new InputStreamReader(
				getClass().getResourceAsStream("/assets/amazing_digital_circus_mod/animations/caine.animation.json"), StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonObject("animations");
		// Clip lengths are stored in seconds. In ticks that is the length times 20, rounded up;
		// for example, 1.26 s gives 25.2, so 26 ticks.
		assertEquals(Math.ceil(clips.getAsJsonObject("tp1").get("animation_length").getAsDouble() * 20), CaineAnimationDurations.tp1Ticks());
		assertEquals(Math.ceil(clips.getAsJsonObject("tp2").get("animation_length").getAsDouble() * 20), CaineAnimationDurations.tp2Ticks());
	}
}
