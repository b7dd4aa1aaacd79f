/*
 * Sets the lorreVo$playerHead flag on a class_10444 state at the start of four class_10442
 * methods: true when the stack matches class_1802.field_8575, false otherwise.
 * ItemRenderStateMixin reads that flag in method_65604 to choose glint and light for the state.
 */
package com.lorrevo.mixin;

import com.lorrevo.GlowFullBrightState;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11566;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10442.class)
public class ItemModelManagerMixin {

	/**
	 * A HEAD injection sets the flag before the original body runs; the four handlers differ only
	 * in the method signature each one matches.
	 */
	@Inject(
			method = "method_65597",
			at = @At("HEAD")
	)
	@SuppressWarnings("deprecation")
	private void markLivingEntityPlayerHeads(
			class_10444 state,
			class_1799 stack,
			class_811 displayContext,
			class_1309 entity,
			CallbackInfo ci
	) {
		markPlayerHead(state, stack);
	}

	@Inject(
			method = "method_65595",
			at = @At("HEAD")
	)
	@SuppressWarnings("deprecation")
	private void markNonLivingEntityPlayerHeads(
			class_10444 state,
			class_1799 stack,
			class_811 displayContext,
			class_1297 entity,
			CallbackInfo ci
	) {
		markPlayerHead(state, stack);
	}

	@Inject(
			method = "method_65598",
			at = @At("HEAD")
	)
	@SuppressWarnings("deprecation")
	private void markClearedPlayerHeads(
			class_10444 state,
			class_1799 stack,
			class_811 displayContext,
			class_1937 world,
			class_11566 heldItemContext,
			int seed,
			CallbackInfo ci
	) {
		markPlayerHead(state, stack);
	}

	@Inject(
			method = "method_65596",
			at = @At("HEAD")
	)
	@SuppressWarnings("deprecation")
	private void markPlayerHeads(
			class_10444 state,
			class_1799 stack,
			class_811 displayContext,
			class_1937 world,
			class_11566 heldItemContext,
			int seed,
			CallbackInfo ci
	) {
		markPlayerHead(state, stack);
	}

	/**
	 * The cast holds because ItemRenderStateMixin adds GlowFullBrightState to class_10444. Every
	 * call writes the flag, false included, so it never keeps a value from an earlier stack.
	 */
	private static void markPlayerHead(class_10444 state, class_1799 stack) {
		((GlowFullBrightState) state).lorreVo$setPlayerHead(stack.method_31574(class_1802.field_8575));
	}
}
