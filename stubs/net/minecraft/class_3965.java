// Stand-in for Minecraft's BlockHitResult: the block hit, its side, and whether the ray began inside it.
package net.minecraft;

public record class_3965(class_240 type, class_2338 pos, class_2350 side, boolean inside) implements class_239 {
    public class_240 method_17783() {
        return type;
    }

    public class_2338 method_17777() {
        return pos;
    }

    public class_2350 method_17780() {
        return side;
    }

    public boolean method_17781() {
        return inside;
    }
}
