/*
 * Mod entry point: the constructor registers one SharedEventHandler on NeoForge's game event bus,
 * so every handler method shares that object's fields.
 */
package com.brilarel.brilarel;

import com.brilarel.brilarel.events.SharedEventHandler;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(BrilaRelMod.MODID)
public class BrilaRelMod {
    public static final String MODID = "brilarel";

    public BrilaRelMod(IEventBus modEventBus) {
        // Enregistrement vers le NEOFORGE.EVENT_BUS
        NeoForge.EVENT_BUS.register(new SharedEventHandler());
    }
}
