/*
 * Supplies the Forge geometry loader for the multiblock model. read ignores the JSON and returns a
 * new MultiBlockGeometry. bake in turn ignores the baking context, sprites, model state and
 * overrides and returns a new MultiBlockBakedModel, so the model's contents come from
 * MultiBlockBakedModel and not from values in the model file.
 */
package com.obdenix.suffocation.client.renderer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.client.model.geometry.IUnbakedGeometry;

/**
 * Forge model loader for multiblocks
 */
@OnlyIn(Dist.CLIENT)
public class MultiBlockModelLoader implements IGeometryLoader<MultiBlockModelLoader.MultiBlockGeometry> {

    @Override
    public MultiBlockGeometry read(JsonObject jsonObject, JsonDeserializationContext deserializationContext) throws JsonParseException {
        // No JSON field is read, so every model file that names this loader yields the same
        // geometry.
        return new MultiBlockGeometry();
    }

    public static class MultiBlockGeometry implements IUnbakedGeometry<MultiBlockGeometry> {
        @Override
        public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelState, ItemOverrides overrides, ResourceLocation modelLocation) {
            // Each bake produces a separate MultiBlockBakedModel instance.
            return new MultiBlockBakedModel();
        }

        @Override
        public Set<String> getConfigurableComponentNames() {
            // Defers to the interface default, so no configurable components are added.
            return IUnbakedGeometry.super.getConfigurableComponentNames();
        }
    }
}
