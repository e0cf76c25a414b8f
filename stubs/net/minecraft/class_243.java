// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public static class_243 method_1030(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(x + other.x, y + other.y, z + other.z);
    }

    public class_243 method_1020(class_243 other) {
        return method_1019(other.method_1021(-1));
    }

    public class_243 method_1021(double factor) {
        return new class_243(x * factor, y * factor, z * factor);
    }

    public double method_1026(class_243 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public double method_1022(class_243 other) {
        class_243 difference = method_1020(other);
        return Math.sqrt(difference.method_1026(difference));
    }

    public class_243 method_1029() {
        // A zero vector gives NaN parts here; Minecraft returns the zero vector for a near-zero
        // length.
        return method_1021(1 / method_1022(new class_243(0, 0, 0)));
    }
}
