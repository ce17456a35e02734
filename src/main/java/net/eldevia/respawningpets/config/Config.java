/*
 * Builds two config specs, client and common, once at class load. The client spec defines no
 * values. The common spec defines the respawn delay, the number of placement attempts and switches
 * for the crafting recipe and the loot modifier. Other code reads these through the static CLIENT
 * and COMMON holders.
 */
package net.eldevia.respawningpets.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    public static final ClientConfig CLIENT;
    public static final ModConfigSpec clientSpec;
    public static final CommonConfig COMMON;
    public static final ModConfigSpec commonSpec;

    static {
        // configure passes a fresh builder to the constructor, then returns both the holder and
        // the finished spec.
        Pair<ClientConfig, ModConfigSpec> clientPair = new ModConfigSpec.Builder().configure(ClientConfig::new);
        clientSpec = clientPair.getRight();
        CLIENT = clientPair.getLeft();

        Pair<CommonConfig, ModConfigSpec> commonPair = new ModConfigSpec.Builder().configure(CommonConfig::new);
        commonSpec = commonPair.getRight();
        COMMON = commonPair.getLeft();
    }

    // Client part section for separate configs
    public static class ClientConfig {
        public ClientConfig(ModConfigSpec.Builder builder) {
        }
    }

    // Common part section for separate configs
    public static class CommonConfig {
        public final ModConfigSpec.LongValue MINIMAL_TIME_BEFORE_RESPAWN;
        public final ModConfigSpec.IntValue RESPAWN_PLACEMENT_ATTEMPTS;
        public final ModConfigSpec.BooleanValue ENABLE_CRAFTING_RECIPE;
        public final ModConfigSpec.BooleanValue ENABLE_LOOT_MODIFIER;

        public CommonConfig(ModConfigSpec.Builder builder) {
            // Default 12000, clamped to 0 through 720000.
            MINIMAL_TIME_BEFORE_RESPAWN = builder.defineInRange("minimal-time-before-respawn", 12000L, 0L, 720000L);
            // Default 16 attempts, allowed 1 through 256.
            RESPAWN_PLACEMENT_ATTEMPTS = builder.defineInRange("respawn-placement-attempts", 16, 1, 256);
            ENABLE_CRAFTING_RECIPE = builder.define("enable-crafting-recipe", true);
            ENABLE_LOOT_MODIFIER = builder.define("enable-loot-modifier", true);
        }
    }
}
