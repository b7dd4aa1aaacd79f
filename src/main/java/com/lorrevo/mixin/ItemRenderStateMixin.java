/*
 * Adds the lorreVo$playerHead flag to class_10444 and acts on it when method_65604 runs. For
 * flagged states, entries of field_55340 get glint field_55342 while glow is on and field_55341
 * while it is off. The light argument is replaced only while glow is on.
 */
package com.lorrevo.mixin;

import com.lorrevo.GlowFullBrightState;
import com.lorrevo.LorreVoClient;

import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10444.class)
public class ItemRenderStateMixin implements GlowFullBrightState {

	@Shadow
	@SuppressWarnings({ "null", "unused" })
	private int field_55339;

	@Shadow
	@SuppressWarnings({ "null", "unused" })
	private class_10444.class_10446[] field_55340;

	/**
	 * Java starts it at false, so a state whose flag was never set keeps its normal glint and
	 * light.
	 */
	@Unique
	private boolean lorreVo$playerHead;

	@Override
	public void lorreVo$setPlayerHead(boolean playerHead) {
		this.lorreVo$playerHead = playerHead;
	}

	@Override
	public boolean lorreVo$isPlayerHead() {
		return this.lorreVo$playerHead;
	}

	@Inject(
			method = "method_65604",
			at = @At("HEAD")
	)
	private void applyGlintToPlayerHeads(
			class_4587 matrices,
			class_11659 queue,
			int light,
			int overlay,
			int seed,
			CallbackInfo ci
	) {
		if (!this.lorreVo$playerHead) {
			return;
		}

		class_10444.class_10445 glint =
				LorreVoClient.glowEnabled
						? class_10444.class_10445.field_55342
						: class_10444.class_10445.field_55341;

		// Only the first field_55339 entries are touched; slots past that count keep their glint.
		for (int i = 0; i < this.field_55339; i++) {
			this.field_55340[i].method_65615(glint);
		}
	}

	/**
	 * argsOnly with ordinal 0 picks the first int parameter, light; for flagged states with glow
	 * on it becomes method_23687(15, 15).
	 */
	@ModifyVariable(
			method = "method_65604",
			at = @At("HEAD"),
			argsOnly = true,
			ordinal = 0
	)
	private int useFullBrightForPlayerHeads(
			int light,
			class_4587 matrices,
			class_11659 queue,
			int overlay,
			int seed
	) {
		if (LorreVoClient.glowEnabled && this.lorreVo$playerHead) {
			return class_765.method_23687(15, 15);
		}

		return light;
	}
}
