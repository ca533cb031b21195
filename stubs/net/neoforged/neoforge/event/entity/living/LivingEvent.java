// Stand-in de NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class LivingEvent extends Event {
    protected LivingEntity entity;

    public LivingEntity getEntity() { return entity; }
}
