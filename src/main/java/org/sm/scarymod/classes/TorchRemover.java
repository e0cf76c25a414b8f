/*
 * Records positions that enabled players right-click, per world, and later removes or replaces the
 * block there once it has lasted a set number of world ticks and every player in that world passes
 * a distance, direction and ray test. The use-block callback adds positions to registeredTorches
 * and the attack-block callback drops them. The start-of-tick handler ages each entry, discards
 * those whose block is no longer one of two block types, and hands ripe ones to tryToRemoveTorch.
 * All state is static and shared with the two commands, which toggle players in enabledPlayers and
 * set needTicks.
 */
package org.sm.scarymod.classes;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2246;
import net.minecraft.class_2300;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2753;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_7157;

public class TorchRemover {
    /**
     * Lookups use List.contains, and run adds a player only when absent, so each player appears at
     * most once.
     */
    private static final ArrayList<class_1657> enabledPlayers = new ArrayList<>();
    /**
     * Maps each world to its tracked positions and the number of world ticks each has been
     * tracked. Inner maps are created on the first recorded click in a world and are only emptied,
     * never removed.
     */
    private static final Map<class_1937, Map<class_2338, Integer>> registeredTorches = new HashMap<>();
    /**
     * The default is 1200 (24000 / 20). An entry qualifies once its count exceeds this, so at the
     * default that is on its 1201st tick; changeTime may set it as low as 0.
     */
    private static Integer needTicks = 24000 / 20;

    // Method to initialize the TorchRemover
    public static void register() {
        // Register commands to enable/disable torch removal and change timing
        CommandRegistrationCallback.EVENT.register(TorchRemover::registerCommandTorchRemover);
        CommandRegistrationCallback.EVENT.register(TorchRemover::registerCommandTorchChangeTime);

        // Event handler for when a block is attacked (broken)
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            var worldmap = registeredTorches.get(world);
            // Breaking a tracked position only stops tracking it. Every path returns
            // class_1269.field_5811, the same value the use callback returns by default.
            if (pos != null && worldmap != null) {
                if (worldmap.containsKey(pos)) {
                    worldmap.remove(pos);
                }
                return class_1269.field_5811;
            }
            return class_1269.field_5811;
        });

        // Event handler for block use (e.g., using an item on a block)
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Check if torch tracking is enabled for the player and a block was hit
            if (enabledPlayers.contains(player) && hitResult.method_17783() == class_239.class_240.field_1332) {
                // This check is reached only for enabled players. When it holds, the click returns
                // class_1269.field_5814 and nothing is recorded.
                if (player.method_7325()) {
                    return class_1269.field_5814;
                } else {
                    // Creates the world's inner map lazily; onStartTick returns early for worlds
                    // that have none.
                    if (!registeredTorches.containsKey(world)) {
                        registeredTorches.put(world, new HashMap<>());
                    }
                    // Get the position of the block where the torch would be placed
                    class_2338 possibleTorch = hitResult.method_17777().method_10093(hitResult.method_17780());
                    System.out.println(possibleTorch);
                    // Any block click by an enabled player is recorded, whatever is placed.
                    // Re-clicking a tracked spot resets its count to 0, and onStartTick drops
                    // spots that never hold a tracked block.
                    registeredTorches.get(world).put(possibleTorch, 0);
                }
            }
            return class_1269.field_5811;
        });

        // Because recorded clicks are inspected only in this tick handler, the first check of a
        // spot comes on a later world tick, not while the click is handled.
        ServerTickEvents.START_WORLD_TICK.register(TorchRemover::onStartTick);
    }

    // Method to register the command for toggling torch removal for players
    private static LiteralCommandNode<class_2168> registerCommandTorchRemover(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess,
            class_2170.class_5364 environment
    ) {
        return dispatcher.register(
                class_2170.method_9247("torchRemover")
                        .requires(source -> source.method_9259(4)) // Requires higher permissions
                        .then(
                                class_2170.method_9244("player", class_2186.method_9308())
                                        .executes(TorchRemover::run)
                        )
        );
    }

    // Method to register the command for changing the torch removal time
    private static LiteralCommandNode<class_2168> registerCommandTorchChangeTime(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess,
            class_2170.class_5364 environment
    ) {
        return dispatcher.register(
                class_2170.method_9247("torchChangeTime")
                        .requires(source -> source.method_9259(4)) // Requires higher permissions
                        .then(
                                class_2170.method_9244("ticks", IntegerArgumentType.integer(0))
                                        .executes(TorchRemover::changeTime)
                        )
        );
    }

    // Event handler to manage torch removal
    public static void onStartTick(class_3218 world) {
        if (!registeredTorches.containsKey(world)) {
            return;
        }

        if (registeredTorches.get(world).size() > 0) {
            // An explicit iterator lets entries be removed mid-loop, both for vanished blocks and,
            // from inside the player lambda, for removed torches.
            var it = registeredTorches.get(world).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<class_2338, Integer> entry = it.next();

                class_2338 blockPos = entry.getKey();
                Integer value = entry.getValue();

                // Entries whose block is neither class_2246.field_10336 nor field_10099 are
                // dropped before aging. This also clears spots where the click placed nothing.
                if (world.method_8320(blockPos).method_26204() != class_2246.field_10336
                        && world.method_8320(blockPos).method_26204() != class_2246.field_10099) {
                    it.remove();
                    continue;
                }

                class_243 torchPosition = blockPos.method_46558();
                // The count rises by one per world tick while the block stays. Overwriting an
                // existing key is not a structural change, so the iterator stays valid.
                Integer didTicks = value + 1;

                registeredTorches.get(world).put(blockPos, didTicks);

                // For example, with needTicks at 1200 this first passes at didTicks 1201, and then
                // on every later tick until the entry is removed.
                if (didTicks > needTicks) {
                    // Counts the players who satisfy every condition; the torch goes once all do.
                    int[] hidden = {0};
                    // The hidden counter restarts at 0 each tick. With no players the lambda never
                    // runs, so the entry just keeps aging.
                    world.method_18456().forEach(player -> {
                        // Check if the player is looking at the torch and if it should be removed
                        class_243 playerPos = player.method_19538();
                        class_1297 camera = player.method_14242();
                        class_243 cameraPos = camera.method_33571();
                        class_243 lookingDirection = class_243.method_1030(camera.method_36455(), camera.method_36454());
                        double dot = torchPosition.method_1020(cameraPos).method_1026(lookingDirection);
                        // A player within 8 of the torch centre, or whose dot value is not
                        // negative, is skipped without counting, which blocks removal on this
                        // tick.
                        if (torchPosition.method_1022(playerPos) > 8 && dot < 0) {
                            class_3965 hitBlock = world.method_17742(new class_3959(cameraPos, cameraPos.method_1019(torchPosition.method_1020(cameraPos).method_1029().method_1021(1000.0d)), class_3959.class_3960.field_17559, class_3959.class_242.field_1347, player));
                            // Each failed check returns from this player's lambda without counting
                            // them, so the torch stays.
                            if (hitBlock == null) {
                                System.out.println("No hitBlock");
                                return;
                            }
                            if (hitBlock.method_17783() != class_239.class_240.field_1332) {
                                System.out.println("Hit wrong one I guess");
                                return;
                            }
                            // A ray that lands on the torch's own position disqualifies the
                            // player. Only a ray stopped at some other block counts toward hiding.
                            if (hitBlock.method_17777().equals(blockPos)) {
                                System.out.println("Not this position, you stupid");
                                return;
                            }
                            System.out.println(hitBlock.method_17777());
                            System.out.println(hitBlock.method_17781());
                            // Only qualifying players increment the counter, so removal needs
                            // every player to qualify on the same tick. For example, with 3
                            // players the third qualifier brings hidden to 3 and triggers removal,
                            // and this can happen only once per tick.
                            if (++hidden[0] < world.method_18456().size()) {
                                return;
                            }
                            tryToRemoveTorch(world, blockPos);
                            // The outer iterator still points at this entry, so this removes
                            // exactly the torch just handled.
                            it.remove();
                        }
                    });
                    // when player is 8+ away and is not looking at the torch
                }
            }
        }
    }

    private static final Random random = new Random();

    // Method to attempt removing a torch
    private static void tryToRemoveTorch(class_1937 world, class_2338 pos) {
        // A single roll in [0, 100) picks the outcome. Below 47.5 calls method_22352 with true,
        // below 95 calls it with false (about 47.5% each), and the last 5% swaps the block
        // instead.
        double chance = random.nextDouble() * 100;
        if (chance < 47.5) {
            world.method_22352(pos, true); // Remove torch and drop as item
        } else if (chance < 95) {
            world.method_22352(pos, false); // Remove torch without dropping
        } else {
            // Change torch state if not broken or dropped
            if (world.method_8320(pos).method_26204() == class_2246.field_10099) {
                // Reads the "facing" property from field_10099's state definition and copies its
                // current value onto field_10301's default state. Any exception is printed and the
                // block is left as it is.
                class_2753 property = (class_2753) world.method_8320(pos).method_26204().method_9595().method_11663("facing");
                try {
                    System.out.println(property);
                    world.method_8501(pos, class_2246.field_10301.method_9564().method_11657(property, world.method_8320(pos).method_11654(property)));
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            } else if (world.method_8320(pos).method_26204() == class_2246.field_10336) {
                // This case copies no properties. The tick loop only passes positions holding one
                // of these two blocks.
                world.method_8501(pos, class_2246.field_10523.method_9564());
            }
        }
        // This second roll is independent of the first. It plays "ambient.cave" at the position
        // when the roll is at most 1, about 1% of calls, whatever happened to the block.
        double chanceSecond = random.nextDouble() * 100;
        if (chanceSecond <= 1) {
            world.method_8396(null, pos, class_3414.method_47908(class_2960.method_43902("minecraft", "ambient.cave")), class_3419.field_15256, 0.5f, 1.0f);
        }
    }

    // Method to change torch removal time
    private static int changeTime(CommandContext<class_2168> context) {
        // The new value applies at once to all worlds and to already tracked entries. Entries
        // already past it qualify on their next tick.
        needTicks = context.getArgument("ticks", Integer.class);
        return 1;
    }

    // Method to run the command to enable/disable torch removal for players
    private static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_2300 selector = context.getArgument("player", class_2300.class);

        List<class_3222> players = selector.method_9813(source);

        // Each matched player is toggled independently, removed if present and added otherwise.
        // The source gets one message per player.
        players.forEach(player -> {
            if (enabledPlayers.contains(player)) {
                enabledPlayers.remove(player);
                source.method_9226(class_2561.method_30163(player.method_5477().getString() + " has been removed"), true);
            } else {
                enabledPlayers.add(player);
                source.method_9226(class_2561.method_30163(player.method_5477().getString() + " has been added"), true);
            }
        });
        return 1;
    }
}
