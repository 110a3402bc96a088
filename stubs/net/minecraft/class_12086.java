// Stand-in for Minecraft's permission set: a permission level.
package net.minecraft;

public record class_12086(int level) {
    public static final class_12086 field_63208 = new class_12086(4);
}
