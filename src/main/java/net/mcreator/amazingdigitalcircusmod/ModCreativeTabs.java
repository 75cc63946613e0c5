/*
 * Registers one creative tab, "TADC", with the VR item as its icon. Each time its contents are
 * built it lists every item in the mod's namespace: first the ids in ITEM_ORDER that exist, then
 * all the others sorted by registry path.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "amazing_digital_circus_mod");
	/**
	 * Ids that are not registered are skipped, so this list may name items that do not exist yet.
	 */
	private static final List<String> ITEM_ORDER = List.of("vr", "computer", "office_1", "office_2", "office_3", "office_4", "office_5", "office_6");

	private ModCreativeTabs() {}

	public static final RegistryObject<CreativeModeTab> MAIN = REGISTRY.register("main", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237113_("TADC"))
			.m_257737_(() -> new ItemStack(ModItems.VR.get()))
			.m_257501_((params, output) -> {
				// The map is rebuilt on every call; if two items share a path, the first one is
				// kept.
				Map<String, Item> modItems = ForgeRegistries.ITEMS.getValues().stream()
						.filter(item -> "amazing_digital_circus_mod".equals(ForgeRegistries.ITEMS.getKey(item).m_135827_()))
						.collect(Collectors.toMap(item -> ForgeRegistries.ITEMS.getKey(item).m_135815_(), Function.identity(), (left, right) -> left));
				for (String itemId : ITEM_ORDER) {
					// Removing the item keeps it from appearing again in the sorted tail.
					Item item = modItems.remove(itemId);
					if (item != null)
						output.m_246326_(item);
				}
				// The rest follow in alphabetical order of path, so "jax_key" sits right after the
				// ordered entries, before any later path.
				modItems.values().stream()
						.sorted(Comparator.comparing(item -> ForgeRegistries.ITEMS.getKey(item).m_135815_()))
						.forEach(output::m_246326_);
			})
			.m_257652_());
}
