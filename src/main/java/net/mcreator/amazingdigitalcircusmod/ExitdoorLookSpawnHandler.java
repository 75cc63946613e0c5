/*
 * Each server tick, for every level whose dimension id equals the circus id, this decides whether
 * the exit door entity near TARGET_BLOCK should exist. If a player stands within
 * TOO_CLOSE_DISTANCE of the block's center, all doors are removed at once. Otherwise, if any
 * player has the door column inside an assumed view cone and unobstructed, one door is kept or
 * spawned. Otherwise each door plays a despawn animation and is removed after a countdown.
 * Countdowns live in DESPAWN_TICKS_LEFT, keyed by entity UUID and shared by all levels, and every
 * path that removes a door also drops its entry.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ExitdoorLookSpawnHandler {
	private static final BlockPos TARGET_BLOCK = new BlockPos(1138, -12, 1015);
	private static final ResourceLocation CIRCUS_DIMENSION_ID = new ResourceLocation("amazing_digital_circus_mod", "digital_circus");
	private static final float WEST_YAW = 90.0F;
	/**
	 * Samples farther than this from the eye are ignored by both visibility checks, and it also
	 * caps the length of the ray cast.
	 */
	private static final double MAX_LOOK_DISTANCE = 256.0D;
	/**
	 * Compared as a squared distance (0.01) against the player's position, so it fires only when
	 * the player is almost exactly at the block center (1138.5, -11.5, 1015.5).
	 */
	private static final double TOO_CLOSE_DISTANCE = 0.1D;
	/**
	 * Half-height of the aimed-at column around the block's vertical center: with y = -12 the
	 * column spans -13.5 to -9.5.
	 */
	private static final double VERTICAL_AIM_TOLERANCE = 2.0D;
	/** Типичный vFOV Minecraft; диагональное поле зрения считается через hFOV по аспекту. */
	private static final double ASSUMED_VERTICAL_FOV_DEG = 70.0D;
	private static final double ASSUMED_ASPECT = 16.0D / 9.0D;
	/** Небольшой запас к углу обзора. */
	private static final double FRUSTUM_SLACK_DEG = 4.0D;
	/**
	 * Added on every side of TARGET_BLOCK's cube when searching for doors, giving x 1136..1141, y
	 * -14..-9, z 1013..1018; doors outside this box are never found, deduplicated or removed.
	 */
	private static final double DOOR_REGION_INFLATE = 2.0D;
	private static final int DESPAWN_DELAY_TICKS = 10;
	/**
	 * Ticks left before an unseen door is discarded; a missing entry means no countdown has
	 * started. The map is static and held only in memory, so it starts empty after a restart.
	 */
	private static final Map<UUID, Integer> DESPAWN_TICKS_LEFT = new HashMap<>();

	private ExitdoorLookSpawnHandler() {
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Runs once per tick, in the END phase; START events are ignored.
		if (event.phase != TickEvent.Phase.END)
			return;

		for (ServerLevel level : event.getServer().m_129785_()) {
			if (!isCircusLevel(level))
				continue;

			// Precedence matters: being too close beats being looked at, so the door vanishes for
			// a player at the center even while they face it.
			if (isAnyPlayerTooCloseToTarget(level)) {
				removeExitdoorImmediately(level);
			} else if (isAnyPlayerLookingAtTarget(level)) {
				spawnExitdoorIfMissing(level);
				// Looking cancels any running countdown, so if players look away again the
				// animation and the full countdown start over.
				clearDespawnForPresentDoors(level);
			} else {
				despawnExitdoorWithAnimation(level);
			}
		}
	}

	private static boolean isCircusLevel(ServerLevel level) {
		return level.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID);
	}

	private static boolean isAnyPlayerLookingAtTarget(ServerLevel level) {
		for (ServerPlayer player : level.m_6907_()) {
			if (isLookingAtTargetBlock(player))
				return true;
		}
		return false;
	}

	private static boolean isAnyPlayerTooCloseToTarget(ServerLevel level) {
		Vec3 targetCenter = Vec3.m_82539_(TARGET_BLOCK);
		double maxDistSqr = TOO_CLOSE_DISTANCE * TOO_CLOSE_DISTANCE;

		for (ServerPlayer player : level.m_6907_()) {
			if (player.m_20182_().m_82557_(targetCenter) <= maxDistSqr)
				return true;
		}
		return false;
	}

	private static boolean isLookingAtTargetBlock(ServerPlayer player) {
		Vec3 eyePos = player.m_20299_(1.0F);
		// Normalized so the dot products below are cosines.
		Vec3 look = player.m_20252_(1.0F).m_82541_();

		double cy = TARGET_BLOCK.m_123342_() + 0.5D;
		// One block wide in x and z but 4 blocks tall, so aiming a little above or below the block
		// still counts.
		AABB column = new AABB(TARGET_BLOCK.m_123341_(), cy - VERTICAL_AIM_TOLERANCE, TARGET_BLOCK.m_123343_(),
				TARGET_BLOCK.m_123341_() + 1.0D, cy + VERTICAL_AIM_TOLERANCE, TARGET_BLOCK.m_123343_() + 1.0D);

		// The cheap angle test runs first; ray casts happen only when the column lies within the
		// cone.
		if (!isColumnInsideViewFrustum(eyePos, look, column))
			return false;

		return hasLineOfSightToColumn(player, eyePos, column);
	}

	/** Полуугол диагоналей экрана по предположениям о FOV. */
	private static double diagonalHalfFovRadians() {
		double vHalf = Math.toRadians(ASSUMED_VERTICAL_FOV_DEG / 2.0D);
		double hHalf = Math.atan(Math.tan(vHalf) * ASSUMED_ASPECT);
		// With a 70° vertical FOV the half-angle is 35°, and the horizontal half-angle is atan(tan
		// 35° × 16/9) ≈ 51.2°. Treating these as legs gives about 62.0°, and adding 4° gives about
		// 66°. Its cosine, about 0.407, is the limit used by both checks.
		return Math.hypot(vHalf, hHalf) + Math.toRadians(FRUSTUM_SLACK_DEG);
	}

	/** Грубый фрустум по телу двери: углы AABB + центр, лучшее — cos к forward. */
	private static boolean isColumnInsideViewFrustum(Vec3 eye, Vec3 look, AABB column) {
		double cosLimit = Math.cos(diagonalHalfFovRadians());
		// Starts at the lowest possible cosine, so if every sample is beyond MAX_LOOK_DISTANCE the
		// result stays -1 and the column counts as out of view.
		double best = -1.0D;

		double[] xs = {column.f_82288_, column.f_82291_};
		double[] ys = {column.f_82289_, column.f_82292_};
		double[] zs = {column.f_82290_, column.f_82293_};

		for (double x : xs) {
			for (double y : ys) {
				for (double z : zs) {
					Vec3 to = new Vec3(x, y, z).m_82546_(eye);
					double len = to.m_82553_();
					// An eye on a corner counts as seeing the column, with no angle check.
					if (len < 1.0E-6D)
						return true;
					if (len > MAX_LOOK_DISTANCE)
						continue;
					double c = look.m_82526_(to) / len;
					if (c > best)
						best = c;
				}
			}
		}

		Vec3 center = column.m_82399_();
		Vec3 toC = center.m_82546_(eye);
		double lenC = toC.m_82553_();
		if (lenC > 1.0E-6D && lenC <= MAX_LOOK_DISTANCE) {
			double cc = look.m_82526_(toC) / lenC;
			if (cc > best)
				best = cc;
		}

		// Only the best sample matters: one corner or the center inside the cone is enough.
		return best >= cosLimit;
	}

	/** Целевые блоки двери в столбе — чтобы Clip не требовал попадания на тот же уровень Y, что центр колонки. */
	private static boolean isTargetColumnBlock(BlockPos pos) {
		if (pos.m_123341_() != TARGET_BLOCK.m_123341_() || pos.m_123343_() != TARGET_BLOCK.m_123343_())
			return false;
		// ceil(2.0) is 2, so blocks at y -14..-10 at the target x and z count as the door. This
		// covers the whole column from -13.5 to -9.5.
		int minY = TARGET_BLOCK.m_123342_() - (int) Math.ceil(VERTICAL_AIM_TOLERANCE);
		int maxY = TARGET_BLOCK.m_123342_() + (int) Math.ceil(VERTICAL_AIM_TOLERANCE);
		return pos.m_123342_() >= minY && pos.m_123342_() <= maxY;
	}

	/** Дверь видна, если до неё не раньше сплошного блока по лучу (фрустум + OUTLINE Clip). */
	private static boolean hasLineOfSightToColumn(ServerPlayer player, Vec3 eyePos, AABB column) {
		Vec3 look = player.m_20252_(1.0F).m_82541_();
		double cosLimit = Math.cos(diagonalHalfFovRadians());

		double[] xs = {column.f_82288_, column.f_82291_};
		double[] ys = {column.f_82289_, column.f_82292_};
		double[] zs = {column.f_82290_, column.f_82293_};
		// Eight corners plus the center; the array is sized exactly for these nine.
		Vec3[] samples = new Vec3[9];
		int n = 0;
		for (double x : xs)
			for (double y : ys)
				for (double z : zs)
					samples[n++] = new Vec3(x, y, z);
		samples[n++] = column.m_82399_();

		Level level = player.m_9236_();

		for (int i = 0; i < n; i++) {
			Vec3 target = samples[i];
			Vec3 to = target.m_82546_(eyePos);
			double dist = to.m_82553_();
			if (dist < 1.0E-6D || dist > MAX_LOOK_DISTANCE)
				continue;
			Vec3 dir = to.m_82490_(1.0D / dist);
			// Same cone as the frustum test, with a 1e-4 cosine slack so samples right on the edge
			// are not rejected here.
			if (look.m_82526_(dir) < cosLimit - 1.0E-4D)
				continue;

			// Corners sit on the column's surface, so the entry distance is usually close to the
			// sample's own distance; NaN means the ray misses the box, and the sample is skipped.
			double tEnter = rayAabbEnterDistance(eyePos, dir, column);
			if (Double.isNaN(tEnter))
				continue;

			// The cast runs half a block past the sample so that a block at the sample itself can
			// still be hit, but it never goes beyond MAX_LOOK_DISTANCE.
			Vec3 reach = eyePos.m_82549_(dir.m_82490_(Math.min(dist + 0.5D, MAX_LOOK_DISTANCE)));
			// Fluids are not considered, so only block outlines can stop the ray.
			BlockHitResult hit = level.m_45547_(new ClipContext(eyePos, reach, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
			// Visible when nothing is hit, when the hit block belongs to the door column, or when
			// the hit lies at or past the column entry (0.01 tolerance). The first sample that
			// passes returns true; if all nine fail the result is false.
			if (hit.m_6662_() != HitResult.Type.BLOCK)
				return true;
			if (isTargetColumnBlock(hit.m_82425_()))
				return true;
			// Distance of the hit point along dir, comparable to tEnter because dir has unit
			// length.
			double tBlock = hit.m_82450_().m_82546_(eyePos).m_82526_(dir);
			if (tBlock + 1.0E-2D >= tEnter)
				return true;
		}

		return false;
	}

	/** Слаб-метод: t входа луча (origin + t·dir) в AABB или NaN, если луч не пересекает. */
	private static double rayAabbEnterDistance(Vec3 origin, Vec3 direction, AABB box) {
		// tMin starts at 0 so points behind the origin never count, and tMax starts unbounded.
		// Example: origin (0,0,0), dir (1,0,0), box x 2..3 with y and z spanning 0. The x slab
		// gives t 2..3, the y and z slabs are parallel and pass their inside test, and the result
		// is 2.
		double tMin = 0.0D;
		double tMax = Double.MAX_VALUE;
		double ox = origin.f_82479_, oy = origin.f_82480_, oz = origin.f_82481_;
		double dx = direction.f_82479_, dy = direction.f_82480_, dz = direction.f_82481_;

		// A near-zero component means the ray runs parallel to this slab, so it can only hit if
		// the origin already lies between the two planes.
		if (Math.abs(dx) < 1.0E-9D) {
			if (ox < box.f_82288_ || ox > box.f_82291_)
				return Double.NaN;
		} else {
			double inv = 1.0D / dx;
			double t1 = (box.f_82288_ - ox) * inv;
			double t2 = (box.f_82291_ - ox) * inv;
			// For a negative direction the max plane is reached first, so the pair is swapped into
			// entry-then-exit order.
			if (t1 > t2) {
				double tmp = t1;
				t1 = t2;
				t2 = tmp;
			}
			tMin = Math.max(tMin, t1);
			tMax = Math.min(tMax, t2);
			if (tMin > tMax)
				return Double.NaN;
		}

		if (Math.abs(dy) < 1.0E-9D) {
			if (oy < box.f_82289_ || oy > box.f_82292_)
				return Double.NaN;
		} else {
			double inv = 1.0D / dy;
			double t1 = (box.f_82289_ - oy) * inv;
			double t2 = (box.f_82292_ - oy) * inv;
			if (t1 > t2) {
				double tmp = t1;
				t1 = t2;
				t2 = tmp;
			}
			tMin = Math.max(tMin, t1);
			tMax = Math.min(tMax, t2);
			if (tMin > tMax)
				return Double.NaN;
		}

		if (Math.abs(dz) < 1.0E-9D) {
			if (oz < box.f_82290_ || oz > box.f_82293_)
				return Double.NaN;
		} else {
			double inv = 1.0D / dz;
			double t1 = (box.f_82290_ - oz) * inv;
			double t2 = (box.f_82293_ - oz) * inv;
			if (t1 > t2) {
				double tmp = t1;
				t1 = t2;
				t2 = tmp;
			}
			tMin = Math.max(tMin, t1);
			tMax = Math.min(tMax, t2);
			if (tMin > tMax)
				return Double.NaN;
		}

		// The whole box lies behind the origin.
		if (tMax < 0.0D)
			return Double.NaN;
		// Clamping reports 0 when the origin is already inside the box.
		return tMin >= 0.0D ? tMin : 0.0D;
	}

	private static AABB doorRegionAabb() {
		return new AABB(TARGET_BLOCK).m_82400_(DOOR_REGION_INFLATE);
	}

	private static void spawnExitdoorIfMissing(Level level) {
		AABB region = doorRegionAabb();

		// Every door after the first one found is discarded along with any countdown it had, so at
		// most one door remains in the region.
		List<ExitdoorEntity> existing = level.m_45976_(ExitdoorEntity.class, region);
		if (existing.size() > 1) {
			for (int i = 1; i < existing.size(); i++) {
				ExitdoorEntity extra = existing.get(i);
				DESPAWN_TICKS_LEFT.remove(extra.m_20148_());
				extra.m_146870_();
			}
		}

		if (!existing.isEmpty())
			return;

		Entity created =
				AmazingDigitalCircusModModEntities.EXITDOOR.get().m_20615_(level);

		// The door is placed at the block's horizontal center and bottom y with yaw 90 and pitch
		// 0, and the same yaw goes to three further setters. It is added to the level only if the
		// created entity is an ExitdoorEntity.
		if (created instanceof ExitdoorEntity exitdoor) {
			exitdoor.m_7678_(TARGET_BLOCK.m_123341_() + 0.5D, TARGET_BLOCK.m_123342_(), TARGET_BLOCK.m_123343_() + 0.5D, WEST_YAW, 0.0F);
			exitdoor.m_146922_(WEST_YAW);
			exitdoor.m_5616_(WEST_YAW);
			exitdoor.m_5618_(WEST_YAW);
			level.m_7967_(exitdoor);
		}
	}

	private static void clearDespawnForPresentDoors(Level level) {
		for (ExitdoorEntity exitdoor : level.m_45976_(ExitdoorEntity.class, doorRegionAabb()))
			DESPAWN_TICKS_LEFT.remove(exitdoor.m_20148_());
	}

	private static void despawnExitdoorWithAnimation(Level level) {
		List<ExitdoorEntity> existing = level.m_45976_(ExitdoorEntity.class, doorRegionAabb());
		for (ExitdoorEntity exitdoor : existing) {
			UUID id = exitdoor.m_20148_();
			Integer ticksLeft = DESPAWN_TICKS_LEFT.get(id);

			// The first unseen tick starts the animation and stores 10, and each later tick lowers
			// the count by one. The tick that finds 1 discards the door, so a door nobody looks at
			// is removed on its 11th consecutive unseen tick.
			if (ticksLeft == null) {
				exitdoor.setAnimation("despawn");
				DESPAWN_TICKS_LEFT.put(id, DESPAWN_DELAY_TICKS);
			} else if (ticksLeft <= 1) {
				exitdoor.m_146870_();
				DESPAWN_TICKS_LEFT.remove(id);
			} else {
				DESPAWN_TICKS_LEFT.put(id, ticksLeft - 1);
			}
		}
	}

	private static void removeExitdoorImmediately(Level level) {
		List<ExitdoorEntity> existing = level.m_45976_(ExitdoorEntity.class, doorRegionAabb());
		for (ExitdoorEntity exitdoor : existing) {
			// Skips the animation, and clears the countdown so no stale entry is left behind.
			DESPAWN_TICKS_LEFT.remove(exitdoor.m_20148_());
			exitdoor.m_146870_();
		}
	}
}
