/*
 * Fabric mod entry point that prints a startup message, then registers the torch removal hooks.
 */
package org.sm.scarymod;

import net.fabricmc.api.ModInitializer;

import org.sm.scarymod.classes.TorchRemover;

public class ScaryMod implements ModInitializer {

	@Override
	public void onInitialize() {
		System.out.println("Mod initializing");
		TorchRemover.register();
	}
}
