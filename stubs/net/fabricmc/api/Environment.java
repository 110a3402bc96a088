// Stand-in for Fabric Loader's marker of code that exists in one environment only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
