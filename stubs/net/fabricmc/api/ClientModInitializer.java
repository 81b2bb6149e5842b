// Stand-in for Fabric Loader's ClientModInitializer: a "client" entrypoint, called once at start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
