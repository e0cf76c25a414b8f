package org.sm.scarymod;

import com.mojang.brigadier.CommandDispatcher;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

/**
 * Does the host's part: starts the mod as the loader would, runs its commands from the console, then lets the
 * enabled player place a torch and walk away behind a wall until the torch has aged.
 */
public class Example {
    static final class_2338 GROUND = new class_2338(0, 0, 0), TORCH = new class_2338(0, 1, 0), WALL = new class_2338(0, 1, 5);

    // Creates the main entrypoint that fabric.mod.json names, initializes it and builds the commands it registers.
    static CommandDispatcher<class_2168> start() throws Exception {
        String metadata = new String(Example.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes the first string of the "main" array; any later main entrypoints are not started.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(metadata);
        // If no main entrypoint is found, group(1) below throws IllegalStateException.
        main.find();
        ((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Must follow onInitialize: a listener registered after this call would miss this
        // dispatcher.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    // The player uses the top of a stone block, a torch is placed there, and the player stands 10 blocks
    // south of it, behind a wall, facing south.
    static class_1269 placeHiddenTorch(class_3218 world, class_3222 player) {
        world.method_8501(GROUND, class_2246.field_10340.method_9564());
        // The use event fires before the torch exists, so listeners see only the stone block; the
        // torch is set by hand below.
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808,
                new class_3965(class_239.class_240.field_1332, GROUND, class_2350.field_11036, false));
        world.method_8501(TORCH, class_2246.field_10336.method_9564());
        world.method_8501(WALL, class_2246.field_10340.method_9564());
        // Yaw 0 looks toward +z, so the torch at z 0.5 is 10 blocks behind the player, and the
        // wall at z 5 hides it.
        player.pos = new class_243(0.5, 0, 10.5);
        return result;
    }

    static void tick(class_3218 world, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
        }
    }

    public static void main(String[] args) throws Exception {
        CommandDispatcher<class_2168> dispatcher = start();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222("Steve");
        world.method_18456().add(player);
        class_2168 console = new class_2168(feedback -> System.out.println(feedback.getString()), world, 4);
        for (String line : new String[] {"torchRemover Steve", "torchChangeTime 20"}) {
            System.out.println("> " + line);
            dispatcher.execute(line, console);
        }
        placeHiddenTorch(world, player);
        // One tick more than the age of 20 set above.
        tick(world, 21);
        System.out.println("At " + TORCH + " stands: " + world.method_8320(TORCH).method_26204().name());
    }
}
