// Stand-in for Minecraft's ServerCommandSource: the server and the permissions a command runs with.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_12086 permissions) {
    /** Silent: the same source, as feedback is not rebuilt. */
    public class_2168 method_9217() {
        return this;
    }

    public class_2168 method_9230(class_12086 permissions) {
        return new class_2168(method_9211, permissions);
    }
}
