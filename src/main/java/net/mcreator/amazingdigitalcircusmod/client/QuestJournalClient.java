/*
 * Opens a QuestJournalScreen on the client from the quest values passed in. All eight arguments
 * are forwarded unchanged and in the same order to its constructor, so both parameter lists must
 * stay aligned.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import net.mcreator.amazingdigitalcircusmod.client.gui.QuestJournalScreen;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class QuestJournalClient {

	private QuestJournalClient() {
	}

	public static void open(boolean active, String itemId, int requiredCount, int haveCount, int status,
			int reputation, int questReward, int lastGained) {
		Minecraft.m_91087_().m_91152_(new QuestJournalScreen(active, itemId, requiredCount, haveCount, status,
				reputation, questReward, lastGained));
	}
}
