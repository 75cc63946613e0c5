// Stand-in for Minecraft 1.20.1: text that can be visited piece by piece with its style.
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
	<T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style style);

	String getString();

	interface StyledContentConsumer<T> {
		Optional<T> m_7164_(Style style, String text);
	}
}
