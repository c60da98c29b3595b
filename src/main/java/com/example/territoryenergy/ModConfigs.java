/*
 * Builds one ForgeConfigSpec holding the mod's settings under a "Territory Energy Settings"
 * section, with the mining fatigue options nested in an "Effects" subsection. Every value is
 * defined in the static block and SPEC is built last, so each field is assigned before SPEC
 * exists. Callers read the current values through get().
 */
package com.example.territoryenergy;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigs {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue MIN_RADIUS;
    public static final ForgeConfigSpec.IntValue MAX_RADIUS;
    public static final ForgeConfigSpec.IntValue BASE_ENERGY_COST;
    public static final ForgeConfigSpec.DoubleValue ENERGY_GROWTH_RATE;
    public static final ForgeConfigSpec.IntValue MAX_ENERGY_CAPACITY;

    public static final ForgeConfigSpec.BooleanValue ENABLE_BLOCK_BREAK_PROTECTION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_BLOCK_PLACE_PROTECTION;
    public static ForgeConfigSpec.BooleanValue PROTECT_CLAIMS_FROM_EXPLOSIONS;

    public static final ForgeConfigSpec.BooleanValue ENABLE_MINING_FATIGUE;
    public static final ForgeConfigSpec.IntValue MINING_FATIGUE_LEVEL;
    public static final ForgeConfigSpec.IntValue MINING_FATIGUE_DURATION;

    static {
        BUILDER.push("Territory Energy Settings");

        // RadiusChangePacket drops any requested radius outside [min_radius, max_radius].
        MIN_RADIUS = BUILDER.comment("Minimum core radius in chunks")
                .defineInRange("min_radius", 1, 1, 16);

        MAX_RADIUS = BUILDER.comment("Maximum core radius in chunks")
                .defineInRange("max_radius", 32, 1, 128);

        BASE_ENERGY_COST = BUILDER.comment("Base energy consumption (FE/tick)")
                .defineInRange("base_energy_cost", 30, 0, 10000);

        // With the defaults (base 30, rate 1.12), radius 1 costs 30 FE/tick and radius 3 costs 30
        // * 1.12^2 = 37.632 FE/tick; a rate of 1.0 keeps the cost flat at the base value for every
        // radius.
        ENERGY_GROWTH_RATE = BUILDER.comment("Consumption growth multiplier (Formula: base * growth^(radius-1))")
                .defineInRange("energy_growth_rate", 1.12, 1.0, 5.0);

        MAX_ENERGY_CAPACITY = BUILDER.comment("Maximum energy storage capacity")
                .defineInRange("max_energy_capacity", 1000000, 1000, 100000000);

        ENABLE_BLOCK_BREAK_PROTECTION = BUILDER.comment("Prevent non-team players from breaking blocks in protected areas")
                .define("enable_block_break_protection", true);

        ENABLE_BLOCK_PLACE_PROTECTION = BUILDER.comment("Prevent non-team players from placing blocks in protected areas")
                .define("enable_block_place_protection", true);

        PROTECT_CLAIMS_FROM_EXPLOSIONS = BUILDER.comment("If true, explosions (TNT, Creepers) will NOT destroy blocks in claimed chunks. Set to false for PvP raiding.")
                .define("protectClaimsFromExplosions", true);

        // Keys defined after this push belong to the "Effects" subsection until the matching pop.
        BUILDER.push("Effects");
        ENABLE_MINING_FATIGUE = BUILDER.comment("Apply Mining Fatigue to intruders in protected areas")
                .define("enable_mining_fatigue", false);

        MINING_FATIGUE_LEVEL = BUILDER.comment("Mining Fatigue effect level (0 = I, 1 = II, 2 = III...)")
                .defineInRange("mining_fatigue_level", 1, 0, 10);

        MINING_FATIGUE_DURATION = BUILDER.comment("Effect renewal duration in ticks")
                .defineInRange("mining_fatigue_duration", 40, 20, 200);
        // Closes "Effects" so that the next pop closes the outer section; the pushes and pops must
        // pair up before build.
        BUILDER.pop();

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
