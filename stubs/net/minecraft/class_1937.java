// Stand-in for Minecraft's World: block states by position (air where none is set), sounds and ray casts.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        // Always true here; Minecraft gives false when nothing changed.
        return true;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        System.out.println("Broke " + method_8320(pos).method_26204().name() + (drop ? ", dropped as an item" : ""));
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("Sound " + sound.id() + " at " + pos);
    }

    public class_3965 method_17742(class_3959 context) {
        class_243 path = context.end().method_1020(context.start());
        class_2338 previous = null;
        double step = 0.01 / path.method_1022(new class_243(0, 0, 0));
        for (double t = 0; t <= 1; t += step) {
            class_243 point = context.start().method_1019(path.method_1021(t));
            class_2338 pos = new class_2338((int) Math.floor(point.x()), (int) Math.floor(point.y()), (int) Math.floor(point.z()));
            // Every non-air block counts as a full cube, sampled every 0.01 blocks; Minecraft
            // tests each block's own shape.
            if (!pos.equals(previous) && method_8320(pos).method_26204() != class_2246.field_10124) {
                class_2350 side = null;
                for (class_2350 direction : class_2350.values()) {
                    side = pos.method_10093(direction).equals(previous) ? direction : side;
                }
                return new class_3965(class_239.class_240.field_1332, pos, side, previous == null);
            }
            previous = pos;
        }
        return new class_3965(class_239.class_240.field_1333, null, null, false);
    }
}
