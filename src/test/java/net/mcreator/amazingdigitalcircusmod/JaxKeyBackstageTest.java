/*
 * Exercises Jax's key and the backstage room end to end through Host. Each test lays a floor
 * around the circus center, sends the player into the circus and ticks once so that Jax and his
 * door appear. It then talks to Jax, clicks blocks and reads the player's last chat line. The
 * helpers parse the door coordinates out of Jax's line, scan the floored square for door lower
 * halves and measure horizontal distance, so each chat claim is checked against the world.
 * HostTestBase starts a new server and player before every test, so no state carries over between
 * tests.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import standin.Host;

/** J10 (Jax's key) and J11 (backstage), with the rules they rest on. */
class JaxKeyBackstageTest extends HostTestBase {
	/**
	 * Captures three signed integers that must close the line before its final period, as in
	 * "Door: X 1150, Y -12, Z 1020."; group 1 is X, group 2 is Y and group 3 is Z.
	 */
	private static final Pattern DOOR_AT = Pattern.compile("X (-?\\d+), Y (-?\\d+), Z (-?\\d+)\\.$");

	/** Ground around the circus center, the player in the circus, one tick: Jax stands there. */
	private JaxEntity enterCircus() {
		// The floor's top layer is at y -13, so a door standing on it occupies y -12, the height
		// doors() scans. Radius 40 gives the same square around (1138, 1015) that doors() walks.
		floor(circus(), 1138, -13, 1015, 40);
		DigitalCircusWorldSetup.teleportPlayerToDigitalCircus(player, true);
		// One tick lets the server place Jax and his door. get(0) throws if no Jax is listed,
		// which fails the test at once.
		Host.tick();
		return CaineCircusSpawnHandler.listJaxes(circus()).get(0);
	}

	private String last() {
		List<Component> messages = player.messages;
		// Gives an empty string when nothing was sent, so the startsWith assertions fail with a
		// readable message instead of throwing on an empty list.
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
	}

	private static BlockPos doorIn(String line) {
		Matcher m = DOOR_AT.matcher(line);
		// Fails with the whole line as its message when no coordinates end it, before group()
		// could throw.
		assertTrue(m.find(), line);
		return new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
	}

	/** Lower halves of warped doors standing on the circus floor. */
	private List<BlockPos> doors() {
		List<BlockPos> out = new ArrayList<>();
		// Covers x 1098..1178 and z 975..1055 at y -12. Each position must hold the door block and
		// also have its half set to LOWER, so each door counts once.
		for (int x = 1138 - 40; x <= 1138 + 40; x++)
			for (int z = 1015 - 40; z <= 1015 + 40; z++) {
				BlockPos pos = new BlockPos(x, -12, z);
				if (circus().m_8055_(pos).m_60713_(Blocks.f_50672_) && circus().m_8055_(pos).m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER)
					out.add(pos);
			}
		return out;
	}

	private ItemStack selected() {
		return player.m_150109_().m_36056_();
	}

	private static int distance(BlockPos a, BlockPos b) {
		int dx = a.m_123341_() - b.m_123341_(), dz = a.m_123343_() - b.m_123343_();
		// Horizontal distance only, ignoring Y, truncated by the int cast. For example, dx 3 and
		// dz 4 give 5, while dx 3 and dz 3 give sqrt(18), about 4.24, so 4.
		return (int) Math.sqrt(dx * dx + dz * dz);
	}

	@Test
	void jaxGivesTheKeyToADoorNearHim() {
		JaxEntity jax = enterCircus();
		Host.interact(jax);
		String line = last();
		// The reply must also be the newest line in the client's chat panel, not only in the
		// player's message list.
		assertTrue(line.startsWith("<Jax> Take this key. Door: "), line);
		List<Component> chat = Minecraft.m_91087_().f_91065_.m_93076_().messages;
		assertEquals(line, chat.get(chat.size() - 1).getString());
		BlockPos door = doorIn(line);
		// Exactly one door stands on the floor, and it is the one Jax named.
		assertEquals(List.of(door), doors());
		// The block above must hold the door's other half, and the block below must offer a sturdy
		// upward face.
		assertTrue(circus().m_8055_(door.m_7494_()).m_60713_(Blocks.f_50672_));
		assertTrue(circus().m_8055_(door.m_7495_()).m_60783_(circus(), door.m_7495_(), Direction.UP));
		// The door must lie between 4 and 32 blocks from Jax, both ends included.
		assertTrue(distance(door, jax.m_20183_()) >= 4 && distance(door, jax.m_20183_()) <= 32, door + " from " + jax.m_20183_());
		assertTrue(selected().m_150930_(ModItems.JAX_KEY.get()));
		assertEquals("Jax's Key", selected().m_41786_().getString());

		// A second talk while the key is held hands out nothing new. The reply repeats the
		// coordinate part from "X " onward, and the stack stays at 1.
		Host.interact(jax);
		assertEquals("<Jax> You already have the key. Door: " + line.substring(line.indexOf("X ")), last());
		assertEquals(1, selected().m_41613_());

		// Emptying inventory slot 0 loses the key. Jax then reports a five-minute wait instead of
		// giving another key.
		player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
		Host.interact(jax);
		assertEquals("<Jax> Come back for the next key in 5:00.", last());
	}

	@Test
	void keyCooldownCountsDownAndEnds() {
		JaxEntity jax = enterCircus();
		Host.interact(jax);
		player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
		// At 20 ticks a second, 4800 ticks are 4:00 of the 6000-tick wait, which leaves 1:00.
		Host.tick(4800);
		Host.interact(jax);
		assertEquals("<Jax> Come back for the next key in 1:00.", last());
		// 1199 more ticks leave a single tick, which is shown rounded up as 0:01. One further tick
		// ends the wait.
		Host.tick(1199);
		Host.interact(jax);
		assertEquals("<Jax> Come back for the next key in 0:01.", last());
		Host.tick();
		// Every slot gets a full stack, so the new key cannot fit in the inventory and must appear
		// as an item entity by the player instead.
		player.m_150109_().f_35974_.replaceAll(slot -> new ItemStack(Items.f_42415_, 64));
		Host.interact(jax);
		assertTrue(last().startsWith("<Jax> Take this key."), last());
		List<ItemEntity> dropped = circus().m_45976_(ItemEntity.class, player.m_20191_());
		assertEquals(1, dropped.size());
		assertEquals("Jax's Key", dropped.get(0).m_32055_().m_41786_().getString());
	}

	@Test
	void russianLinesAndKeyNamesFollowTheLanguage() {
		JaxEntity jax = enterCircus();
		// A second player with the Russian language joins and is sent to the circus. The Jax
		// placed for the first player is reused.
		player = Host.login("Igor", "ru_ru");
		DigitalCircusWorldSetup.teleportPlayerToDigitalCircus(player, true);
		Host.interact(jax);
		assertTrue(last().startsWith("<Джекс> Держи ключ. Дверь: X "), last());
		assertEquals("Ключ Джекса", selected().m_41786_().getString());
		Host.interact(jax);
		assertTrue(last().startsWith("<Джекс> Ключ уже у тебя. Дверь: X "), last());
		// Switching language mid-session changes both Jax's reply and the name shown on the key
		// already held. The name therefore follows the current language, not the one in use when
		// the key was given.
		player.setLanguage("en_us");
		Host.interact(jax);
		assertTrue(last().startsWith("<Jax> You already have the key."), last());
		assertEquals("Jax's Key", selected().m_41786_().getString());
		player.setLanguage("ru_ru");
		player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
		Host.interact(jax);
		assertEquals("<Джекс> За следующим ключом приходи через 5:00.", last());
		// Clicking the door without a key also answers in the player's language.
		Host.rightClickBlock(doors().get(0));
		assertEquals("Нужен ключ Джекса.", last());
	}

	@Test
	void doorFollowsJaxAndNeedsGroundNearHim() {
		JaxEntity jax = enterCircus();
		BlockPos first = doors().get(0);
		// Raising Jax by one block keeps him close enough that the same door stays.
		jax.m_6021_(jax.m_20185_(), -11, jax.m_20189_());
		Host.tick();
		assertEquals(List.of(first), doors(), "a jump or a step keeps the door");
		// This spot is 200 blocks east, outside the floored area. The old door is removed, and
		// with no ground there no new one is placed.
		jax.m_6021_(1338.5, -12, 1015.5);
		Host.tick();
		assertEquals(List.of(), doors());
		assertTrue(circus().m_8055_(first.m_7494_()).m_60795_());
		// With no door, Jax gives no key and the hand stays empty.
		Host.interact(jax);
		assertEquals("<Jax> I'm still looking for a suitable place for the door.", last());
		assertTrue(selected().m_41619_());

		// Flooring around Jax's new spot lets the next tick place a door within 4..32 blocks of
		// him.
		floor(circus(), 1338, -13, 1015, 40);
		Host.tick();
		Host.interact(jax);
		BlockPos door = doorIn(last());
		assertTrue(circus().m_8055_(door).m_60713_(Blocks.f_50672_));
		assertTrue(distance(door, jax.m_20183_()) >= 4 && distance(door, jax.m_20183_()) <= 32, door + " from " + jax.m_20183_());
	}

	@Test
	void keyOpensTheDoorToBackstageAndTheReturnDoorLeadsBack() {
		JaxEntity jax = enterCircus();
		BlockPos door = doors().get(0);
		// Without the key the door refuses, and the player stays in the circus dimension.
		Host.rightClickBlock(door);
		assertEquals("You need Jax's key.", last());
		assertEquals(DigitalCircusDimension.LEVEL_KEY, player.m_9236_().m_46472_());

		Host.interact(jax);
		// Clicking the upper half works as well. The key is used up, both door halves vanish and
		// the player lands at ARRIVAL backstage.
		Host.rightClickBlock(door.m_7494_());
		assertTrue(selected().m_41619_());
		assertTrue(circus().m_8055_(door).m_60795_() && circus().m_8055_(door.m_7494_()).m_60795_());
		ServerLevel backstage = server.m_129880_(JaxBackstageDimension.LEVEL_KEY);
		assertEquals(backstage, player.m_9236_());
		assertEquals(JaxBackstageDimension.ARRIVAL, player.m_20183_());
		// One tick backstage comes before the room is checked. The asserts then sample several
		// room blocks, the return door's top and the chest's SOUTH facing.
		Host.tick();
		assertTrue(backstage.m_8055_(new BlockPos(0, 64, 0)).m_60713_(Blocks.f_50500_));
		assertTrue(backstage.m_8055_(new BlockPos(0, 70, 0)).m_60713_(Blocks.f_50505_));
		assertTrue(backstage.m_8055_(new BlockPos(-5, 67, 0)).m_60713_(Blocks.f_50505_));
		assertTrue(backstage.m_8055_(new BlockPos(4, 69, -4)).m_60713_(Blocks.f_50386_));
		assertTrue(backstage.m_8055_(JaxBackstageDimension.RETURN_DOOR_TOP).m_60713_(Blocks.f_50672_));
		assertEquals(Direction.SOUTH, backstage.m_8055_(JaxBackstageLootHandler.CHEST_POS).m_61143_(ChestBlock.f_51478_));

		// The item name and count in the gift line must match the stack now in the selected slot.
		Host.rightClickBlock(JaxBackstageLootHandler.CHEST_POS);
		Matcher gift = Pattern.compile("^The chest gives you: (.+) x(\\d+)\\.$").matcher(last());
		assertTrue(gift.find(), last());
		assertEquals(gift.group(1), selected().m_41786_().getString());
		assertEquals(Integer.parseInt(gift.group(2)), selected().m_41613_());
		// A second click finds the chest empty. Breaking it fails, and it stays in place.
		Host.rightClickBlock(JaxBackstageLootHandler.CHEST_POS);
		assertEquals("The chest is empty. A new door will refresh its loot.", last());
		assertFalse(Host.breakBlock(JaxBackstageLootHandler.CHEST_POS));
		assertTrue(backstage.m_8055_(JaxBackstageLootHandler.CHEST_POS).m_60713_(Blocks.f_50087_));

		// The return door puts the player back exactly where the circus door stood. After a tick,
		// exactly one door stands again.
		Host.rightClickBlock(JaxBackstageDimension.RETURN_DOOR_BOTTOM);
		assertEquals(circus(), player.m_9236_());
		assertEquals(door, player.m_20183_());
		Host.tick();
		assertEquals(1, doors().size());
	}

	@Test
	void roomIsBuiltOnceAndTheChestGivesOncePerDoor() {
		JaxEntity jax = enterCircus();
		ServerLevel backstage = server.m_129880_(JaxBackstageDimension.LEVEL_KEY);
		BlockPos light = new BlockPos(4, 69, -4);
		// Before the second visit, a light block and the return door's lower block are cleared,
		// the key is dropped and 6000 ticks pass to end the wait.
		for (int visit = 0; visit < 2; visit++) {
			if (visit == 1) {
				backstage.m_7731_(light, Blocks.f_50016_.m_49966_(), 3);
				backstage.m_7731_(JaxBackstageDimension.RETURN_DOOR_BOTTOM, Blocks.f_50016_.m_49966_(), 3);
				player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
				Host.tick(6000);
			}
			Host.interact(jax);
			Host.rightClickBlock(doors().get(0));
			assertEquals(backstage, player.m_9236_());
			// The return door is rebuilt on every visit, but the cleared light comes back only on
			// the first. The room is therefore built once, while the door is restored.
			assertTrue(backstage.m_8055_(JaxBackstageDimension.RETURN_DOOR_BOTTOM).m_60713_(Blocks.f_50672_));
			assertEquals(visit == 0, backstage.m_8055_(light).m_60713_(Blocks.f_50386_));
			// The chest gives once after each new door and is empty on the next click.
			Host.rightClickBlock(JaxBackstageLootHandler.CHEST_POS);
			assertTrue(last().startsWith("The chest gives you: "), last());
			Host.rightClickBlock(JaxBackstageLootHandler.CHEST_POS);
			assertTrue(last().startsWith("The chest is empty."), last());
			Host.rightClickBlock(JaxBackstageDimension.RETURN_DOOR_BOTTOM);
			assertEquals(circus(), player.m_9236_());
		}
	}
}
