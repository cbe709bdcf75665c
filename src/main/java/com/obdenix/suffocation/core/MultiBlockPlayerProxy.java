/*
 * Wraps an existing ServerPlayer, held as realPlayer, in a ServerPlayer subclass. Most of its
 * overrides pass their arguments and results straight through to realPlayer. It also keeps a
 * MultiBlockLevelProxy and a BlockPos, which m_5893_ hands to MenuProviderProxy when a menu is
 * opened. There are two ways to build one: the public constructor runs the inherited constructors
 * and then syncWithRealPlayer, while getUnsafeInstance allocates the object with no constructor at
 * all and fills inherited fields by reflection from realPlayer's values. The inherited fields and
 * the forwarding overrides are two separate views: inherited code that reads a field directly sees
 * this object's copy, while any call that reaches an override sees realPlayer. Several overrides
 * test realPlayer for null and fall back to the inherited version, which keeps them usable while
 * the super constructor runs before realPlayer is assigned.
 */
package com.obdenix.suffocation.core;

import com.google.common.collect.ImmutableList;
import com.obdenix.kozhin_lib_k.functions_k.FieldAccessor_k;
import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.CrashReportCategory;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.OutgoingChatMessage;
import net.minecraft.network.chat.RemoteChatSession;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ServerboundClientInformationPacket;
import net.minecraft.network.protocol.game.VecDeltaCodec;
import net.minecraft.network.protocol.status.ServerStatus;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.TextFilter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Unit;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.WardenSpawnTracker;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.ChatVisiblity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.BaseCommandBlock;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.block.entity.JigsawBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sun.misc.Unsafe;

/**
 * Subclassing ServerPlayer lets an instance be passed anywhere a ServerPlayer is taken. Getters
 * here return realPlayer's objects with no copy made in this class, so a caller that changes what
 * a getter returns, such as an Inventory, a FoodData or an effect map, is working on whatever
 * realPlayer handed back. A setter call likewise changes realPlayer rather than this object's
 * inherited fields.
 */
public class MultiBlockPlayerProxy extends ServerPlayer {
    /**
     * This field is final, yet getUnsafeInstance writes it by reflection. Field.set accepts a
     * non-static final field only after setAccessible(true), which setField always calls first.
     * The overrides forward through this field; those the super constructors call act on this
     * object while it is still null.
     */
    private final ServerPlayer realPlayer;
    /**
     * Set by both creation paths and read only by m_5893_, which passes it to MenuProviderProxy.
     * It is package-private and not final, so other code in this package can replace it after
     * construction, and later m_5893_ calls then use the new value.
     */
    MultiBlockLevelProxy proxyLevel;
    /**
     * Passed with proxyLevel to MenuProviderProxy in m_5893_ and read nowhere else. Several
     * methods below take a parameter also named pos, among them canReach, m_5802_, m_36204_,
     * m_142265_ and m_184135_. Inside them the parameter shadows this field, so the argument, not
     * this field, is what reaches realPlayer.
     */
    BlockPos pos;

    /**
     * Gets the Unsafe singleton by reading the private static field theUnsafe of sun.misc.Unsafe
     * through reflection; get is passed null because the field is static. Lookup and access
     * failures are declared as Exception and left for getUnsafeInstance to wrap.
     */
    private static sun.misc.Unsafe getUnsafe() throws Exception {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (sun.misc.Unsafe) f.get(null);
    }
    /**
     * Writes one field by reflection after making it accessible, whether the field is declared
     * here or inherited. Primitive fields take boxed values: an int from m_19879_ arrives as an
     * Integer and Field.set unwraps it, while a value whose type does not fit the field makes set
     * throw IllegalArgumentException. Any such exception is rethrown as a RuntimeException naming
     * the field, with the original as its cause.
     */
    private static void setField(Object target, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            throw new RuntimeException("Failed to set field: " + field.getName(), e);
        }
    }

    /**
     * Creates a proxy without running any constructor, so no inherited constructor or field
     * initializer runs and every field starts out null, zero or false. Only the fields written
     * below get values; every other inherited field keeps its default, which matters to inherited
     * methods that read fields directly. realPlayer is written before anything else, so the
     * null-guarded overrides already forward by the time the object is returned. Unlike the public
     * constructor, this path never calls syncWithRealPlayer.
     */
    public static MultiBlockPlayerProxy getUnsafeInstance(ServerPlayer realPlayer, MultiBlockLevelProxy proxyLevel, BlockPos pos) {
        try {
            sun.misc.Unsafe unsafe = getUnsafe();
            // allocateInstance returns a bare instance of exactly the class given, so the cast to
            // MultiBlockPlayerProxy always succeeds.
            MultiBlockPlayerProxy playerProxy = (MultiBlockPlayerProxy) unsafe.allocateInstance(MultiBlockPlayerProxy.class);

            // --- Direct, Session-Specific Fields ---
            setField(playerProxy, FieldAccessor_k.getField(MultiBlockPlayerProxy.class, "ServerPlayer"), realPlayer);
            // proxyLevel and pos are neither final nor hidden from this method, yet they are set
            // through setField in the same way as realPlayer.
            setField(playerProxy, FieldAccessor_k.getField(MultiBlockPlayerProxy.class, "MultiBlockLevelProxy"), proxyLevel);
            setField(playerProxy, FieldAccessor_k.getField(MultiBlockPlayerProxy.class, "BlockPos"), pos);

            // --- Id & Level ---
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "int",6), realPlayer.m_19879_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "Level"), realPlayer.m_9236_());

            // --- Position & Velocity ---
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "Vec3",1), realPlayer.m_20182_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "BlockPos"), realPlayer.m_20183_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "Vec3",2), realPlayer.m_20184_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "float",3), realPlayer.m_146908_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "float",4), realPlayer.m_146909_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "AABB",2), realPlayer.m_20191_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "boolean",2), realPlayer.m_20096_());
            // f_19797_ is read from realPlayer's field rather than through a getter. Being an int,
            // it is copied by value, so later changes on realPlayer do not show up in this
            // object's field.
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "int",8), realPlayer.f_19797_);

            // --- State & Data ---
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "boolean",11), true);
            // Stores the same SynchedEntityData object that m_20088_ returns once realPlayer is
            // set, so inherited code that uses the field and callers that use the getter work on
            // one data object.
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "SynchedEntityData"), realPlayer.m_20088_());
            setField(playerProxy, FieldAccessor_k.getField(Entity.class, "UUID"), realPlayer.m_20148_());

            // --- LivingEntity State ---
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "Map"), new HashMap<>(realPlayer.m_21221_()));
            // The LivingEntity values are read from realPlayer's fields and getters. Primitives
            // are copied by value, and object values such as the ItemStack and Brain are stored as
            // returned.
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "boolean",1), realPlayer.f_20911_);
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "int",20), realPlayer.f_20916_);
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "int",22), realPlayer.f_20919_);
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "float",4), realPlayer.f_20920_);
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "float",5), realPlayer.f_20921_);
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "float",10), realPlayer.f_20885_);
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "boolean",3), realPlayer.m_21224_());
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "float",22), realPlayer.m_6103_());
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "ItemStack"), realPlayer.m_21211_());
            setField(playerProxy, FieldAccessor_k.getField(LivingEntity.class, "Brain"), realPlayer.m_6274_());

            // --- Player Specific ---
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "Inventory"), realPlayer.m_150109_());
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "PlayerEnderChestContainer"), realPlayer.m_36327_());
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "InventoryMenu"), realPlayer.f_36095_);
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "AbstractContainerMenu"), realPlayer.f_36096_);
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "FoodData"), realPlayer.m_36324_());
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "int",10), realPlayer.f_36078_);
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "int",11), realPlayer.f_36079_);
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "float",7), realPlayer.f_36080_);
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "GameProfile"), realPlayer.m_36316_());
            setField(playerProxy, FieldAccessor_k.getField(Player.class, "ItemCooldowns"), realPlayer.m_36335_());

            // --- ServerPlayer Specific ---
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "ServerGamePacketListenerImpl"), realPlayer.f_8906_);
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "MinecraftServer"), realPlayer.f_8924_);
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "ServerPlayerGameMode"), realPlayer.f_8941_);
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "PlayerAdvancements"), realPlayer.m_8960_());
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "ServerStatsCounter"), realPlayer.m_8951_());
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "int",12), realPlayer.f_8940_);
            setField(playerProxy, FieldAccessor_k.getField(ServerPlayer.class, "int",13), realPlayer.f_8943_);

            // f_8906_ is also assigned directly, so that field holds realPlayer's value whichever
            // field the reflective lookup above resolved to.
            playerProxy.f_8906_ = realPlayer.f_8906_;

            // The object is returned with only the fields above filled. Nothing more is copied
            // from realPlayer after this point, and the forwarding overrides supply the rest.
            return playerProxy;
        } catch (Exception e) {
            // Every failure above ends up as the cause of this exception, including setField's own
            // RuntimeException and a NullPointerException raised when realPlayer is null.
            throw new RuntimeException("CRITICAL: Failed to create unsafe player proxy instance. Check field accessors and indices.", e);
        }
    }

    /**
     * Builds the proxy through the normal inherited constructors using realPlayer's server field,
     * ServerLevel and GameProfile. The inherited state therefore starts freshly initialized, and
     * only what syncWithRealPlayer copies comes from realPlayer. realPlayer must not be null: its
     * members are read to form the super arguments, so a null throws NullPointerException before
     * any other step.
     */
    public MultiBlockPlayerProxy(ServerPlayer realPlayer, MultiBlockLevelProxy proxyLevel, BlockPos pos) {
        // realPlayer is still null while the super constructor runs, so the overrides it reaches
        // act on this object through super until realPlayer is set. The assignments below must
        // stay after this call, as Java requires.
        super(realPlayer.f_8924_, realPlayer.m_284548_(), realPlayer.m_36316_());
        this.realPlayer = realPlayer;
        this.proxyLevel = proxyLevel;
        this.pos = pos;
        // Runs last because most of its calls reach overrides that go through realPlayer, which
        // must already be assigned; called earlier, the overrides without a null test would
        // dereference null.
        syncWithRealPlayer();
    }

    /**
     * Copies realPlayer's state onto this object after the public constructor. Most calls here are
     * made on this but reach overrides that forward to realPlayer, so m_19890_, m_20256_,
     * m_20234_, m_20084_, m_21153_, m_7911_ and m_143403_ each hand realPlayer's own value back to
     * realPlayer. The steps that actually change this object are the direct field assignments and
     * the m_7292_ loop, since m_7292_ is not overridden in this class.
     */
    private void syncWithRealPlayer() {
        this.m_19890_(
            realPlayer.m_20185_(),
            realPlayer.m_20186_(),
            realPlayer.m_20189_(),
            realPlayer.m_146908_(),
            realPlayer.m_146909_()
        );
        this.m_20256_(realPlayer.m_20184_());


        // These direct assignments write this object's inherited fields, so inherited code that
        // reads f_36096_, f_36094_, f_8906_, f_36078_ and f_36080_ sees realPlayer's values. The
        // object fields point at the instances realPlayer holds or returns, while f_36078_ and
        // f_36080_ are copied once and are not kept in step afterwards.
        this.f_36096_ = realPlayer.f_36096_;
        this.f_36094_= realPlayer.m_36327_();

        this.f_8906_ = realPlayer.f_8906_;

        this.m_20234_(realPlayer.m_19879_());
        this.m_20084_(realPlayer.m_20148_());

        this.m_21153_(realPlayer.m_21223_());
        this.m_7911_(realPlayer.m_6103_());

        this.f_36078_ = realPlayer.f_36078_;
        this.f_36080_ = realPlayer.f_36080_;

        // The game type is read from realPlayer's f_8941_ and passed to m_143403_, which forwards
        // it, so it is applied to realPlayer and not to this object's own game mode state.
        this.m_143403_(realPlayer.f_8941_.m_9290_());

        // Adds each of realPlayer's current effects to this object through the inherited m_7292_,
        // once for every entry in the collection m_21220_ returns; an empty collection adds
        // nothing.
        realPlayer.m_21220_().forEach(e -> this.m_7292_(e));
    }

    /**
     * Returns whatever realPlayer's m_5893_ returns. A null provider is passed on as null; any
     * other provider is first wrapped in a new MenuProviderProxy together with proxyLevel and pos,
     * so realPlayer receives the wrapper rather than the original.
     */
    @Override
    public @NotNull OptionalInt m_5893_(@Nullable MenuProvider pMenuProvider) {
        if (pMenuProvider == null) return this.realPlayer.m_5893_(null);
        return this.realPlayer.m_5893_(new MenuProviderProxy(pMenuProvider, proxyLevel, pos));
    }

    /**
     * Answers with realPlayer's GameProfile, so m_8088_ and any other caller on this object get
     * realPlayer's profile rather than the one the inherited constructor stored.
     */
    @Override
    public @NotNull GameProfile m_36316_() {
        return realPlayer.m_36316_();
    }

    /**
     * Level access here, in m_284548_ and in m_20193_ further down returns realPlayer's level;
     * proxyLevel is never returned by these, only passed to MenuProviderProxy.
     */
    @Override
    public @NotNull Level m_9236_() {
        return realPlayer.m_9236_();
    }

    @Override
    public @NotNull ServerLevel m_284548_() {
        return realPlayer.m_284548_();
    }

    /**
     * Returns the server through realPlayer's getter, whereas m_8088_ reads this object's
     * inherited f_8924_ field. The public constructor passes realPlayer.f_8924_ to the super
     * constructor, and getUnsafeInstance writes realPlayer.f_8924_ by reflection.
     */
    @Override
    public MinecraftServer m_20194_() {
        return realPlayer.m_20194_();
    }

    /**
     * Both getCapability overloads ask realPlayer with the same arguments, so the LazyOptional
     * returned is realPlayer's result whatever capability state this object inherited.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return realPlayer.getCapability(cap, side);
    }

    @Override
    public void m_215109_(@NotNull ServerStatus pServerStatus) {
        realPlayer.m_215109_(pServerStatus);
    }

    protected int m_8088_() {
        return this.f_8924_.m_129944_(this.m_36316_());
    }

    @Override
    public void m_6885_() {
        realPlayer.m_6885_();
    }

    public void m_143429_() {
        realPlayer.m_143399_(this.f_36095_);
    }

    /**
     * Boolean queries like this one and m_5833_ report realPlayer's answer; this object's
     * inherited flags are not consulted.
     */
    @Override
    public boolean m_7500_() {
        return realPlayer.m_7500_();
    }

    @Override
    public boolean m_5833_() {
        return realPlayer.m_5833_();
    }

    // These methods query or modify the state of the player, so they should also be forwarded.
    @Override public boolean m_6144_() { return realPlayer.m_6144_(); }
    @Override public boolean m_36326_() { return realPlayer.m_36326_(); }

    @Override public boolean m_36337_() { return realPlayer.m_36337_(); }

    @Override public void m_8119_() { realPlayer.m_8119_(); }

    @Override public void m_9240_() { realPlayer.m_9240_(); }

    /**
     * The null test lets this run before realPlayer is assigned, as during the super constructor,
     * by falling back to the inherited version. Once realPlayer is set, the item comes from
     * realPlayer.
     */
    @Override public @NotNull ItemStack m_21205_() { return realPlayer == null ? super.m_21205_() : realPlayer.m_21205_(); }

    /**
     * Unlike m_21205_ just above, this override has no null test, so it forwards unconditionally
     * and expects realPlayer to be set.
     */
    @Override public @NotNull ItemStack m_21206_() { return realPlayer.m_21206_(); }

    @Override public @NotNull ItemStack m_21120_(@NotNull InteractionHand pHand) { return realPlayer.m_21120_(pHand); }

    /**
     * Sets the item in the given hand on realPlayer. The change is visible through m_21120_ here
     * because that getter reads realPlayer as well.
     */
    @Override public void m_21008_(@NotNull InteractionHand pHand, @NotNull ItemStack pStack) { realPlayer.m_21008_(pHand, pStack); }

    @Override public boolean m_21033_(@NotNull EquipmentSlot pSlot) { return realPlayer.m_21033_(pSlot); }

    /**
     * Returns realPlayer's Inventory with no copy made here. getUnsafeInstance also stores that
     * value in the inherited field, so on that path both views hold the same object.
     */
    @Override public @NotNull Inventory m_150109_() { return realPlayer.m_150109_(); }

    @Override public @NotNull Abilities m_150110_() { return realPlayer.m_150110_(); }

    @Override public void m_21011_(@NotNull InteractionHand pHand, boolean pServerSide) { realPlayer.m_21011_(pHand, pServerSide); }

    @Override
    public void m_5496_(@NotNull SoundEvent pSound, float pVolume, float pPitch) {
        realPlayer.m_5496_(pSound, pVolume, pPitch);
    }

    /**
     * These one-line overrides pass each id, stat and amount unchanged to realPlayer; none of them
     * is stored on this object.
     */
    @Override public void m_36220_(@NotNull ResourceLocation id) { realPlayer.m_36220_(id); }

    @Override public void m_36246_(@NotNull Stat<?> pStat) { realPlayer.m_36246_(pStat); }

    @Override public void m_6278_(@NotNull Stat<?> pStat, int pAmount) { realPlayer.m_6278_(pStat, pAmount); }

    @Override public void m_36399_(float pExhaustion) { realPlayer.m_36399_(pExhaustion); }

    @Override public void m_6749_(int pLevels) { realPlayer.m_6749_(pLevels); }

    @Override public void m_9174_(int pLevels) { realPlayer.m_9174_(pLevels); }

    @Override
    public void m_8985_(int pLevels) {
        realPlayer.m_8985_(pLevels);
    }

    /**
     * Takes a DamageSource and an amount and applies them to realPlayer, returning realPlayer's
     * boolean answer as is.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource damageSource, float damage) {
        return realPlayer.m_6469_(damageSource, damage);
    }

    @Override
    public float m_36403_(float pAdjustTicks) {
        return realPlayer.m_36403_(pAdjustTicks);
    }

    @Override
    public boolean m_36391_(boolean pIgnoreHunger) {
        return realPlayer.m_36391_(pIgnoreHunger);
    }

    /**
     * Item drops here and in m_36176_, m_19998_, m_20000_, m_19983_ and m_5552_ are made by
     * realPlayer. The ItemEntity returned, or null where the signature allows it, is realPlayer's
     * result.
     */
    @Override
    public @NotNull ItemEntity m_7197_(@NotNull ItemStack stack, boolean randomly, boolean thrownFromHand) {
        return realPlayer.m_7197_(stack, randomly, thrownFromHand);
    }

    /**
     * Messages go to realPlayer with the action-bar flag unchanged, and so does the
     * single-Component variant below.
     */
    @Override
    public void m_5661_(@NotNull Component pChatMessage, boolean pActionBar) {
        realPlayer.m_5661_(pChatMessage, pActionBar);
    }

    @Override public void m_213846_(@NotNull Component pComponent) { realPlayer.m_213846_(pComponent); }

    @Override
    public boolean m_142559_() {
        return realPlayer.m_142559_();
    }

    /**
     * Returns whatever realPlayer.self() returns, which need not be this proxy; code that compares
     * the result with this object by reference should allow for that.
     */
    @Override
    public LivingEntity self() {
        return realPlayer.self();
    }

    /**
     * This run of Forge fluid and riding hooks answers every FluidType and FluidState question
     * from realPlayer, so the fluid state this object inherited has no effect on the answers.
     */
    @Override
    public boolean canSwimInFluidType(FluidType type) {
        return realPlayer.canSwimInFluidType(type);
    }

    @Override
    public void jumpInFluid(FluidType type) {
        realPlayer.jumpInFluid(type);
    }

    @Override
    public void sinkInFluid(FluidType type) {
        realPlayer.sinkInFluid(type);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        return realPlayer.canDrownInFluidType(type);
    }

    @Override
    public boolean moveInFluid(FluidState state, Vec3 movementVector, double gravity) {
        return realPlayer.moveInFluid(state, movementVector, gravity);
    }

    /**
     * The tag is handed to realPlayer, so deserializing through the proxy changes realPlayer, and
     * serializeNBT below returns realPlayer's tag.
     */
    @Override
    public void deserializeNBT(CompoundTag nbt) {
        realPlayer.deserializeNBT(nbt);
    }

    @Override
    public CompoundTag serializeNBT() {
        return realPlayer.serializeNBT();
    }

    @Override
    public boolean shouldRiderSit() {
        return realPlayer.shouldRiderSit();
    }

    @Override
    public ItemStack getPickedResult(HitResult target) {
        return realPlayer.getPickedResult(target);
    }

    @Override
    public boolean canRiderInteract() {
        return realPlayer.canRiderInteract();
    }

    @Override
    public boolean canBeRiddenUnderFluidType(FluidType type, Entity rider) {
        return realPlayer.canBeRiddenUnderFluidType(type, rider);
    }

    @Override
    public MobCategory getClassification(boolean forSpawnCount) {
        return realPlayer.getClassification(forSpawnCount);
    }

    @Override
    public boolean isMultipartEntity() {
        return realPlayer.isMultipartEntity();
    }

    /**
     * The parts array, possibly null as annotated, is returned as realPlayer gives it, with no
     * copy made here.
     */
    @Override
    public @Nullable PartEntity<?>[] getParts() {
        return realPlayer.getParts();
    }

    @Override
    public float getStepHeight() {
        return realPlayer.getStepHeight();
    }

    @Override
    public boolean isInFluidType(FluidState state) {
        return realPlayer.isInFluidType(state);
    }

    @Override
    public boolean isInFluidType(FluidType type) {
        return realPlayer.isInFluidType(type);
    }

    @Override
    public boolean isInFluidType(BiPredicate<FluidType, Double> predicate) {
        return realPlayer.isInFluidType(predicate);
    }

    @Override
    public boolean isEyeInFluidType(FluidType type) {
        return realPlayer.isEyeInFluidType(type);
    }

    @Override
    public boolean canStartSwimming() {
        return realPlayer.canStartSwimming();
    }

    @Override
    public double getFluidMotionScale(FluidType type) {
        return realPlayer.getFluidMotionScale(type);
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        return realPlayer.isPushedByFluid(type);
    }

    @Override
    public boolean canFluidExtinguish(FluidType type) {
        return realPlayer.canFluidExtinguish(type);
    }

    @Override
    public float getFluidFallDistanceModifier(FluidType type) {
        return realPlayer.getFluidFallDistanceModifier(type);
    }

    @Override
    public boolean canHydrateInFluidType(FluidType type) {
        return realPlayer.canHydrateInFluidType(type);
    }

    @Override
    public @Nullable SoundEvent getSoundFromFluidType(FluidType type, SoundAction action) {
        return realPlayer.getSoundFromFluidType(type, action);
    }

    @Override
    public boolean hasCustomOutlineRendering(Player player) {
        return realPlayer.hasCustomOutlineRendering(player);
    }

    @Override
    public float getEyeHeightForge(Pose pose, EntityDimensions size) {
        return realPlayer.getEyeHeightForge(pose, size);
    }

    @Override
    public boolean shouldUpdateFluidWhileBoating(FluidState state, Boat boat) {
        return realPlayer.shouldUpdateFluidWhileBoating(state, boat);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        return realPlayer.getCapability(cap);
    }

    /**
     * Reach values and the canReach and isCloseEnough tests are computed by realPlayer; the
     * position fields copied onto this object play no part.
     */
    @Override
    public double getEntityReach() {
        return realPlayer.getEntityReach();
    }

    @Override
    public double getBlockReach() {
        return realPlayer.getBlockReach();
    }

    @Override
    public boolean canReach(Vec3 entityHitVec, double padding) {
        return realPlayer.canReach(entityHitVec, padding);
    }

    @Override
    public boolean canReach(Entity entity, double padding) {
        return realPlayer.canReach(entity, padding);
    }

    /**
     * The parameter pos shadows the field pos, so the BlockPos passed in, not the proxy's stored
     * position, is what realPlayer checks.
     */
    @Override
    public boolean canReach(BlockPos pos, double padding) {
        return realPlayer.canReach(pos, padding);
    }

    @Override
    public boolean isCloseEnough(Entity entity, double dist) {
        return realPlayer.isCloseEnough(entity, dist);
    }

    /**
     * The CompoundTag is passed to realPlayer, so whatever this method or m_7380_ below reads from
     * or writes into the tag concerns realPlayer's data.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        realPlayer.m_7378_(tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        realPlayer.m_7380_(tag);
    }

    @Override
    public void m_7408_(ItemStack stack, int slot) {
        realPlayer.m_7408_(stack, slot);
    }

    /**
     * m_143429_ above reaches realPlayer's version of this method directly, passing this object's
     * f_36095_.
     */
    @Override
    public void m_143399_(AbstractContainerMenu menu) {
        realPlayer.m_143399_(menu);
    }

    @Override
    public void m_8108_() {
        realPlayer.m_8108_();
    }

    @Override
    public void m_8098_() {
        realPlayer.m_8098_();
    }

    @Override
    public void m_183634_() {
        realPlayer.m_183634_();
    }

    @Override
    public void m_184139_() {
        realPlayer.m_184139_();
    }

    @Override
    public void m_184140_() {
        realPlayer.m_184140_();
    }

    /**
     * The DamageSource goes to realPlayer unchanged; this object's inherited state is not touched
     * by this call.
     */
    @Override
    public void m_6667_(DamageSource source) {
        realPlayer.m_6667_(source);
    }

    @Override
    public void m_5993_(Entity entity, int score, DamageSource source) {
        realPlayer.m_5993_(entity, score, source);
    }

    @Override
    public boolean m_7099_(Player player) {
        return realPlayer.m_7099_(player);
    }

    /**
     * Returns realPlayer's result, which may be null as annotated. The proxy object itself is not
     * what the call acts on.
     */
    @Override
    public @Nullable Entity changeDimension(ServerLevel level, ITeleporter teleporter) {
        return realPlayer.changeDimension(level, teleporter);
    }

    @Override
    public boolean m_6459_(ServerPlayer player) {
        return realPlayer.m_6459_(player);
    }

    @Override
    public void m_7938_(Entity entity, int amount) {
        realPlayer.m_7938_(entity, amount);
    }

    @Override
    public Either<BedSleepingProblem, Unit> m_7720_(BlockPos bedPos) {
        return realPlayer.m_7720_(bedPos);
    }

    /**
     * Here too the parameter pos shadows the field, so realPlayer receives the argument.
     */
    @Override
    public void m_5802_(BlockPos pos) {
        realPlayer.m_5802_(pos);
    }

    @Override
    public void m_6145_(boolean wakeImmediately, boolean updateLevel) {
        realPlayer.m_6145_(wakeImmediately, updateLevel);
    }

    @Override
    public void m_142098_(double x, double y, double z) {
        realPlayer.m_142098_(x, y, z);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return realPlayer.m_6673_(source);
    }

    @Override
    public void m_289599_(double x, double y, double z, boolean flag) {
        realPlayer.m_289599_(x, y, z, flag);
    }

    @Override
    public void m_7739_(SignBlockEntity sign, boolean filtered) {
        realPlayer.m_7739_(sign, filtered);
    }

    @Override
    public void m_9217_() {
        realPlayer.m_9217_();
    }

    /**
     * All six values are passed to realPlayer in the same order they arrive.
     */
    @Override
    public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
        realPlayer.m_7662_(containerId, offers, level, xp, showProgress, canRestock);
    }

    @Override
    public void m_6658_(AbstractHorse horse, Container inventory) {
        realPlayer.m_6658_(horse, inventory);
    }

    @Override
    public void m_6986_(ItemStack stack, InteractionHand hand) {
        realPlayer.m_6986_(stack, hand);
    }

    @Override
    public void m_7698_(CommandBlockEntity commandBlock) {
        realPlayer.m_7698_(commandBlock);
    }

    @Override
    public void m_6915_() {
        realPlayer.m_6915_();
    }

    @Override
    public void m_9230_() {
        realPlayer.m_9230_();
    }

    @Override
    public void m_8980_(float yaw, float pitch, boolean relativeX, boolean relativeY) {
        realPlayer.m_8980_(yaw, pitch, relativeX, relativeY);
    }

    @Override
    public void m_7166_(Stat<?> stat) {
        realPlayer.m_7166_(stat);
    }

    /**
     * The count returned here and by m_7279_ below is realPlayer's answer for the given recipes.
     */
    @Override
    public int m_7281_(Collection<Recipe<?>> recipes) {
        return realPlayer.m_7281_(recipes);
    }

    @Override
    public void m_280300_(Recipe<?> recipe, List<ItemStack> drops) {
        realPlayer.m_280300_(recipe, drops);
    }

    @Override
    public void m_7902_(ResourceLocation[] keys) {
        realPlayer.m_7902_(keys);
    }

    @Override
    public int m_7279_(Collection<Recipe<?>> recipes) {
        return realPlayer.m_7279_(recipes);
    }

    @Override
    public void m_6756_(int amount) {
        realPlayer.m_6756_(amount);
    }

    @Override
    public void m_9231_() {
        realPlayer.m_9231_();
    }

    @Override
    public boolean m_9232_() {
        return realPlayer.m_9232_();
    }

    @Override
    public void m_9233_() {
        realPlayer.m_9233_();
    }

    @Override
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        realPlayer.m_7618_(anchor, target);
    }

    @Override
    public void m_9107_(EntityAnchorArgument.Anchor anchor, Entity entity, EntityAnchorArgument.Anchor targetAnchor) {
        realPlayer.m_9107_(anchor, entity, targetAnchor);
    }

    @Override
    public void m_9015_(ServerPlayer player, boolean flag) {
        realPlayer.m_9015_(player, flag);
    }

    /**
     * The coordinate setters from here to m_6027_ act on realPlayer; this object's own position
     * fields keep the values they received at creation.
     */
    @Override
    public void m_6021_(double x, double y, double z) {
        realPlayer.m_6021_(x, y, z);
    }

    @Override
    public void m_246847_(double x, double y, double z) {
        realPlayer.m_246847_(x, y, z);
    }

    /**
     * Takes a target ServerLevel, coordinates, relative flags and rotations and returns
     * realPlayer's boolean answer.
     */
    @Override
    public boolean m_264318_(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relatives, float yRot, float xRot) {
        return realPlayer.m_264318_(level, x, y, z, relatives, yRot, xRot);
    }

    @Override
    public void m_6027_(double x, double y, double z) {
        realPlayer.m_6027_(x, y, z);
    }

    @Override
    public void m_5704_(Entity entity) {
        realPlayer.m_5704_(entity);
    }

    @Override
    public void m_5700_(Entity entity) {
        realPlayer.m_5700_(entity);
    }

    /**
     * syncWithRealPlayer calls this, which is why the game type it reads from realPlayer ends up
     * applied back to realPlayer.
     */
    @Override
    public boolean m_143403_(GameType gameType) {
        return realPlayer.m_143403_(gameType);
    }

    @Override
    public void m_240418_(Component message, boolean overlay) {
        realPlayer.m_240418_(message, overlay);
    }

    /**
     * The outgoing message, filter flag and bound chat type are handed to realPlayer unchanged.
     */
    @Override
    public void m_245069_(OutgoingChatMessage message, boolean filtered, ChatType.Bound bound) {
        realPlayer.m_245069_(message, filtered, bound);
    }

    @Override
    public String m_9239_() {
        return realPlayer.m_9239_();
    }

    @Override
    public void m_9156_(ServerboundClientInformationPacket packet) {
        realPlayer.m_9156_(packet);
    }

    @Override
    public boolean m_143432_() {
        return realPlayer.m_143432_();
    }

    @Override
    public ChatVisiblity m_9241_() {
        return realPlayer.m_9241_();
    }

    @Override
    public void m_143408_(String name, String id, boolean flag, @Nullable Component component) {
        realPlayer.m_143408_(name, id, flag, component);
    }

    @Override
    public void m_9243_() {
        realPlayer.m_9243_();
    }

    /**
     * The stats counter, recipe book and, further down, the advancements object are realPlayer's,
     * returned with no copy made here.
     */
    @Override
    public ServerStatsCounter m_8951_() {
        return realPlayer.m_8951_();
    }

    @Override
    public ServerRecipeBook m_8952_() {
        return realPlayer.m_8952_();
    }

    @Override
    public Entity m_8954_() {
        return realPlayer.m_8954_();
    }

    @Override
    public void m_9213_(@Nullable Entity entity) {
        realPlayer.m_9213_(entity);
    }

    @Override
    public void m_5706_(Entity entity) {
        realPlayer.m_5706_(entity);
    }

    @Override
    public long m_8956_() {
        return realPlayer.m_8956_();
    }

    @Override
    public @Nullable Component m_8957_() {
        return realPlayer.m_8957_();
    }

    @Override
    public void m_6674_(InteractionHand hand) {
        realPlayer.m_6674_(hand);
    }

    @Override
    public boolean m_8958_() {
        return realPlayer.m_8958_();
    }

    @Override
    public void m_8959_() {
        realPlayer.m_8959_();
    }

    @Override
    public PlayerAdvancements m_8960_() {
        return realPlayer.m_8960_();
    }

    @Override
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        realPlayer.m_8999_(level, x, y, z, yRot, xRot);
    }

    @Override
    public @Nullable BlockPos m_8961_() {
        return realPlayer.m_8961_();
    }

    @Override
    public float m_8962_() {
        return realPlayer.m_8962_();
    }

    @Override
    public ResourceKey<Level> m_8963_() {
        return realPlayer.m_8963_();
    }

    @Override
    public boolean m_8964_() {
        return realPlayer.m_8964_();
    }

    /**
     * The nullable pos parameter shadows the field and is passed on as given, null included.
     */
    @Override
    public void m_9158_(ResourceKey<Level> dimension, @Nullable BlockPos pos, float yaw, boolean flagA, boolean flagB) {
        realPlayer.m_9158_(dimension, pos, yaw, flagA, flagB);
    }

    /**
     * The ChunkPos parameter is also named pos and shadows the BlockPos field inside this method.
     */
    @Override
    public void m_184135_(ChunkPos pos, Packet<?> packet) {
        realPlayer.m_184135_(pos, packet);
    }

    @Override
    public void m_9088_(ChunkPos pos) {
        realPlayer.m_9088_(pos);
    }

    @Override
    public SectionPos m_8965_() {
        return realPlayer.m_8965_();
    }

    @Override
    public void m_9119_(SectionPos pos) {
        realPlayer.m_9119_(pos);
    }

    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        realPlayer.m_6330_(sound, source, volume, pitch);
    }

    /**
     * The packet is built by realPlayer, so it describes realPlayer, not this object.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return realPlayer.m_5654_();
    }

    /**
     * The tab list header and footer are read and written on realPlayer; setting them through the
     * proxy changes realPlayer's values.
     */
    @Override
    public String getLanguage() {
        return realPlayer.getLanguage();
    }

    @Override
    public Component getTabListHeader() {
        return realPlayer.getTabListHeader();
    }

    @Override
    public void setTabListHeader(Component header) {
        realPlayer.setTabListHeader(header);
    }

    @Override
    public Component getTabListFooter() {
        return realPlayer.getTabListFooter();
    }

    @Override
    public void setTabListFooter(Component footer) {
        realPlayer.setTabListFooter(footer);
    }

    @Override
    public void setTabListHeaderFooter(Component header, Component footer) {
        realPlayer.setTabListHeaderFooter(header, footer);
    }

    @Override
    public void refreshTabListName() {
        realPlayer.refreshTabListName();
    }

    @Override
    public TextFilter m_8967_() {
        return realPlayer.m_8967_();
    }

    @Override
    public void m_284127_(ServerLevel level) {
        realPlayer.m_284127_(level);
    }

    /**
     * A null tag is passed on to realPlayer as null.
     */
    @Override
    public void m_143427_(@Nullable CompoundTag tag) {
        realPlayer.m_143427_(tag);
    }

    @Override
    public boolean m_143387_() {
        return realPlayer.m_143387_();
    }

    @Override
    public boolean m_143421_(ServerPlayer player) {
        return realPlayer.m_143421_(player);
    }

    @Override
    public boolean m_142265_(Level level, BlockPos pos) {
        return realPlayer.m_142265_(level, pos);
    }

    @Override
    public boolean m_182294_(boolean flag) {
        return realPlayer.m_182294_(flag);
    }

    @Override
    public boolean m_184128_() {
        return realPlayer.m_184128_();
    }

    /**
     * The Optional is returned as realPlayer gives it.
     */
    @Override
    public Optional<WardenSpawnTracker> m_245217_() {
        return realPlayer.m_245217_();
    }

    @Override
    public void m_21053_(ItemEntity entity) {
        realPlayer.m_21053_(entity);
    }

    @Override
    public void m_252981_(RemoteChatSession session) {
        realPlayer.m_252981_(session);
    }

    @Override
    public @Nullable RemoteChatSession m_246404_() {
        return realPlayer.m_246404_();
    }

    @Override
    public void m_269405_(double x, double z) {
        realPlayer.m_269405_(x, z);
    }

    @Override
    public boolean m_7998_(Entity entity, boolean flag) {
        return realPlayer.m_7998_(entity, flag);
    }

    @Override
    public void m_8127_() {
        realPlayer.m_8127_();
    }

    @Override
    public boolean m_36187_(Level level, BlockPos pos, GameType gameType) {
        return realPlayer.m_36187_(level, pos, gameType);
    }

    @Override
    public boolean m_36341_() {
        return realPlayer.m_36341_();
    }

    @Override
    public int m_6078_() {
        return realPlayer.m_6078_();
    }

    @Override
    public int m_6045_() {
        return realPlayer.m_6045_();
    }

    @Override
    public SoundSource m_5720_() {
        return realPlayer.m_5720_();
    }

    @Override
    public void m_7822_(byte id) {
        realPlayer.m_7822_(id);
    }

    @Override
    public void m_6083_() {
        realPlayer.m_6083_();
    }

    @Override
    public void m_8107_() {
        realPlayer.m_8107_();
    }

    @Override
    public int m_36344_() {
        return realPlayer.m_36344_();
    }

    @Override
    public void m_36397_(int amount) {
        realPlayer.m_36397_(amount);
    }

    @Override
    public void m_36401_(int amount) {
        realPlayer.m_36401_(amount);
    }

    @Override
    public void m_204079_(int amount) {
        realPlayer.m_204079_(amount);
    }

    /**
     * The drop is made by realPlayer; the result may be null as annotated.
     */
    @Override
    public @Nullable ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        return realPlayer.m_36176_(stack, throwRandomly);
    }

    @Override
    public float m_36281_(BlockState state) {
        return realPlayer.m_36281_(state);
    }

    /**
     * The nullable pos parameter shadows the field and reaches realPlayer unchanged.
     */
    @Override
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        return realPlayer.getDigSpeed(state, pos);
    }

    @Override
    public boolean m_36298_(BlockState state) {
        return realPlayer.m_36298_(state);
    }

    @Override
    public boolean m_142066_() {
        return realPlayer.m_142066_();
    }

    /**
     * Block-entity interactions here and in m_5966_ and m_7569_ are handled by realPlayer with the
     * block entity passed in.
     */
    @Override
    public void m_7907_(BaseCommandBlock commandBlock) {
        realPlayer.m_7907_(commandBlock);
    }

    @Override
    public void m_5966_(StructureBlockEntity structureBlock) {
        realPlayer.m_5966_(structureBlock);
    }

    @Override
    public void m_7569_(JigsawBlockEntity jigsaw) {
        realPlayer.m_7569_(jigsaw);
    }

    @Override
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        return realPlayer.m_36157_(entity, hand);
    }

    @Override
    public double m_6049_() {
        return realPlayer.m_6049_();
    }

    @Override
    public void m_6038_() {
        realPlayer.m_6038_();
    }

    @Override
    public boolean m_6129_() {
        return realPlayer.m_6129_();
    }

    @Override
    public void m_36384_(boolean flag) {
        realPlayer.m_36384_(flag);
    }

    @Override
    public void m_36346_() {
        realPlayer.m_36346_();
    }

    @Override
    public void m_7583_() {
        realPlayer.m_7583_();
    }

    /**
     * The RemovalReason goes to realPlayer, so removal through the proxy affects realPlayer rather
     * than this object.
     */
    @Override
    public void m_142687_(RemovalReason reason) {
        realPlayer.m_142687_(reason);
    }

    @Override
    public boolean m_7578_() {
        return realPlayer.m_7578_();
    }

    @Override
    public void m_141945_(ItemStack stack, ItemStack carried, ClickAction action) {
        realPlayer.m_141945_(stack, carried, action);
    }

    @Override
    public boolean m_242612_() {
        return realPlayer.m_242612_();
    }

    @Override
    public void m_5796_() {
        realPlayer.m_5796_();
    }

    @Override
    public boolean m_36317_() {
        return realPlayer.m_36317_();
    }

    @Override
    public int m_36318_() {
        return realPlayer.m_36318_();
    }

    @Override
    public void m_36222_(ResourceLocation id, int amount) {
        realPlayer.m_36222_(id, amount);
    }

    @Override
    public void m_6135_() {
        realPlayer.m_6135_();
    }

    @Override
    public void m_7023_(Vec3 vec) {
        realPlayer.m_7023_(vec);
    }

    @Override
    public void m_5844_() {
        realPlayer.m_5844_();
    }

    @Override
    public float m_6113_() {
        return realPlayer.m_6113_();
    }

    @Override
    public void m_36378_(double x, double y, double z) {
        realPlayer.m_36378_(x, y, z);
    }

    @Override
    public boolean m_142535_(float amount, float scale, DamageSource source) {
        return realPlayer.m_142535_(amount, scale, source);
    }

    @Override
    public boolean m_36319_() {
        return realPlayer.m_36319_();
    }

    @Override
    public void m_36320_() {
        realPlayer.m_36320_();
    }

    @Override
    public void m_36321_() {
        realPlayer.m_36321_();
    }

    @Override
    public Fallsounds m_196493_() {
        return realPlayer.m_196493_();
    }

    @Override
    public boolean m_214076_(ServerLevel level, LivingEntity entity) {
        return realPlayer.m_214076_(level, entity);
    }

    @Override
    public void m_7601_(BlockState state, Vec3 movement) {
        realPlayer.m_7601_(state, movement);
    }

    @Override
    public int m_36322_() {
        return realPlayer.m_36322_();
    }

    @Override
    public int m_36323_() {
        return realPlayer.m_36323_();
    }

    /**
     * Returns realPlayer's FoodData with no copy made here; getUnsafeInstance stores the same
     * value in the inherited field.
     */
    @Override
    public FoodData m_36324_() {
        return realPlayer.m_36324_();
    }

    @Override
    public boolean m_36325_() {
        return realPlayer.m_36325_();
    }

    @Override
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) {
        return realPlayer.m_36204_(pos, face, stack);
    }

    @Override
    public int m_213860_() {
        return realPlayer.m_213860_();
    }

    @Override
    public boolean m_6052_() {
        return realPlayer.m_6052_();
    }

    @Override
    public Component m_7755_() {
        return realPlayer.m_7755_();
    }

    /**
     * Returns realPlayer's ender chest container. syncWithRealPlayer assigns the same value to
     * f_36094_, so on either creation path the field and the getter start from one object.
     */
    @Override
    public PlayerEnderChestContainer m_36327_() {
        return realPlayer.m_36327_();
    }

    /**
     * Falls back to the inherited version while realPlayer is null, as during the super
     * constructor, and otherwise returns realPlayer's item for the slot.
     */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (realPlayer == null) return super.m_6844_(slot);
        return realPlayer.m_6844_(slot);
    }

    /**
     * Unlike m_6844_, this setter has no null test and always writes the slot on realPlayer.
     */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        realPlayer.m_8061_(slot, stack);
    }

    @Override
    public boolean m_36356_(ItemStack stack) {
        return realPlayer.m_36356_(stack);
    }

    /**
     * The iterables here and in m_6168_ come from realPlayer.
     */
    @Override
    public Iterable<ItemStack> m_6167_() {
        return realPlayer.m_6167_();
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return realPlayer.m_6168_();
    }

    @Override
    public boolean m_36360_(CompoundTag tag) {
        return realPlayer.m_36360_(tag);
    }

    @Override
    public boolean m_271807_() {
        return realPlayer.m_271807_();
    }

    @Override
    public boolean m_6069_() {
        return realPlayer.m_6069_();
    }

    @Override
    public boolean m_6063_() {
        return realPlayer.m_6063_();
    }

    @Override
    public Scoreboard m_36329_() {
        return realPlayer.m_36329_();
    }

    @Override
    public Component m_5446_() {
        return realPlayer.m_5446_();
    }

    @Override
    public String m_6302_() {
        return realPlayer.m_6302_();
    }

    @Override
    public float m_6431_(Pose pose, EntityDimensions size) {
        return realPlayer.m_6431_(pose, size);
    }

    /**
     * syncWithRealPlayer calls this with realPlayer's own m_6103_ value, so that value is written
     * back to realPlayer.
     */
    @Override
    public void m_7911_(float amount) {
        realPlayer.m_7911_(amount);
    }

    @Override
    public float m_6103_() {
        return realPlayer.m_6103_();
    }

    @Override
    public boolean m_36170_(PlayerModelPart part) {
        return realPlayer.m_36170_(part);
    }

    @Override
    public SlotAccess m_141942_(int slot) {
        return realPlayer.m_141942_(slot);
    }

    @Override
    public boolean m_36330_() {
        return realPlayer.m_36330_();
    }

    @Override
    public void m_36393_(boolean flag) {
        realPlayer.m_36393_(flag);
    }

    @Override
    public void m_7311_(int ticks) {
        realPlayer.m_7311_(ticks);
    }

    @Override
    public HumanoidArm m_5737_() {
        return realPlayer.m_5737_();
    }

    @Override
    public void m_36163_(HumanoidArm arm) {
        realPlayer.m_36163_(arm);
    }

    @Override
    public CompoundTag m_36331_() {
        return realPlayer.m_36331_();
    }

    @Override
    public CompoundTag m_36332_() {
        return realPlayer.m_36332_();
    }

    @Override
    public float m_36333_() {
        return realPlayer.m_36333_();
    }

    @Override
    public void m_36334_() {
        realPlayer.m_36334_();
    }

    @Override
    public ItemCooldowns m_36335_() {
        return realPlayer.m_36335_();
    }

    @Override
    public float m_36336_() {
        return realPlayer.m_36336_();
    }

    @Override
    public boolean m_7066_(ItemStack stack) {
        return realPlayer.m_7066_(stack);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return realPlayer.m_6972_(pose);
    }

    /**
     * The ImmutableList is realPlayer's result.
     */
    @Override
    public ImmutableList<Pose> m_7431_() {
        return realPlayer.m_7431_();
    }

    @Override
    public ItemStack m_6298_(ItemStack stack) {
        return realPlayer.m_6298_(stack);
    }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        return realPlayer.m_5584_(level, stack);
    }

    @Override
    public Vec3 m_7398_(float partialTick) {
        return realPlayer.m_7398_(partialTick);
    }

    @Override
    public boolean m_142389_() {
        return realPlayer.m_142389_();
    }

    @Override
    public boolean m_150108_() {
        return realPlayer.m_150108_();
    }

    @Override
    public boolean m_142391_() {
        return realPlayer.m_142391_();
    }

    @Override
    public Optional<GlobalPos> m_219759_() {
        return realPlayer.m_219759_();
    }

    @Override
    public void m_219749_(Optional<GlobalPos> pos) {
        realPlayer.m_219749_(pos);
    }

    @Override
    public float m_264297_() {
        return realPlayer.m_264297_();
    }

    @Override
    public void m_6053_(float amount) {
        realPlayer.m_6053_(amount);
    }

    @Override
    public boolean m_264410_() {
        return realPlayer.m_264410_();
    }

    @Override
    public Collection<MutableComponent> getPrefixes() {
        return realPlayer.getPrefixes();
    }

    @Override
    public Collection<MutableComponent> getSuffixes() {
        return realPlayer.getSuffixes();
    }

    @Override
    public void refreshDisplayName() {
        realPlayer.refreshDisplayName();
    }

    /**
     * A null pose is passed to realPlayer as null.
     */
    @Override
    public void setForcedPose(@Nullable Pose pose) {
        realPlayer.setForcedPose(pose);
    }

    @Override
    public @Nullable Pose getForcedPose() {
        return realPlayer.getForcedPose();
    }

    /**
     * Returns realPlayer's Brain; getUnsafeInstance stores the same value in the inherited field.
     */
    @Override
    public Brain<?> m_6274_() {
        return realPlayer.m_6274_();
    }

    @Override
    public void m_6074_() {
        realPlayer.m_6074_();
    }

    @Override
    public boolean m_6549_(EntityType<?> type) {
        return realPlayer.m_6549_(type);
    }

    @Override
    public boolean m_6040_() {
        return realPlayer.m_6040_();
    }

    @Override
    public float m_20998_(float partialTick) {
        return realPlayer.m_20998_(partialTick);
    }

    @Override
    public void m_6075_() {
        realPlayer.m_6075_();
    }

    @Override
    public boolean m_6039_() {
        return realPlayer.m_6039_();
    }

    @Override
    public boolean m_6162_() {
        return realPlayer.m_6162_();
    }

    @Override
    public float m_6134_() {
        return realPlayer.m_6134_();
    }

    @Override
    public boolean m_6149_() {
        return realPlayer.m_6149_();
    }

    /**
     * Returns realPlayer's RandomSource object, so draws made through the proxy advance the same
     * source realPlayer uses.
     */
    @Override
    public RandomSource m_217043_() {
        return realPlayer.m_217043_();
    }

    @Override
    public @Nullable LivingEntity m_21188_() {
        return realPlayer.m_21188_();
    }

    @Override
    public LivingEntity m_271686_() {
        return realPlayer.m_271686_();
    }

    @Override
    public int m_21213_() {
        return realPlayer.m_21213_();
    }

    @Override
    public void m_6598_(@Nullable Player player) {
        realPlayer.m_6598_(player);
    }

    @Override
    public void m_6703_(@Nullable LivingEntity target) {
        realPlayer.m_6703_(target);
    }

    @Override
    public @Nullable LivingEntity m_21214_() {
        return realPlayer.m_21214_();
    }

    @Override
    public int m_21215_() {
        return realPlayer.m_21215_();
    }

    @Override
    public void m_21335_(Entity entity) {
        realPlayer.m_21335_(entity);
    }

    @Override
    public int m_21216_() {
        return realPlayer.m_21216_();
    }

    @Override
    public void m_21310_(int amount) {
        realPlayer.m_21310_(amount);
    }

    @Override
    public boolean m_147223_() {
        return realPlayer.m_147223_();
    }

    @Override
    public void m_147244_(boolean flag) {
        realPlayer.m_147244_(flag);
    }

    @Override
    public void m_238392_(EquipmentSlot slot, ItemStack previous, ItemStack current) {
        realPlayer.m_238392_(slot, previous, current);
    }

    @Override
    public double m_20968_(@Nullable Entity entity) {
        return realPlayer.m_20968_(entity);
    }

    @Override
    public boolean m_6779_(LivingEntity entity) {
        return realPlayer.m_6779_(entity);
    }

    @Override
    public boolean m_21040_(LivingEntity entity, TargetingConditions conditions) {
        return realPlayer.m_21040_(entity, conditions);
    }

    @Override
    public boolean m_142065_() {
        return realPlayer.m_142065_();
    }

    @Override
    public boolean m_21219_() {
        return realPlayer.m_21219_();
    }

    /**
     * syncWithRealPlayer iterates this collection to copy effects onto the proxy through the
     * inherited m_7292_.
     */
    @Override
    public Collection<MobEffectInstance> m_21220_() {
        return realPlayer.m_21220_();
    }

    /**
     * Returns realPlayer's map, not the HashMap copy that getUnsafeInstance stores in the
     * inherited field.
     */
    @Override
    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return realPlayer.m_21221_();
    }

    @Override
    public boolean m_21023_(MobEffect effect) {
        return realPlayer.m_21023_(effect);
    }

    @Override
    public @Nullable MobEffectInstance m_21124_(MobEffect effect) {
        return realPlayer.m_21124_(effect);
    }

    /**
     * Effects added with a source here, or through m_147215_ below, go to realPlayer; the result
     * is realPlayer's answer.
     */
    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, @Nullable Entity source) {
        return realPlayer.m_147207_(effectInstance, source);
    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        return realPlayer.m_7301_(effect);
    }

    @Override
    public void m_147215_(MobEffectInstance effectInstance, @Nullable Entity source) {
        realPlayer.m_147215_(effectInstance, source);
    }

    @Override
    public boolean m_21222_() {
        return realPlayer.m_21222_();
    }

    @Override
    public @Nullable MobEffectInstance m_6234_(@Nullable MobEffect effect) {
        return realPlayer.m_6234_(effect);
    }

    @Override
    public boolean m_21195_(MobEffect effect) {
        return realPlayer.m_21195_(effect);
    }

    @Override
    public void m_289605_(MobEffectInstance effect) {
        realPlayer.m_289605_(effect);
    }

    @Override
    public void m_5634_(float amount) {
        realPlayer.m_5634_(amount);
    }

    /**
     * syncWithRealPlayer passes this value to m_21153_, which, realPlayer being set, writes it
     * back to realPlayer.
     */
    @Override
    public float m_21223_() {
        return realPlayer.m_21223_();
    }

    /**
     * While realPlayer is null the inherited setter runs on this object; once realPlayer is set,
     * the amount goes to realPlayer.
     */
    @Override
    public void m_21153_(float amount) {
        if (realPlayer == null) { super.m_21153_(amount); return; }
        realPlayer.m_21153_(amount);
    }

    @Override
    public boolean m_21224_() {
        return realPlayer.m_21224_();
    }

    @Override
    public @Nullable DamageSource m_21225_() {
        return realPlayer.m_21225_();
    }

    @Override
    public boolean m_21275_(DamageSource source) {
        return realPlayer.m_21275_(source);
    }

    @Override
    public ResourceLocation m_5743_() {
        return realPlayer.m_5743_();
    }

    @Override
    public long m_287233_() {
        return realPlayer.m_287233_();
    }

    @Override
    public void m_147240_(double x, double y, double z) {
        realPlayer.m_147240_(x, y, z);
    }

    @Override
    public void m_217045_() {
        realPlayer.m_217045_();
    }

    @Override
    public boolean m_217046_() {
        return realPlayer.m_217046_();
    }

    @Override
    public SoundEvent m_7866_(ItemStack stack) {
        return realPlayer.m_7866_(stack);
    }

    @Override
    public Optional<BlockPos> m_21227_() {
        return realPlayer.m_21227_();
    }

    @Override
    public boolean m_6147_() {
        return realPlayer.m_6147_();
    }

    @Override
    public boolean m_6084_() {
        return realPlayer.m_6084_();
    }

    @Override
    public int m_21230_() {
        return realPlayer.m_21230_();
    }

    @Override
    public CombatTracker m_21231_() {
        return realPlayer.m_21231_();
    }

    @Override
    public @Nullable LivingEntity m_21232_() {
        return realPlayer.m_21232_();
    }

    @Override
    public void m_269138_(DamageSource source) {
        realPlayer.m_269138_(source);
    }

    /**
     * Attribute lookups return realPlayer's instances, which may be null as annotated.
     */
    @Override
    public @Nullable AttributeInstance m_21051_(Attribute attribute) {
        return realPlayer.m_21051_(attribute);
    }

    @Override
    public double m_246858_(Holder<Attribute> attribute) {
        return realPlayer.m_246858_(attribute);
    }

    /**
     * Before realPlayer is assigned, the inherited computation on this object answers; afterwards,
     * realPlayer's value is returned.
     */
    @Override
    public double m_21133_(Attribute attribute) {
        if (realPlayer == null) return super.m_21133_(attribute);
        return realPlayer.m_21133_(attribute);
    }

    @Override
    public double m_245892_(Holder<Attribute> attribute) {
        return realPlayer.m_245892_(attribute);
    }

    @Override
    public double m_21172_(Attribute attribute) {
        return realPlayer.m_21172_(attribute);
    }

    /**
     * The same null fallback applies: the inherited map answers during the super constructor, and
     * realPlayer's map answers afterwards.
     */
    @Override
    public AttributeMap m_21204_() {
        if (realPlayer == null) return super.m_21204_();
        return realPlayer.m_21204_();
    }

    @Override
    public MobType m_6336_() {
        return realPlayer.m_6336_();
    }

    @Override
    public boolean m_21055_(Item item) {
        return realPlayer.m_21055_(item);
    }

    @Override
    public boolean m_21093_(Predicate<ItemStack> predicate) {
        return realPlayer.m_21093_(predicate);
    }

    @Override
    public float m_21207_() {
        return realPlayer.m_21207_();
    }

    @Override
    public void m_6858_(boolean flag) {
        realPlayer.m_6858_(flag);
    }

    @Override
    public float m_6100_() {
        return realPlayer.m_6100_();
    }

    @Override
    public void m_7334_(Entity entity) {
        realPlayer.m_7334_(entity);
    }

    @Override
    public float m_285755_() {
        return realPlayer.m_285755_();
    }

    @Override
    public boolean m_203441_(FluidState fluidState) {
        return realPlayer.m_203441_(fluidState);
    }

    @Override
    public void m_267651_(boolean flag) {
        realPlayer.m_267651_(flag);
    }

    @Override
    public Vec3 m_21074_(Vec3 vec, float scale) {
        return realPlayer.m_21074_(vec, scale);
    }

    @Override
    public Vec3 m_20994_(double scale, boolean flag, Vec3 vec) {
        return realPlayer.m_20994_(scale, flag, vec);
    }

    @Override
    public void m_7910_(float speed) {
        realPlayer.m_7910_(speed);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        return realPlayer.m_7327_(entity);
    }

    @Override
    public boolean m_246525_(ItemStack stack, ItemStack other) {
        return realPlayer.m_246525_(stack, other);
    }

    @Override
    public boolean m_6126_() {
        return realPlayer.m_6126_();
    }

    @Override
    public boolean m_21209_() {
        return realPlayer.m_21209_();
    }

    /**
     * All seven values, including the step count and the flag, reach realPlayer unchanged.
     */
    @Override
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean interpolate) {
        realPlayer.m_6453_(x, y, z, yRot, xRot, steps, interpolate);
    }

    @Override
    public void m_6541_(float amount, int slot) {
        realPlayer.m_6541_(amount, slot);
    }

    @Override
    public void m_6862_(boolean flag) {
        realPlayer.m_6862_(flag);
    }

    @Override
    public boolean m_142582_(Entity entity) {
        return realPlayer.m_142582_(entity);
    }

    @Override
    public float m_5675_(float amount) {
        return realPlayer.m_5675_(amount);
    }

    @Override
    public float m_21324_(float amount) {
        return realPlayer.m_21324_(amount);
    }

    @Override
    public boolean m_6087_() {
        return realPlayer.m_6087_();
    }

    @Override
    public boolean m_6094_() {
        return realPlayer.m_6094_();
    }

    @Override
    public float m_6080_() {
        return realPlayer.m_6080_();
    }

    @Override
    public void m_5616_(float amount) {
        realPlayer.m_5616_(amount);
    }

    @Override
    public void m_5618_(float amount) {
        realPlayer.m_5618_(amount);
    }

    @Override
    public boolean m_6117_() {
        return realPlayer.m_6117_();
    }

    @Override
    public InteractionHand m_7655_() {
        return realPlayer.m_7655_();
    }

    @Override
    public void m_6672_(InteractionHand hand) {
        realPlayer.m_6672_(hand);
    }

    /**
     * Notifications arriving while realPlayer is null, as during the super constructor, go to the
     * inherited handler; later ones go to realPlayer.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (realPlayer == null) { super.m_7350_(accessor); return; }
        realPlayer.m_7350_(accessor);
    }

    @Override
    public ItemStack m_21211_() {
        return realPlayer.m_21211_();
    }

    @Override
    public int m_21212_() {
        return realPlayer.m_21212_();
    }

    @Override
    public int m_21252_() {
        return realPlayer.m_21252_();
    }

    @Override
    public void m_21253_() {
        realPlayer.m_21253_();
    }

    @Override
    public void m_5810_() {
        realPlayer.m_5810_();
    }

    @Override
    public boolean m_21254_() {
        return realPlayer.m_21254_();
    }

    @Override
    public boolean m_5791_() {
        return realPlayer.m_5791_();
    }

    @Override
    public boolean m_21255_() {
        return realPlayer.m_21255_();
    }

    @Override
    public boolean m_6067_() {
        return realPlayer.m_6067_();
    }

    @Override
    public int m_21256_() {
        return realPlayer.m_21256_();
    }

    @Override
    public boolean m_20984_(double x, double y, double z, boolean flag) {
        return realPlayer.m_20984_(x, y, z, flag);
    }

    @Override
    public boolean m_5801_() {
        return realPlayer.m_5801_();
    }

    @Override
    public boolean m_5789_() {
        return realPlayer.m_5789_();
    }

    @Override
    public void m_6818_(BlockPos pos, boolean flag) {
        realPlayer.m_6818_(pos, flag);
    }

    @Override
    public AABB m_21270_(Pose pose) {
        return realPlayer.m_21270_(pose);
    }

    @Override
    public boolean m_6072_() {
        return realPlayer.m_6072_();
    }

    @Override
    public Optional<BlockPos> m_21257_() {
        return realPlayer.m_21257_();
    }

    @Override
    public void m_21250_(BlockPos pos) {
        realPlayer.m_21250_(pos);
    }

    @Override
    public void m_21258_() {
        realPlayer.m_21258_();
    }

    @Override
    public boolean m_5803_() {
        return realPlayer.m_5803_();
    }

    @Override
    public @Nullable Direction m_21259_() {
        return realPlayer.m_21259_();
    }

    @Override
    public boolean m_5830_() {
        return realPlayer.m_5830_();
    }

    @Override
    public void m_21166_(EquipmentSlot slot) {
        realPlayer.m_21166_(slot);
    }

    @Override
    public void m_21190_(InteractionHand hand) {
        realPlayer.m_21190_(hand);
    }

    @Override
    public boolean curePotionEffects(ItemStack curativeItem) {
        return realPlayer.curePotionEffects(curativeItem);
    }

    @Override
    public boolean shouldRiderFaceForward(Player player) {
        return realPlayer.shouldRiderFaceForward(player);
    }

    /**
     * Capability invalidation here and revival below act on realPlayer, not on any capabilities
     * this object holds.
     */
    @Override
    public void invalidateCaps() {
        realPlayer.invalidateCaps();
    }

    @Override
    public void reviveCaps() {
        realPlayer.reviveCaps();
    }

    @Override
    public AABB m_6921_() {
        return realPlayer.m_6921_();
    }

    @Override
    public boolean m_142079_() {
        return realPlayer.m_142079_();
    }

    @Override
    public boolean m_142038_() {
        return realPlayer.m_142038_();
    }

    @Override
    public float m_213816_() {
        return realPlayer.m_213816_();
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        realPlayer.m_141965_(packet);
    }

    @Override
    public boolean m_213824_() {
        return realPlayer.m_213824_();
    }

    @Override
    public float m_274421_() {
        return realPlayer.m_274421_();
    }

    @Override
    public boolean m_20039_(BlockPos pos, BlockState state) {
        return realPlayer.m_20039_(pos, state);
    }

    @Override
    public int m_19876_() {
        return realPlayer.m_19876_();
    }

    @Override
    public void m_217006_(double x, double y, double z) {
        realPlayer.m_217006_(x, y, z);
    }

    @Override
    public VecDeltaCodec m_217001_() {
        return realPlayer.m_217001_();
    }

    @Override
    public EntityType<?> m_6095_() {
        return realPlayer.m_6095_();
    }

    /**
     * Returns realPlayer's id; syncWithRealPlayer passes this value to m_20234_, which forwards it
     * back to realPlayer.
     */
    @Override
    public int m_19879_() {
        return realPlayer.m_19879_();
    }

    @Override
    public void m_20234_(int id) {
        realPlayer.m_20234_(id);
    }

    /**
     * The tag set is realPlayer's, returned with no copy made here.
     */
    @Override
    public Set<String> m_19880_() {
        return realPlayer.m_19880_();
    }

    @Override
    public boolean m_20049_(String tag) {
        return realPlayer.m_20049_(tag);
    }

    @Override
    public boolean m_20137_(String tag) {
        return realPlayer.m_20137_(tag);
    }

    /**
     * During the super constructor the inherited data object answers; afterwards the proxy returns
     * realPlayer's, which getUnsafeInstance also stores in the inherited field.
     */
    @Override
    public SynchedEntityData m_20088_() {
        if (realPlayer == null) return super.m_20088_();
        return realPlayer.m_20088_();
    }

    /**
     * Delegates to realPlayer, so proxy.equals(x) gives the same answer as realPlayer.equals(x)
     * for any x.
     */
    @Override
    public boolean equals(Object other) {
        return realPlayer.equals(other);
    }

    /**
     * Matches equals above: the proxy has realPlayer's hash code, so any object realPlayer.equals
     * accepts shares that hash.
     */
    @Override
    public int hashCode() {
        return realPlayer.hashCode();
    }

    @Override
    public void m_142036_() {
        realPlayer.m_142036_();
    }

    @Override
    public void m_20124_(Pose pose) {
        realPlayer.m_20124_(pose);
    }

    @Override
    public Pose m_20089_() {
        return realPlayer.m_20089_();
    }

    @Override
    public boolean m_217003_(Pose pose) {
        return realPlayer.m_217003_(pose);
    }

    @Override
    public boolean m_19950_(Entity entity, double distance) {
        return realPlayer.m_19950_(entity, distance);
    }

    @Override
    public boolean m_216992_(Entity entity, double x, double z) {
        return realPlayer.m_216992_(entity, x, z);
    }

    /**
     * Position writes made while realPlayer is null land on this object through the inherited
     * setter; later ones move realPlayer.
     */
    @Override
    public void m_6034_(double x, double y, double z) {
        if (realPlayer == null) { super.m_6034_(x, y, z); return; }
        realPlayer.m_6034_(x, y, z);
    }

    @Override
    public void m_19884_(double x, double z) {
        realPlayer.m_19884_(x, z);
    }

    @Override
    public void m_146868_(boolean flag) {
        realPlayer.m_146868_(flag);
    }

    @Override
    public void m_146871_() {
        realPlayer.m_146871_();
    }

    @Override
    public void m_20091_() {
        realPlayer.m_20091_();
    }

    @Override
    public void m_287199_(int amount) {
        realPlayer.m_287199_(amount);
    }

    @Override
    public int m_287157_() {
        return realPlayer.m_287157_();
    }

    @Override
    public boolean m_20092_() {
        return realPlayer.m_20092_();
    }

    @Override
    public void m_20093_() {
        realPlayer.m_20093_();
    }

    @Override
    public void m_20254_(int amount) {
        realPlayer.m_20254_(amount);
    }

    @Override
    public int m_20094_() {
        return realPlayer.m_20094_();
    }

    @Override
    public void m_20095_() {
        realPlayer.m_20095_();
    }

    @Override
    public boolean m_20229_(double x, double y, double z) {
        return realPlayer.m_20229_(x, y, z);
    }

    @Override
    public void m_6853_(boolean flag) {
        realPlayer.m_6853_(flag);
    }

    @Override
    public void m_289603_(boolean flag, Vec3 vec) {
        realPlayer.m_289603_(flag, vec);
    }

    @Override
    public boolean m_287201_(BlockPos pos) {
        return realPlayer.m_287201_(pos);
    }

    @Override
    public boolean m_20096_() {
        return realPlayer.m_20096_();
    }

    /**
     * The movement is applied to realPlayer.
     */
    @Override
    public void m_6478_(MoverType type, Vec3 movement) {
        realPlayer.m_6478_(type, movement);
    }

    @Override
    public void m_252836_() {
        realPlayer.m_252836_();
    }

    @Override
    public BlockPos m_216999_() {
        return realPlayer.m_216999_();
    }

    @Override
    public BlockPos m_20097_() {
        return realPlayer.m_20097_();
    }

    @Override
    public void m_146852_(GameEvent event, @Nullable Entity entity) {
        realPlayer.m_146852_(event, entity);
    }

    @Override
    public void m_146850_(GameEvent event) {
        realPlayer.m_146850_(event);
    }

    @Override
    public void m_216990_(SoundEvent sound) {
        realPlayer.m_216990_(sound);
    }

    @Override
    public boolean m_20067_() {
        return realPlayer.m_20067_();
    }

    @Override
    public void m_20225_(boolean flag) {
        realPlayer.m_20225_(flag);
    }

    @Override
    public boolean m_20068_() {
        return realPlayer.m_20068_();
    }

    @Override
    public void m_20242_(boolean flag) {
        realPlayer.m_20242_(flag);
    }

    @Override
    public boolean m_213854_() {
        return realPlayer.m_213854_();
    }

    @Override
    public boolean m_5825_() {
        return realPlayer.m_5825_();
    }

    @Override
    public boolean m_20069_() {
        return realPlayer.m_20069_();
    }

    @Override
    public boolean m_20070_() {
        return realPlayer.m_20070_();
    }

    @Override
    public boolean m_20071_() {
        return realPlayer.m_20071_();
    }

    @Override
    public boolean m_20072_() {
        return realPlayer.m_20072_();
    }

    @Override
    public boolean m_5842_() {
        return realPlayer.m_5842_();
    }

    @Override
    public BlockState m_20075_() {
        return realPlayer.m_20075_();
    }

    @Override
    public boolean m_5843_() {
        return realPlayer.m_5843_();
    }

    @Override
    public boolean m_204029_(TagKey<Fluid> tag) {
        return realPlayer.m_204029_(tag);
    }

    @Override
    public boolean m_20077_() {
        return realPlayer.m_20077_();
    }

    @Override
    public void m_19920_(float amount, Vec3 vec) {
        realPlayer.m_19920_(amount, vec);
    }

    @Override
    public float m_213856_() {
        return realPlayer.m_213856_();
    }

    /**
     * syncWithRealPlayer calls this with realPlayer's own coordinates and rotations, which this
     * override hands back to realPlayer.
     */
    @Override
    public void m_19890_(double x, double y, double z, float yRot, float xRot) {
        realPlayer.m_19890_(x, y, z, yRot, xRot);
    }

    @Override
    public void m_20248_(double x, double y, double z) {
        realPlayer.m_20248_(x, y, z);
    }

    @Override
    public void m_20219_(Vec3 vec) {
        realPlayer.m_20219_(vec);
    }

    /**
     * Uses the same null fallback as m_6034_: inherited behaviour before realPlayer is assigned,
     * realPlayer afterwards.
     */
    @Override
    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        if (realPlayer == null) { super.m_20035_(pos, yRot, xRot); return; }
        realPlayer.m_20035_(pos, yRot, xRot);
    }

    /**
     * Before realPlayer is set, position and rotation go to the inherited version on this object;
     * afterwards they go to realPlayer.
     */
    @Override
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        if (realPlayer == null) { super.m_7678_(x, y, z, yRot, xRot); return; }
        realPlayer.m_7678_(x, y, z, yRot, xRot);
    }

    @Override
    public float m_20270_(Entity entity) {
        return realPlayer.m_20270_(entity);
    }

    @Override
    public double m_20275_(double x, double y, double z) {
        return realPlayer.m_20275_(x, y, z);
    }

    @Override
    public double m_20280_(Entity entity) {
        return realPlayer.m_20280_(entity);
    }

    @Override
    public double m_20238_(Vec3 vec) {
        return realPlayer.m_20238_(vec);
    }

    @Override
    public void m_6123_(Player player) {
        realPlayer.m_6123_(player);
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        realPlayer.m_5997_(x, y, z);
    }

    @Override
    public float m_5686_(float amount) {
        return realPlayer.m_5686_(amount);
    }

    @Override
    public Vec3 m_7371_(float partialTick) {
        return realPlayer.m_7371_(partialTick);
    }

    @Override
    public HitResult m_19907_(double distance, float partialTick, boolean flag) {
        return realPlayer.m_19907_(distance, partialTick, flag);
    }

    @Override
    public boolean m_6000_(double x, double y, double z) {
        return realPlayer.m_6000_(x, y, z);
    }

    @Override
    public boolean m_6783_(double distance) {
        return realPlayer.m_6783_(distance);
    }

    @Override
    public boolean m_20086_(CompoundTag tag) {
        return realPlayer.m_20086_(tag);
    }

    @Override
    public boolean m_20223_(CompoundTag tag) {
        return realPlayer.m_20223_(tag);
    }

    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        return realPlayer.m_20240_(tag);
    }

    @Override
    public void m_20258_(CompoundTag tag) {
        realPlayer.m_20258_(tag);
    }

    @Override
    public @Nullable ItemEntity m_19998_(ItemLike item) {
        return realPlayer.m_19998_(item);
    }

    @Override
    public @Nullable ItemEntity m_20000_(ItemLike item, int count) {
        return realPlayer.m_20000_(item, count);
    }

    @Override
    public @Nullable ItemEntity m_19983_(ItemStack stack) {
        return realPlayer.m_19983_(stack);
    }

    @Override
    public @Nullable ItemEntity m_5552_(ItemStack stack, float yOffset) {
        return realPlayer.m_5552_(stack, yOffset);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return realPlayer.m_6096_(player, hand);
    }

    /**
     * Falls back to the inherited answer while realPlayer is null, as during the super
     * constructor.
     */
    @Override
    public boolean m_7337_(Entity entity) {
        if (realPlayer == null) return super.m_7337_(entity);
        return realPlayer.m_7337_(entity);
    }

    @Override
    public boolean m_5829_() {
        return realPlayer.m_5829_();
    }

    @Override
    public void m_7340_(Entity entity) {
        realPlayer.m_7340_(entity);
    }

    @Override
    public double m_6048_() {
        return realPlayer.m_6048_();
    }

    @Override
    public boolean m_20329_(Entity entity) {
        return realPlayer.m_20329_(entity);
    }

    @Override
    public boolean m_20152_() {
        return realPlayer.m_20152_();
    }

    @Override
    public void m_20153_() {
        realPlayer.m_20153_();
    }

    @Override
    public float m_6143_() {
        return realPlayer.m_6143_();
    }

    @Override
    public Vec3 m_20154_() {
        return realPlayer.m_20154_();
    }

    @Override
    public Vec3 m_204034_(Item item) {
        return realPlayer.m_204034_(item);
    }

    @Override
    public Vec2 m_20155_() {
        return realPlayer.m_20155_();
    }

    @Override
    public Vec3 m_20156_() {
        return realPlayer.m_20156_();
    }

    @Override
    public void m_20221_(BlockPos pos) {
        realPlayer.m_20221_(pos);
    }

    @Override
    public void m_6001_(double x, double y, double z) {
        realPlayer.m_6001_(x, y, z);
    }

    @Override
    public Iterable<ItemStack> m_20158_() {
        return realPlayer.m_20158_();
    }

    @Override
    public boolean m_6060_() {
        return realPlayer.m_6060_();
    }

    @Override
    public boolean m_20159_() {
        return realPlayer.m_20159_();
    }

    @Override
    public boolean m_20160_() {
        return realPlayer.m_20160_();
    }

    @Override
    public boolean m_275843_() {
        return realPlayer.m_275843_();
    }

    @Override
    public void m_20260_(boolean flag) {
        realPlayer.m_20260_(flag);
    }

    @Override
    public boolean m_20161_() {
        return realPlayer.m_20161_();
    }

    @Override
    public boolean m_20162_() {
        return realPlayer.m_20162_();
    }

    @Override
    public boolean m_20163_() {
        return realPlayer.m_20163_();
    }

    /**
     * The null test lets this answer during the super constructor, before realPlayer is assigned.
     */
    @Override
    public boolean m_20164_() {
        if (realPlayer == null) return super.m_20164_();
        return realPlayer.m_20164_();
    }

    @Override
    public boolean m_6047_() {
        return realPlayer.m_6047_();
    }

    @Override
    public boolean m_20142_() {
        return realPlayer.m_20142_();
    }

    @Override
    public boolean m_20143_() {
        return realPlayer.m_20143_();
    }

    @Override
    public void m_20282_(boolean flag) {
        realPlayer.m_20282_(flag);
    }

    @Override
    public boolean m_20145_() {
        return realPlayer.m_20145_();
    }

    @Override
    public boolean m_20177_(Player player) {
        return realPlayer.m_20177_(player);
    }

    @Override
    public boolean m_288188_() {
        return realPlayer.m_288188_();
    }

    /**
     * The consumer is handed to realPlayer, so it is called with whatever listeners realPlayer
     * supplies.
     */
    @Override
    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> consumer) {
        realPlayer.m_213651_(consumer);
    }

    @Override
    public @Nullable Team m_5647_() {
        return realPlayer.m_5647_();
    }

    @Override
    public boolean m_7307_(Entity entity) {
        return realPlayer.m_7307_(entity);
    }

    @Override
    public boolean m_20031_(Team team) {
        return realPlayer.m_20031_(team);
    }

    @Override
    public void m_6842_(boolean flag) {
        realPlayer.m_6842_(flag);
    }

    @Override
    public int m_6062_() {
        return realPlayer.m_6062_();
    }

    @Override
    public int m_20146_() {
        return realPlayer.m_20146_();
    }

    @Override
    public void m_20301_(int amount) {
        realPlayer.m_20301_(amount);
    }

    @Override
    public int m_146888_() {
        return realPlayer.m_146888_();
    }

    @Override
    public void m_146917_(int amount) {
        realPlayer.m_146917_(amount);
    }

    @Override
    public float m_146889_() {
        return realPlayer.m_146889_();
    }

    @Override
    public boolean m_146890_() {
        return realPlayer.m_146890_();
    }

    @Override
    public int m_146891_() {
        return realPlayer.m_146891_();
    }

    @Override
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        realPlayer.m_8038_(level, bolt);
    }

    @Override
    public void m_6845_(boolean flag) {
        realPlayer.m_6845_(flag);
    }

    @Override
    public void m_20321_(boolean flag) {
        realPlayer.m_20321_(flag);
    }

    @Override
    public void m_245125_() {
        realPlayer.m_245125_();
    }

    @Override
    public boolean m_7306_(Entity entity) {
        return realPlayer.m_7306_(entity);
    }

    @Override
    public boolean m_6097_() {
        return realPlayer.m_6097_();
    }

    @Override
    public boolean m_7313_(Entity entity) {
        return realPlayer.m_7313_(entity);
    }

    /**
     * Returns realPlayer's text, so logs and debug output show realPlayer's description for the
     * proxy too.
     */
    @Override
    public String toString() {
        return realPlayer.toString();
    }

    @Override
    public boolean m_20147_() {
        return realPlayer.m_20147_();
    }

    @Override
    public void m_20331_(boolean flag) {
        realPlayer.m_20331_(flag);
    }

    @Override
    public void m_20359_(Entity entity) {
        realPlayer.m_20359_(entity);
    }

    @Override
    public void m_20361_(Entity entity) {
        realPlayer.m_20361_(entity);
    }

    @Override
    public @Nullable Entity m_5489_(ServerLevel level) {
        return realPlayer.m_5489_(level);
    }

    @Override
    public float m_7077_(Explosion explosion, BlockGetter getter, BlockPos pos, BlockState state, FluidState fluid, float resistance) {
        return realPlayer.m_7077_(explosion, getter, pos, state, fluid, resistance);
    }

    @Override
    public boolean m_7349_(Explosion explosion, BlockGetter getter, BlockPos pos, BlockState state, float power) {
        return realPlayer.m_7349_(explosion, getter, pos, state, power);
    }

    @Override
    public int m_6056_() {
        return realPlayer.m_6056_();
    }

    @Override
    public boolean m_6090_() {
        return realPlayer.m_6090_();
    }

    @Override
    public void m_7976_(CrashReportCategory report) {
        realPlayer.m_7976_(report);
    }

    @Override
    public boolean m_6051_() {
        return realPlayer.m_6051_();
    }

    /**
     * The inherited setter runs while realPlayer is null; afterwards the UUID goes to realPlayer,
     * which is the path syncWithRealPlayer takes.
     */
    @Override
    public void m_20084_(UUID uuid) {
        if (realPlayer == null) { super.m_20084_(uuid); return; }
        realPlayer.m_20084_(uuid);
    }

    /**
     * Before realPlayer is assigned, the inherited UUID answers; afterwards realPlayer's UUID
     * does, matching the value getUnsafeInstance also writes into the inherited field.
     */
    @Override
    public UUID m_20148_() {
        if (realPlayer == null) return super.m_20148_();
        return realPlayer.m_20148_();
    }

    @Override
    public String m_20149_() {
        return realPlayer.m_20149_();
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        realPlayer.m_6593_(name);
    }

    @Override
    public @Nullable Component m_7770_() {
        return realPlayer.m_7770_();
    }

    @Override
    public boolean m_8077_() {
        return realPlayer.m_8077_();
    }

    @Override
    public void m_20340_(boolean flag) {
        realPlayer.m_20340_(flag);
    }

    @Override
    public boolean m_20151_() {
        return realPlayer.m_20151_();
    }

    @Override
    public void m_269505_(List<SynchedEntityData.DataValue<?>> values) {
        realPlayer.m_269505_(values);
    }

    @Override
    public void m_6210_() {
        realPlayer.m_6210_();
    }

    @Override
    public Direction m_6350_() {
        return realPlayer.m_6350_();
    }

    @Override
    public Direction m_6374_() {
        return realPlayer.m_6374_();
    }

    @Override
    public float m_20236_(Pose pose) {
        return realPlayer.m_20236_(pose);
    }

    @Override
    public Vec3 m_245894_(float partialTick) {
        return realPlayer.m_245894_(partialTick);
    }

    /**
     * Like m_9236_, this returns realPlayer's level rather than proxyLevel.
     */
    @Override
    public Level m_20193_() {
        return realPlayer.m_20193_();
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        return realPlayer.m_7111_(player, vec, hand);
    }

    @Override
    public boolean m_6128_() {
        return realPlayer.m_6128_();
    }

    @Override
    public void m_19970_(LivingEntity living, Entity entity) {
        realPlayer.m_19970_(living, entity);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        realPlayer.m_6457_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        realPlayer.m_6452_(player);
    }

    @Override
    public float m_7890_(Rotation rotation) {
        return realPlayer.m_7890_(rotation);
    }

    @Override
    public float m_6961_(Mirror mirror) {
        return realPlayer.m_6961_(mirror);
    }

    @Override
    public boolean m_6127_() {
        return realPlayer.m_6127_();
    }

    @Override
    public @Nullable LivingEntity m_6688_() {
        return realPlayer.m_6688_();
    }

    @Override
    public @Nullable Entity m_146895_() {
        return realPlayer.m_146895_();
    }

    @Override
    public boolean m_20363_(Entity entity) {
        return realPlayer.m_20363_(entity);
    }

    @Override
    public boolean m_146862_(Predicate<Entity> predicate) {
        return realPlayer.m_146862_(predicate);
    }

    /**
     * The streams here and in m_142429_ are built by realPlayer.
     */
    @Override
    public Stream<Entity> m_20199_() {
        return realPlayer.m_20199_();
    }

    @Override
    public Stream<Entity> m_142429_() {
        return realPlayer.m_142429_();
    }

    @Override
    public Iterable<Entity> m_146897_() {
        return realPlayer.m_146897_();
    }

    @Override
    public boolean m_146898_() {
        return realPlayer.m_146898_();
    }

    @Override
    public Entity m_20201_() {
        return realPlayer.m_20201_();
    }

    @Override
    public boolean m_20365_(Entity entity) {
        return realPlayer.m_20365_(entity);
    }

    @Override
    public boolean m_20367_(Entity entity) {
        return realPlayer.m_20367_(entity);
    }

    @Override
    public boolean m_6109_() {
        return realPlayer.m_6109_();
    }

    @Override
    public boolean m_21515_() {
        return realPlayer.m_21515_();
    }

    @Override
    public Vec3 m_7688_(LivingEntity living) {
        return realPlayer.m_7688_(living);
    }

    @Override
    public @Nullable Entity m_20202_() {
        return realPlayer.m_20202_();
    }

    @Override
    public @Nullable Entity m_275832_() {
        return realPlayer.m_275832_();
    }

    @Override
    public PushReaction m_7752_() {
        return realPlayer.m_7752_();
    }

    /**
     * The CommandSourceStack is built by realPlayer.
     */
    @Override
    public CommandSourceStack m_20203_() {
        return realPlayer.m_20203_();
    }

    @Override
    public boolean m_20310_(int index) {
        return realPlayer.m_20310_(index);
    }

    @Override
    public boolean m_6999_() {
        return realPlayer.m_6999_();
    }

    @Override
    public boolean m_7028_() {
        return realPlayer.m_7028_();
    }

    @Override
    public boolean m_6102_() {
        return realPlayer.m_6102_();
    }

    @Override
    public boolean m_204031_(TagKey<Fluid> tag, double distance) {
        return realPlayer.m_204031_(tag, distance);
    }

    /**
     * Fluid height updates, with or without the predicate, run on realPlayer.
     */
    @Override
    public void updateFluidHeightAndDoFluidPushing() {
        realPlayer.updateFluidHeightAndDoFluidPushing();
    }

    @Override
    public void updateFluidHeightAndDoFluidPushing(Predicate<FluidState> shouldUpdate) {
        realPlayer.updateFluidHeightAndDoFluidPushing(shouldUpdate);
    }

    @Override
    public boolean m_146899_() {
        return realPlayer.m_146899_();
    }

    @Override
    public double m_204036_(TagKey<Fluid> tag) {
        return realPlayer.m_204036_(tag);
    }

    @Override
    public double m_20204_() {
        return realPlayer.m_20204_();
    }

    @Override
    public float m_278726_() {
        return realPlayer.m_278726_();
    }

    /**
     * Position, block position and velocity getters from here down read realPlayer live, so the
     * values getUnsafeInstance stored in inherited fields are not what callers of these overrides
     * see.
     */
    @Override
    public Vec3 m_20182_() {
        return realPlayer.m_20182_();
    }

    @Override
    public Vec3 m_213870_() {
        return realPlayer.m_213870_();
    }

    @Override
    public BlockPos m_20183_() {
        return realPlayer.m_20183_();
    }

    @Override
    public BlockState m_146900_() {
        return realPlayer.m_146900_();
    }

    @Override
    public ChunkPos m_146902_() {
        return realPlayer.m_146902_();
    }

    @Override
    public Vec3 m_20184_() {
        return realPlayer.m_20184_();
    }

    /**
     * syncWithRealPlayer passes realPlayer's own velocity here, which is then written back to
     * realPlayer.
     */
    @Override
    public void m_20256_(Vec3 vec) {
        realPlayer.m_20256_(vec);
    }

    @Override
    public void m_246865_(Vec3 vec) {
        realPlayer.m_246865_(vec);
    }

    @Override
    public void m_20334_(double x, double y, double z) {
        realPlayer.m_20334_(x, y, z);
    }

    @Override
    public double m_20165_(double scale) {
        return realPlayer.m_20165_(scale);
    }

    @Override
    public double m_20208_(double scale) {
        return realPlayer.m_20208_(scale);
    }

    @Override
    public double m_20227_(double scale) {
        return realPlayer.m_20227_(scale);
    }

    @Override
    public double m_20187_() {
        return realPlayer.m_20187_();
    }

    @Override
    public double m_20188_() {
        return realPlayer.m_20188_();
    }

    @Override
    public double m_20246_(double scale) {
        return realPlayer.m_20246_(scale);
    }

    @Override
    public double m_20262_(double scale) {
        return realPlayer.m_20262_(scale);
    }

    @Override
    public void m_6043_() {
        realPlayer.m_6043_();
    }

    @Override
    public @Nullable ItemStack m_142340_() {
        return realPlayer.m_142340_();
    }

    @Override
    public void m_146924_(boolean flag) {
        realPlayer.m_146924_(flag);
    }

    @Override
    public boolean m_203117_() {
        return realPlayer.m_203117_();
    }

    /**
     * Both rotation getters and setters fall back to the inherited versions while realPlayer is
     * null and forward to realPlayer afterwards.
     */
    @Override
    public float m_146908_() {
        if (realPlayer == null) return super.m_146908_();
        return realPlayer.m_146908_();
    }

    @Override
    public void m_146922_(float yRot) {
        if (realPlayer == null) { super.m_146922_(yRot); return; }
        realPlayer.m_146922_(yRot);
    }

    @Override
    public float m_146909_() {
        if (realPlayer == null) return super.m_146909_();
        return realPlayer.m_146909_();
    }

    @Override
    public void m_146926_(float xRot) {
        if (realPlayer == null) { super.m_146926_(xRot); return; }
        realPlayer.m_146926_(xRot);
    }

    /**
     * Follows the same null fallback as the rotation setters above.
     */
    @Override
    public void m_274367_(float amount) {
        if (realPlayer == null) { super.m_274367_(amount); return; }
        realPlayer.m_274367_(amount);
    }

    @Override
    public @Nullable RemovalReason m_146911_() {
        return realPlayer.m_146911_();
    }

    /**
     * The callback is installed on realPlayer, not on this object.
     */
    @Override
    public void m_141960_(EntityInLevelCallback callback) {
        realPlayer.m_141960_(callback);
    }

    @Override
    public void canUpdate(boolean value) {
        realPlayer.canUpdate(value);
    }

    @Override
    public boolean canUpdate() {
        return realPlayer.canUpdate();
    }

    /**
     * Drop capture, with or without a new collection, is realPlayer's.
     */
    @Override
    public Collection<ItemEntity> captureDrops() {
        return realPlayer.captureDrops();
    }

    @Override
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        return realPlayer.captureDrops(value);
    }

    /**
     * Returns realPlayer's persistent data tag, so writes into it through the proxy change
     * realPlayer's data.
     */
    @Override
    public CompoundTag getPersistentData() {
        return realPlayer.getPersistentData();
    }

    @Override
    public boolean canTrample(BlockState state, BlockPos pos, float fallDistance) {
        return realPlayer.canTrample(state, pos, fallDistance);
    }

    /**
     * Being added to or removed from a world is reported to realPlayer here and in
     * onRemovedFromWorld below.
     */
    @Override
    public void onAddedToWorld() {
        realPlayer.onAddedToWorld();
    }

    @Override
    public void onRemovedFromWorld() {
        realPlayer.onRemovedFromWorld();
    }

    @Override
    public void revive() {
        realPlayer.revive();
    }

    @Override
    public float getEyeHeightAccess(Pose pose, EntityDimensions size) {
        return realPlayer.getEyeHeightAccess(pose, size);
    }

    @Override
    public FluidType getMaxHeightFluidType() {
        return realPlayer.getMaxHeightFluidType();
    }

    @Override
    public EntityDimensions getDimensionsForge(Pose pose) {
        return realPlayer.getDimensionsForge(pose);
    }

    /**
     * The DamageSources object is realPlayer's, so damage sources built through the proxy come
     * from realPlayer's set.
     */
    @Override
    public DamageSources m_269291_() {
        return this.realPlayer.m_269291_();
    }
}
