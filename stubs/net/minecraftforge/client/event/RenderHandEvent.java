// Stand-in for Forge 47: the first-person hand is about to be drawn; canceling hides it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no hand, item or pose stack here, unlike Forge's event.
 */
public class RenderHandEvent extends Event {
}
