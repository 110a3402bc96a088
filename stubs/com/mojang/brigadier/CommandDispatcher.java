// Stand-in for Brigadier's command dispatcher: a tree of literal words, each with a requirement and an action.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    public final Literal<S> root = new Literal<>("");

    public void register(Literal<S> literal) {
        root.then(literal);
    }

    /** Refuses an unknown word, an unmet requirement or a last node with no action. */
    public int execute(String line, S source) {
        Literal<S> node = root;
        for (String word : line.trim().split("\\s+")) {
            node = node.children.get(word);
            // Refusal is an IllegalArgumentException here, while Brigadier throws
            // CommandSyntaxException.
            if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException(line);
        }
        if (node.command == null) throw new IllegalArgumentException(line);
        return node.command.applyAsInt(new Context<>(source));
    }

    public static class Literal<S> {
        final String name;
        public final Map<String, Literal<S>> children = new HashMap<>();
        Predicate<S> requirement = source -> true;
        ToIntFunction<Context<S>> command;

        public Literal(String name) { this.name = name; }

        public Literal<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

        public Literal<S> then(Literal<S> child) { children.put(child.name, child); return this; }

        public Literal<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
    }

    public record Context<S>(S getSource) {}
}
