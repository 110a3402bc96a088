/*
 * Starts the mod on load: it logs a message, hooks the delayed command queue into the server tick,
 * and registers the practicebot command whenever command registration fires; id builds identifiers
 * under MOD_ID.
 */
package practice.bot;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PracticeBotByCactuux implements ModInitializer {
    public static final String MOD_ID = "practice-bot-by-cactuux";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


    @Override
    public void onInitialize() {
        LOGGER.info("PracticeBot loaded!");

        // Must run before any bot command queues work, or the queued setup commands never fire.
        DelayedCommandRunner.init();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            PracticeBotCommand.register(dispatcher);
        });
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
