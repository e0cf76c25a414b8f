// Stand-in for Minecraft's ServerPlayerEntity, which sees through its own eyes.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(String name) {
        super(name);
    }

    public class_1297 method_14242() {
        return this;
    }
}
