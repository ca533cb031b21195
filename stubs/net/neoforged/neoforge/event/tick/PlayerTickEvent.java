// Stand-in de NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public abstract class PlayerTickEvent extends PlayerEvent {
    public static class Post extends PlayerTickEvent {
        public Post(LivingEntity entity) { this.entity = entity; }
    }
}
