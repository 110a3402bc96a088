/*
 * Defines the practicebot command with mace and crystal subcommands, each spawning a named bot at
 * the nearest player and then queuing its loadout through DelayedCommandRunner. The spawn runs
 * immediately through runCommand using the caller's source. The gear commands wait five ticks on
 * the shared tick queue and run there under a source obtained from the server rather than the
 * caller.
 */
package practice.bot;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.class_12086;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.server.MinecraftServer;

public class PracticeBotCommand {

    /**
     * The requires check gates the whole tree, so neither subcommand is reachable without passing
     * the level given by class_2170.field_31839.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Neither subcommand takes arguments; each handler receives only the command source.
        dispatcher.register(class_2170.method_9247("practicebot")
                .requires(class_2170.method_71774(class_2170.field_31839))
                .then(class_2170.method_9247("mace")
                        .executes(ctx -> spawnMaceBot(ctx.getSource())))
                .then(class_2170.method_9247("crystal")
                        .executes(ctx -> spawnCrystalBot(ctx.getSource())))
        );
    }

    /**
     * Spawning first and equipping later matters because the setup commands target the bot by
     * name, so it must exist first; five ticks counts down 5, 4, 3, 2, 1 and fires at the end of
     * the fifth tick.
     */
    private static int spawnMaceBot(class_2168 source) {
        MinecraftServer server = source.method_9211();

        // Spawn the bot
        runCommand(server, source, "execute at @p run player Macebot spawn at ~ ~ ~");

        // Schedule setup commands to run after 5 ticks (1/4 second)
        DelayedCommandRunner.schedule(server, 5, List.of(
                "gamemode survival MaceBot",
                "clear MaceBot",
                // Armor set with enchants
                "item replace entity MaceBot armor.head with netherite_helmet[enchantments={protection:4},minecraft:unbreakable={}]",
                "item replace entity MaceBot armor.chest with netherite_chestplate[enchantments={protection:4},minecraft:unbreakable={}]",
                "item replace entity MaceBot armor.legs with netherite_leggings[enchantments={protection:4},minecraft:unbreakable={}]",
                "item replace entity MaceBot armor.feet with netherite_boots[enchantments={protection:4,feather_falling:4},minecraft:unbreakable={}]",
                // 99 totems in the offhand, shield in the mainhand
                "item replace entity MaceBot weapon.offhand with minecraft:totem_of_undying[minecraft:max_stack_size=99] 99",
                "item replace entity MaceBot weapon.mainhand with shield[minecraft:unbreakable={}]",
                // Keep the bot using its held item continuously
                "player MaceBot use continuous"
        ));

        // Brigadier treats this as the success count; it is 1 even if a queued command later
        // fails, since those run after this returns.
        return 1;
    }

    /**
     * Same flow as the mace bot, but with blast protection leggings and no mainhand item or
     * continuous use.
     */
    private static int spawnCrystalBot(class_2168 source) {
        MinecraftServer server = source.method_9211();

        // Spawn the bot
        runCommand(server, source, "execute at @p run player CrystalBot spawn at ~ ~ ~");

        // Schedule setup commands to run after 5 ticks (1/4 second)
        DelayedCommandRunner.schedule(server, 5, List.of(
                "gamemode survival CrystalBot",
                "clear CrystalBot",
                // Crystal pvp armor
                "item replace entity CrystalBot armor.head with netherite_helmet[enchantments={protection:4},minecraft:unbreakable={}]",
                "item replace entity CrystalBot armor.chest with netherite_chestplate[enchantments={protection:4},minecraft:unbreakable={}]",
                "item replace entity CrystalBot armor.legs with netherite_leggings[enchantments={blast_protection:4},minecraft:unbreakable={}]",
                "item replace entity CrystalBot armor.feet with netherite_boots[enchantments={protection:4,feather_falling:4},minecraft:unbreakable={}]",
                // 99 totems in the offhand
                "item replace entity CrystalBot weapon.offhand with minecraft:totem_of_undying[minecraft:max_stack_size=99] 99"
        ));

        return 1;
    }

    /** Execute a command through the server's command dispatcher. */
    private static void runCommand(MinecraftServer server, class_2168 source, String command) {
        server.method_3734().method_44252(
                source.method_9217().method_9230(class_12086.field_63208),
                command
        );
    }

}
