/*
 * Checks, through Fabric events and Brigadier commands, when the mod takes away a placed torch.
 * The mod starts once per class and all tests share its dispatcher, while JUnit gives each test a
 * fresh world, player, console and feedback list.
 */
package org.sm.scarymod;

import static org.junit.Assert.*;
import static org.sm.scarymod.Example.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.*;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScaryModTest {
    static CommandDispatcher<class_2168> dispatcher;
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222("Steve");
    final List<String> feedback = new ArrayList<>();
    final class_2168 console = new class_2168(text -> feedback.add(text.getString()), world, 4);

    {
        world.method_18456().add(player);
    }

    @BeforeClass
    public static void startMod() throws Exception {
        dispatcher = start();
    }

    class_1269 placeHiddenTorch(boolean enable) throws Exception {
        // torchRemover toggles rather than sets, so each test enables Steve at most once.
        dispatcher.execute("torchChangeTime 5", console);
        if (enable) {
            dispatcher.execute("torchRemover Steve", console);
        }
        return Example.placeHiddenTorch(world, player);
    }

    boolean taken(int ticks) {
        tick(world, ticks);
        // Anything but a torch there, air or stone, counts as taken; ticks add up across calls on
        // the same world.
        return world.method_8320(TORCH).method_26204() != class_2246.field_10336;
    }

    @Test
    public void startLoadsTheModFromItsMetadataAndRegistersItsCommands() throws Exception {
        // 1 is the command's result, which also proves start ran the main entrypoint.
        assertEquals(1, dispatcher.execute("torchChangeTime 1200", console));
    }

    @Test
    public void torchRemoverTogglesPlayersForLevelFourOnly() throws Exception {
        // @a matches every player in the world, here only Steve, so the middle line removes him.
        for (String selector : new String[] {"Steve", "@a", "Steve"}) {
            dispatcher.execute("torchRemover " + selector, console);
        }
        assertEquals(List.of("Steve has been added", "Steve has been removed", "Steve has been added"), feedback);
        // A level-2 source fails the requirement, so no node matches.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("torchRemover Steve", new class_2168(null, world, 2)));
    }

    @Test
    public void torchChangeTimeRefusesNegativeTicksAndSetsTheAge() throws Exception {
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("torchChangeTime -1", console));
        placeHiddenTorch(true);
        // With age 5 the torch stands after 5 ticks and goes on the 6th.
        assertFalse(taken(5));
        assertTrue(taken(1));
    }

    @Test
    public void useRecordsOnlyForAnEnabledPlayerWhoIsNoSpectator() throws Exception {
        assertEquals(class_1269.field_5811, placeHiddenTorch(false));
        assertFalse(taken(10));
        player.spectator = true;
        assertEquals(class_1269.field_5814, placeHiddenTorch(true));
        assertFalse(taken(10));
    }

    @Test
    public void attackForgetsATrackedTorch() throws Exception {
        placeHiddenTorch(true);
        assertEquals(class_1269.field_5811, AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, TORCH, class_2350.field_11036));
        assertFalse(taken(10));
    }

    @Test
    public void tickTakesAnAgedTorchOnlyWhenFarHiddenAndBehind() throws Exception {
        placeHiddenTorch(true);
        // About 7 blocks away Steve is near; each later step breaks one other condition for one
        // tick.
        player.pos = new class_243(0.5, 0, 7.5);
        assertFalse(taken(10));
        player.pos = new class_243(0.5, 0, 10.5);
        // Yaw 180 points the look vector to negative z, at the torch.
        player.yaw = 180;
        assertFalse(taken(1));
        player.yaw = 0;
        // The line from the eye at y 1.62 to the torch centre at y 1.5 crosses the wall block near
        // y 1.56, so removing the wall leaves the torch in view.
        world.method_8501(WALL, class_2246.field_10124.method_9564());
        assertFalse(taken(1));
        world.method_8501(WALL, class_2246.field_10340.method_9564());
        // Alex stays at the default origin beside the torch.
        world.method_18456().add(new class_3222("Alex"));
        assertFalse(taken(1));
        world.method_18456().remove(1);
        assertTrue(taken(1));
    }

    @Test
    public void tickForgetsAPositionWhoseTorchWasReplaced() throws Exception {
        placeHiddenTorch(true);
        world.method_8501(TORCH, class_2246.field_10340.method_9564());
        tick(world, 10);
        assertEquals(class_2246.field_10340, world.method_8320(TORCH).method_26204());
    }
}
