// Stand-in for Minecraft's CommandManager: runs registered commands; the game's and Carpet's are only logged and kept.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2170 {
    public static final int field_31839 = 2;
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /** Every command line run, in order. */
    public final List<String> lines = new ArrayList<>();

    public class_2170() {
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            callback.register(dispatcher, null, null);
        }
    }

    public static CommandDispatcher.Literal<class_2168> method_9247(String name) {
        return new CommandDispatcher.Literal<>(name);
    }

    public static Predicate<class_2168> method_71774(int level) {
        return source -> source.permissions().level() >= level;
    }

    /**
     * Unlike Minecraft, a leading slash is not stripped, so "/practicebot" is only logged.
     */
    public void method_44252(class_2168 source, String line) {
        LOGGER.info(line);
        lines.add(line);
        if (!dispatcher.root.children.containsKey(line.split(" ")[0])) return;
        try {
            dispatcher.execute(line, source);
        } catch (IllegalArgumentException e) {
            LOGGER.info("Unknown or incomplete command: " + line);
        }
    }
}
