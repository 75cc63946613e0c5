/*
 * Armor item for the VR helmet whose display name is always the literal text "VR" and whose worn
 * texture is one fixed file, whatever the stack, slot or layer type.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class VrHelmetItem extends ArmorItem {
	public VrHelmetItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(material, type, properties);
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		return Component.m_237113_("VR");
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return "amazing_digital_circus_mod:textures/models/armor/vr_layer_1.png";
	}
}
