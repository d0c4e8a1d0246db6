// Stand-in for Minecraft's Level: block states and block entities in maps, a game-time counter, and what was spawned or played.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;
import java.util.*;


public class Level implements LevelAccessor {
	public final boolean isClientSide;
	/**
	 * Fixed seed, so runs repeat; Minecraft seeds a level's random unpredictably.
	 */
	public final RandomSource random = new RandomSource(42);
	public final List<Particle> particles = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private long gameTime;

	public Level(boolean clientSide) {
		this.isClientSide = clientSide;
	}

	public record Particle(ParticleOptions type, double x, double y, double z, int count) {}

	@Override public boolean isClientSide() { return isClientSide; }
	@Override public long getGameTime() { return gameTime; }
	public void setGameTime(long gameTime) { this.gameTime = gameTime; }
	public RandomSource getRandom() { return random; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	/**
	 * Every position counts as loaded.
	 */
	public boolean isLoaded(BlockPos pos) { return true; }

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Sets the state; a new block that is an EntityBlock gets a fresh block entity, a changed state of the same block keeps it. */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = states.put(pos, state);
		BlockEntity existing = blockEntities.get(pos);
		if (existing != null && (old == null || old.getBlock() != state.getBlock())) {
			blockEntities.remove(pos).setRemoved();
			existing = null;
		}
		if (existing != null) {
			existing.setBlockState(state);
		} else if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			if (blockEntity != null) {
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
			}
		}
		// Always true; Minecraft returns false when nothing changed.
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	public boolean destroyBlock(BlockPos pos, boolean drop) {
		// Ignores drop and plays no break effect, both of which Minecraft does.
		return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
	}

	public void addParticle(ParticleOptions type, double x, double y, double z, double vx, double vy, double vz) {
		// Records the particle; Minecraft's base level ignores this call.
		particles.add(new Particle(type, x, y, z, 1));
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}
}
