// Stand-in for Minecraft 1.20.1: block behaviour and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.RenderShape;

public abstract class BlockBehaviour {
	protected final Properties f_60439_;

	protected BlockBehaviour(Properties properties) {
		this.f_60439_ = properties;
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	public static class Properties {
		boolean air;
		boolean fullCube = true;

		public static Properties m_284310_() {
			return new Properties();
		}

		/** Air: no collision, not sturdy. */
		public Properties air() {
			air = true;
			fullCube = false;
			return this;
		}

		public Properties m_60955_() {
			fullCube = false;
			return this;
		}

		/**
		 * Hardness and blast resistance are ignored here, whereas Minecraft stores both.
		 */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			return this;
		}

	}
}
