// Stand-in for Minecraft's EntityArgumentType: reads a player selector.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;

public final class class_2186 {
    public static ArgumentType<class_2300> method_9308() {
        return class_2300::new;
    }
}
