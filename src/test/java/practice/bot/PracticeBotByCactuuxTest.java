/*
 * Starts one stub server for the whole class, which runs the mod's main entrypoints, then drives
 * it by typing console lines at a chosen permission level and ticking by hand. Every test reads
 * the same shared record of command lines and clears it first, so each assertion sees only that
 * test's output. The tests check the lines the practicebot command emits at once and a few ticks
 * later, and that scheduled tasks fire on their tick exactly once.
 */
package practice.bot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.class_12086;
import net.minecraft.server.MinecraftServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PracticeBotByCactuuxTest {
    private static MinecraftServer server;
    private static List<String> lines;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MinecraftServer();
        // This is the manager's own list, not a copy, so lines run later by the mod appear here
        // too.
        lines = server.method_3734().lines;
    }

    @Before
    public void clearRecord() {
        lines.clear();
    }

    private static void type(int level, String line) {
        // The typed line is recorded before it runs, so index 0 is always the typed text itself.
        server.method_3734().method_44252(server.method_3739().method_9230(new class_12086(level)), line);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    public void maceSpawnsAtOnceAndIsSetUpOnTheFifthTick() {
        type(2, "practicebot mace");
        assertEquals(List.of("practicebot mace", "execute at @p run player Macebot spawn at ~ ~ ~"), lines);
        tick(4);
        assertEquals(2, lines.size());
        tick(1);
        // Two earlier lines plus nine setup lines make 11, so index 2 is the first setup line and
        // index 10 the last.
        assertEquals(11, lines.size());
        assertEquals("gamemode survival MaceBot", lines.get(2));
        assertEquals("player MaceBot use continuous", lines.get(10));
    }

    @Test
    public void crystalGetsBlastProtectionLeggingsAndNoUseLine() {
        type(2, "practicebot crystal");
        assertEquals("execute at @p run player CrystalBot spawn at ~ ~ ~", lines.get(1));
        tick(5);
        // Two plus seven gives 9, two fewer than mace.
        assertEquals(9, lines.size());
        assertEquals("gamemode survival CrystalBot", lines.get(2));
        assertTrue(lines.get(6).contains("armor.legs with netherite_leggings[enchantments={blast_protection:4}"));
        assertTrue(lines.get(8).contains("weapon.offhand"));
    }

    @Test
    public void belowGameMasterRunsNothing() {
        // Level 1 fails the level-2 requirement, so the dispatcher refuses the line and only the
        // typed text stays recorded.
        type(1, "practicebot mace");
        tick(5);
        assertEquals(List.of("practicebot mace"), lines);
    }

    @Test
    public void eachTaskFiresOnItsOwnTickOnceEvenAfterASecondInit() {
        DelayedCommandRunner.init();
        DelayedCommandRunner.schedule(server, 1, List.of("say one"));
        DelayedCommandRunner.schedule(server, 3, List.of("say three"));
        tick(1);
        // "say" has no registered literal here, so the line is only recorded, not run.
        assertEquals(List.of("say one"), lines);
        tick(1);
        assertEquals(List.of("say one"), lines);
        tick(1);
        assertEquals(List.of("say one", "say three"), lines);
        // Three more ticks after the last task check that neither line is recorded a second time.
        tick(3);
        assertEquals(2, lines.size());
    }

    @Test
    public void idIsInTheModsNamespace() {
        assertEquals("practice-bot-by-cactuux:bot", PracticeBotByCactuux.id("bot").toString());
    }
}
