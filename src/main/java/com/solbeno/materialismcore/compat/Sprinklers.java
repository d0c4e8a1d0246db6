package com.solbeno.materialismcore.compat;

import com.eerussianguy.firmalife.common.blockentities.ClimateReceiver;
import com.solbeno.materialismcore.ModConfigs;
import com.solbeno.materialismcore.registry.ModAttachments;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;
import java.util.Locale;

import net.dries007.tfc.common.blockentities.FarmlandBlockEntity;
import net.dries007.tfc.common.blockentities.IFarmland;
import net.dries007.tfc.common.blocks.crop.DeadCropBlock;
import net.dries007.tfc.common.blocks.crop.DoubleCropBlock;
import net.dries007.tfc.common.blocks.crop.ICropBlock;
import net.dries007.tfc.common.blocks.plant.TFCBushBlock;
import net.dries007.tfc.common.blocks.soil.ConnectedGrassBlock;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.succ.solar_punk.block.entity.custom.KineticSprinklerBlockEntity;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Kinetic-sprinkler farming, driven off a sprinkler's fluid tank: each cycle the sprinkler drains fluid and sprays
 * every column inside a square footprint. The fluid decides the effect ({@link Mode}); radius, depth and doses come
 * from the config.
 */
public final class Sprinklers {

	/**
	 * Irrigating modes water farmland and planters; the particle is what gets spawned over each
	 * struck column.
	 */
	public enum Mode {
		// irrigating modes water farmland and planters
		WATER(true, ParticleTypes.SPLASH),
		FERTILIZER(true, new DustParticleOptions(new Vector3f(0.45f, 0.33f, 0.20f), 1f)),
		RICH_FERTILIZER(true, new DustParticleOptions(new Vector3f(0.35f, 0.60f, 0.25f), 1f)),
		// no hydration, just poison
		HERBICIDE(false, new DustParticleOptions(new Vector3f(0.78f, 0.82f, 0.30f), 1f));

		public final boolean irrigates;
		final ParticleOptions particle;

		Mode(boolean irrigates, ParticleOptions particle) {
			this.irrigates = irrigates;
			this.particle = particle;
		}

		String key() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	public static final TagKey<Fluid> HERBICIDES = TagKey.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("materialismcore", "herbicides"));
	// solarpunk fluids, matched by id
	private static final ResourceLocation FERTILIZER = ResourceLocation.fromNamespaceAndPath("solarpunk", "fertilizer");
	private static final ResourceLocation RICH_FERTILIZER = ResourceLocation.fromNamespaceAndPath("solarpunk", "rich_fertilizer");

	private Sprinklers() {}

	/** The sprinkler mode for this fluid, or null if this fluid does nothing. */
	@Nullable
	public static Mode mode(FluidStack stack) {
		// Order matters: a fluid tagged both water and herbicide counts as water. The fertilizers
		// are matched by registry id rather than by tag.
		if (stack.isEmpty()) return null;
		if (stack.is(FluidTags.WATER)) return Mode.WATER;
		if (stack.is(HERBICIDES)) return Mode.HERBICIDE;
		final ResourceLocation id = BuiltInRegistries.FLUID.getKey(stack.getFluid());
		if (FERTILIZER.equals(id)) return Mode.FERTILIZER;
		if (RICH_FERTILIZER.equals(id)) return Mode.RICH_FERTILIZER;
		return null;
	}

	public static int radius(Mode mode) {
		// The bonus applies only to rich fertilizer. For example, a radius of 3 with a bonus of 1
		// gives 4, so the footprint is 9x9.
		return ModConfigs.SPRINKLER_RADIUS.get() + (mode == Mode.RICH_FERTILIZER ? ModConfigs.SPRINKLER_RICH_BONUS.get() : 0);
	}

	/** Whether this mode sprays at all; herbicide only when enabled in the config. An inactive mode keeps its
	    fluid in the tank. */
	public static boolean active(@Nullable Mode mode) {
		// A null mode never sprays. Herbicide sprays only while the config allows it.
		return mode != null && (mode != Mode.HERBICIDE || ModConfigs.SPRINKLER_HERBICIDE.get());
	}

	public static void tick(KineticSprinklerBlockEntity sprinkler) {
		if (!(sprinkler.getLevel() instanceof ServerLevel level)) return;
		// Sprinklers fire only when game time is a multiple of the cycle length, so all of them
		// spray on the same tick. The config value must be positive.
		if (level.getGameTime() % ModConfigs.SPRINKLER_CYCLE_TICKS.get() != 0) return;

		final FluidTank tank = sprinkler.fluidTank;
		final Mode mode = mode(tank.getFluid());
		// This is read before the dry clock is touched below, so it reflects the previous cycle. A
		// sprinkler with no dry-clock data has never watered, so it counts as not running.
		final boolean wasRunning = running(level, sprinkler.getBlockPos());
		// an active mode drains one cycle's worth of fluid from the tank
		final int sprayed = active(mode) ? tank.drain(ModConfigs.SPRINKLER_FLUID_PER_CYCLE.get(), IFluidHandler.FluidAction.EXECUTE).getAmount() : 0;
		// Here sprayed > 0 implies active(mode), so mode is non-null.
		if (sprayed > 0 && mode.irrigates) {
			// watering: no dry spell
			sprinkler.setData(ModAttachments.SPRINKLER_DRY_SINCE, -1L);
		} else {
			// start the dry clock when the sprinkler stops watering; one that never watered has none
			final long since = sprinkler.hasData(ModAttachments.SPRINKLER_DRY_SINCE) ? sprinkler.getData(ModAttachments.SPRINKLER_DRY_SINCE) : 0;
			// The clock is set only once per dry spell, so it keeps the first dry tick instead of
			// moving forward each cycle.
			if (since < 0) {
				sprinkler.setData(ModAttachments.SPRINKLER_DRY_SINCE, level.getGameTime());
				sprinkler.setChanged();
			}
		}
		// An empty tank, an inactive mode or a failed drain leaves the dry clock updated but
		// sprays nothing.
		if (sprayed <= 0) return;

		final int r = radius(mode);
		// The fluid is split evenly over every column, including columns that hit nothing. For
		// example, 100 mB at r = 2 gives 100 / 25 = 4 mB per column.
		final float perBlock = sprayed / (float) ((2 * r + 1) * (2 * r + 1));

		final BlockPos origin = sprinkler.getBlockPos();
		for (int dx = -r; dx <= r; dx++) {
			for (int dz = -r; dz <= r; dz++) {
				final BlockPos stamped = sprayColumn(level, origin, origin.offset(dx, 0, dz), mode, perBlock, wasRunning);
				// Particles go over roughly 70% of struck columns, and never over columns that hit
				// nothing.
				if (stamped != null && level.random.nextFloat() < 0.7f) {
					level.sendParticles(mode.particle, stamped.getX() + 0.5, stamped.getY() + 1.1, stamped.getZ() + 0.5,
							2, 0.3, 0.05, 0.3, 0);
				}
			}
		}
		sprinkler.setChanged();
		sprinkler.sendData();
	}

	/**
	 * Walks straight down a column to the first real surface and sprays what is on it. Plants killed by herbicide
	 * are passed through, so the walk goes on below them.
	 *
	 * @return the block whose surface was struck, or null if nothing was hit within the depth
	 */
	@Nullable
	private static BlockPos sprayColumn(ServerLevel level, BlockPos origin, BlockPos top, Mode mode, float mb, boolean wasRunning) {
		final int depth = ModConfigs.SPRINKLER_DEPTH.get();
		// The walk covers depth + 1 blocks, from the sprinkler's own height down to depth blocks
		// below it.
		for (int dy = 0; dy >= -depth; dy--) {
			final BlockPos pos = top.offset(0, dy, 0);
			if (pos.equals(origin)) continue; // the sprinkler head itself
			final BlockState state = level.getBlockState(pos);
			if (mode == Mode.HERBICIDE && poison(level, pos, state)) continue;
			final BlockEntity be = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
			if (be instanceof IFarmland soil) {
				if (mode.irrigates) water(level, origin, pos, be, wasRunning);
				// Feed runs in every mode, but it adds nutrients only for the two fertilizers.
				feed(soil, mode, mb);
				return pos;
			}
			// planters: water only, no nutrients
			if (be instanceof ClimateReceiver) {
				if (mode.irrigates) water(level, origin, pos, be, wasRunning);
				return pos;
			}
			// Air and blocks without a full collision shape, such as slabs or fences, let the
			// spray fall through. The first full block stops it.
			if (!state.isAir() && state.isCollisionShapeFullBlock(level, pos)) return pos;
		}
		return null;
	}

	// --- dry-spell bookkeeping ------------------------------------------------------------------------------------

	/** True while this sprinkler is watering, or stopped less than the retention window ago. */
	public static boolean running(Level level, KineticSprinklerBlockEntity sprinkler) {
		final long drySince = sprinkler.getData(ModAttachments.SPRINKLER_DRY_SINCE);
		// A negative value means the sprinkler is watering now. The retention window is inclusive.
		return drySince < 0 || level.getGameTime() - drySince <= ModConfigs.SPRINKLER_RETENTION_TICKS.get();
	}

	/** Whether a loaded sprinkler with a dry clock sits at this position and is running. */
	public static boolean running(Level level, BlockPos pos) {
		// A position that is not loaded, or a sprinkler with no dry-clock data, counts as not
		// running.
		return level.isLoaded(pos) && level.getBlockEntity(pos) instanceof KineticSprinklerBlockEntity sprinkler
				&& sprinkler.hasData(ModAttachments.SPRINKLER_DRY_SINCE)
				&& running(level, sprinkler);
	}

	private static void water(ServerLevel level, BlockPos origin, BlockPos pos, BlockEntity be, boolean wasRunning) {
		if (be instanceof FarmlandBlockEntity farmland) {
			Irrigation.stamp(level, farmland, origin, wasRunning);
		} else if (be instanceof ClimateReceiver planter) {
			// A planter below the sprinkler is watered from above; otherwise it is watered from
			// below.
			planter.addWater(ModConfigs.SPRINKLER_PLANTER_WATER.get().floatValue(),
					pos.getY() < origin.getY() ? Direction.UP : Direction.DOWN);
		}
	}

	private static void feed(IFarmland soil, Mode mode, float mb) {
		// Config lists are read in N, P, K order, matching the types array below.
		final List<? extends Double> npk = switch (mode) {
			case FERTILIZER -> ModConfigs.SPRINKLER_FERTILIZER.get();
			case RICH_FERTILIZER -> ModConfigs.SPRINKLER_RICH_FERTILIZER.get();
			default -> null;
		};
		// A list with fewer than three entries adds nothing.
		if (npk == null || npk.size() < 3) return;
		final FarmlandBlockEntity.NutrientType[] types = {
				FarmlandBlockEntity.NutrientType.NITROGEN,
				FarmlandBlockEntity.NutrientType.PHOSPHOROUS,
				FarmlandBlockEntity.NutrientType.POTASSIUM
		};
		for (int i = 0; i < 3; i++) {
			// For example, a config value of 5.0 with 4 mB on this column gives a dose of 0.02.
			final float dose = (float) (npk.get(i) * mb / 1000.0); // the config is per bucket
			if (dose > 0) soil.addNutrient(types[i], dose);
		}
	}

	/** @return true if a plant was struck, so the column walks on past it */
	private static boolean poison(ServerLevel level, BlockPos pos, BlockState state) {
		final Block block = state.getBlock();
		// Crops, dead crops and bushes return true so the walk continues below them. Grass turns
		// to dirt and returns false, so the column stops on it.
		if (block instanceof ICropBlock crop) {
			// a double crop dies through its bottom half
			if (!(block instanceof DoubleCropBlock) || state.getValue(DoubleCropBlock.PART) == DoubleCropBlock.Part.BOTTOM)
				crop.die(level, pos, state, false);
			return true;
		} else if (block instanceof DeadCropBlock) {
			return true;
		} else if (block instanceof TFCBushBlock || (block instanceof BushBlock && state.is(BlockTags.REPLACEABLE_BY_TREES))) {
			level.destroyBlock(pos, false);
			return true;
		} else if (block instanceof ConnectedGrassBlock grass) {
			level.setBlockAndUpdate(pos, grass.getDirt());
		} else if (state.is(Blocks.GRASS_BLOCK)) {
			level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
		}
		return false;
	}

	/**
	 * True if a sprinkler holding an irrigating fluid sits within its radius and depth above this soil.
	 */
	public static boolean irrigatedBySprinkler(Level level, BlockPos soil) {
		// The scan uses the largest possible radius, then checks each sprinkler against its own
		// radius. The cost is (2r+1)² × (depth+1) block entity lookups.
		final int r = ModConfigs.SPRINKLER_RADIUS.get() + ModConfigs.SPRINKLER_RICH_BONUS.get();
		final int depth = ModConfigs.SPRINKLER_DEPTH.get();
		for (int dy = 0; dy <= depth; dy++) { // sprayColumn walks DOWN for a surface, so look that far above
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					if (level.getBlockEntity(soil.offset(dx, dy, dz)) instanceof KineticSprinklerBlockEntity sprinkler) {
						final Mode mode = mode(sprinkler.fluidTank.getFluid());
						// A value of -1 means no offset can match when the tank holds no usable
						// fluid.
						final int sr = mode == null ? -1 : radius(mode);
						if (mode != null && mode.irrigates && Math.abs(dx) <= sr && Math.abs(dz) <= sr) return true;
					}
				}
			}
		}
		return false;
	}

	// --- goggles tooltip ------------------------------------------------------------------------------------------

	public static void tooltip(KineticSprinklerBlockEntity sprinkler, List<Component> tooltip) {
		CreateLang.builder().add(Component.translatable("create.solar_punk.tooltip.sprinkler_header")).forGoggles(tooltip);

		final FluidTank tank = sprinkler.fluidTank;
		final Mode mode = mode(tank.getFluid());
		// Spraying requires fluid in the tank as well as an active mode.
		final boolean spraying = active(mode) && tank.getFluidAmount() > 0;

		// Herbicide that is present but disabled in the config shows as "disabled" rather than
		// "idle".
		final Component state = Component.translatable(spraying ? "materialismcore.sprinkler.mode." + mode.key()
				: mode == Mode.HERBICIDE ? "materialismcore.sprinkler.disabled" : "materialismcore.sprinkler.idle");
		CreateLang.builder().add(state)
				.style(spraying ? ChatFormatting.GREEN : ChatFormatting.DARK_GRAY)
				.forGoggles(tooltip, 1);

		if (spraying) {
			// The edge length of the footprint; for example, r = 3 gives 7.
			final int side = 2 * radius(mode) + 1;
			CreateLang.builder()
					.add(Component.translatable("materialismcore.sprinkler.area", side, side, ModConfigs.SPRINKLER_DEPTH.get()))
					.style(ChatFormatting.GRAY).forGoggles(tooltip, 1);
			if (mode.irrigates)
				CreateLang.builder()
						.add(Component.translatable("materialismcore.sprinkler.hydration", ModConfigs.SPRINKLER_HYDRATION_FLOOR.get()))
						.style(ChatFormatting.GRAY).forGoggles(tooltip, 1);
		}

		final Component fluidName = tank.isEmpty() ? Component.translatable("materialismcore.vat.empty") : tank.getFluid().getHoverName();
		CreateLang.builder().add(Component.translatable("materialismcore.sprinkler.tank", fluidName, tank.getFluidAmount(), tank.getCapacity()))
				.style(ChatFormatting.AQUA).forGoggles(tooltip, 1);
	}
}
