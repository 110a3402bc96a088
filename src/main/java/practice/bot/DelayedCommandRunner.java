package practice.bot;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_12086;
import net.minecraft.server.MinecraftServer;

/**
 * A tiny tick-based delay queue for command execution.
 * Each scheduled task counts down once per server tick and runs its commands when it reaches zero.
 */
public class DelayedCommandRunner {

    /**
     * Records are immutable, so each tick builds a new task with the decremented count instead of
     * changing this one.
     */
    private record ScheduledTask(int ticksRemaining, List<String> commands) {}

    private static final List<ScheduledTask> pendingTasks = new ArrayList<>();
    private static boolean registered = false;

    public static void init() {
        // Guards against a second tick listener, which would count every task down twice per tick.
        if (registered) return;
        registered = true;

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (pendingTasks.isEmpty()) return;

            List<ScheduledTask> toFire = new ArrayList<>();
            List<ScheduledTask> toKeep = new ArrayList<>();

            for (ScheduledTask task : pendingTasks) {
                // A delay of 5 fires at the end of the fifth tick (4, 3, 2, 1, 0). A delay of 0 or
                // below still waits one tick.
                int remaining = task.ticksRemaining() - 1;
                if (remaining <= 0) {
                    toFire.add(task);
                } else {
                    toKeep.add(new ScheduledTask(remaining, task.commands()));
                }
            }

            // The pending list is swapped before any command runs, so a command that schedules
            // more work adds to the new list. That new task is not counted down this tick.
            pendingTasks.clear();
            pendingTasks.addAll(toKeep);

            for (ScheduledTask task : toFire) {
                for (String cmd : task.commands()) {
                    runCommand(server, cmd);
                }
            }
        });
    }

    /** Schedule a list of commands to run after delayTicks server ticks. */
    public static void schedule(MinecraftServer server, int delayTicks, List<String> commands) {
        pendingTasks.add(new ScheduledTask(delayTicks, commands));
    }

    /** Run a command as op through the server's command dispatcher. */
    private static void runCommand(MinecraftServer server, String command) {
        // Each command is guarded on its own, so one failure doesn't skip the rest of its task or
        // later tasks, or escape into the tick event.
        try {
            server.method_3734().method_44252(
                    server.method_3739().method_9217().method_9230(class_12086.field_63208),
                    command
            );
        } catch (Exception e) {
            PracticeBotByCactuux.LOGGER.error("Failed to run command: " + command, e);
        }
    }
}
