// Stand-in for Minecraft's Entity: a name, a position and where it looks.
package net.minecraft;

public class class_1297 {
    public class_243 pos = new class_243(0, 0, 0);
    public float pitch, yaw;
    private final String name;

    public class_1297(String name) {
        this.name = name;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_33571() {
        // Eye height is fixed at 1.62; Minecraft's varies by entity and pose.
        return pos.method_1019(new class_243(0, 1.62, 0));
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public class_2561 method_5477() {
        return class_2561.method_30163(name);
    }
}
