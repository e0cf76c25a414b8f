// Stand-in for Minecraft's ServerCommandSource: where feedback goes, its world and its permission level.
package net.minecraft;

import java.util.function.Consumer;

public record class_2168(Consumer<class_2561> output, class_3218 world, int level) {
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * broadcastToOps is ignored here, unlike Minecraft.
     */
    public void method_9226(class_2561 feedback, boolean broadcastToOps) {
        output.accept(feedback);
    }
}
