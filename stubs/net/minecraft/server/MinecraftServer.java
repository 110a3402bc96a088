// Stand-in for Minecraft's dedicated server with Fabric Loader: loads the mod, runs console lines, ticks.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_12086;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class MinecraftServer {
    private final class_2170 commandManager;

    public MinecraftServer() throws Exception {
        JsonObject mod = new Gson().fromJson(new InputStreamReader(
                MinecraftServer.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        // Only "main" entrypoints run; Fabric Loader on a dedicated server also runs "server"
        // ones.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        commandManager = new class_2170();
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(this, class_12086.field_63208);
    }

    /**
     * Only end-of-tick listeners fire; a real tick also updates worlds and fires start-tick
     * events.
     */
    public void tick() {
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners) {
            listener.onEndTick(this);
        }
    }

    /** Runs each typed line as the console at the level given (4 when none is), then ticks for one second. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_2168 console = server.method_3739().method_9230(new class_12086(args.length > 0 ? Integer.parseInt(args[0]) : 4));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.method_3734().method_44252(console, line);
            for (int tick = 0; tick < 20; tick++) server.tick();
        }
    }
}
