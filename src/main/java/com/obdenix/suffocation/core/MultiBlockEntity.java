/*
 * Stacks several block states, each with its optional block entity, inside one block position, and
 * makes that stack act like one block. Three parallel lists hold the contained states, their
 * entities and the per-slot level proxies, and every method keeps them aligned by slot index. Each
 * child is ticked, saved and loaded, asked for capabilities and measured for shapes through its
 * own proxy level. Proxies are built lazily by reflection and fall back to the real level. Any
 * change to the stack should end in setChangedAndForceUpdate, which clears the cached shapes and
 * pushes light, neighbour and render updates.
 */
package com.obdenix.suffocation.core;

import com.obdenix.kozhin_lib_k.class_library_k.ClientScheduler_k;
import com.obdenix.suffocation.Suffocation;
import com.obdenix.suffocation.components.BlockEntityInit;
import com.obdenix.suffocation.components.MultiBlock;
import com.mojang.datafixers.util.Pair;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MultiBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {

    /**
     * Slot i of this list, containedBlocksEntity and delegates all describe the same contained
     * block; the entity slot holds null for blocks that have none.
     */
    private final List<BlockState> containedBlocksStates = new CopyOnWriteArrayList<>();
    private final List<BlockEntity> containedBlocksEntity = new CopyOnWriteArrayList<>();
    /**
     * Per-slot proxies: first is the client-side proxy, second the server-side one, and usually
     * only one side is non-null. This list can be shorter than the states list, for example right
     * after loading, and is padded with (null, null) pairs by ensureDelegatesSize.
     */
    private final List<Pair<Level, ServerLevel>> delegates = new CopyOnWriteArrayList<>();

    /**
     * Only set through setSuppressDrops and copied by clone; it is not written to either tag.
     */
    private boolean suppressDrops = false;
    /**
     * Lazily built unions of the children's shapes; null means the value must be rebuilt on the
     * next get. Every structural change must null these, which setChangedAndForceUpdate and the
     * tag loader do.
     */
    private VoxelShape combinedShape = null, combinedCollisionShape = null, combinedSupportShape = null,
            combinedVisualShape = null, combinedOcclusionShape = null;

    /**
     * Can fall outside the list after a load or removal; getActiveIndex clamps it before use.
     */
    private int activeIndex = 0;
    private boolean containsEntityModel = false;
    private boolean isPhantom = false;

    public MultiBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.MULTI_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public @NotNull ModelData getModelData() {
        // Puts this entity itself into the model data, so the model reads the contained lists when
        // it renders instead of working from a copy.
        return ModelData.builder().with(ContainedBlocksModelProperty.CONTAINED_BLOCKS_PROPERTY, this).build();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        // Each slot becomes a compound with "state" and, if the slot has an entity, "be_data" from
        // m_187482_. The keys must match what m_142466_ reads, and m_5995_ uses the same layout.
        super.m_183515_(pTag);
        net.minecraft.nbt.ListTag listTag = new net.minecraft.nbt.ListTag();
        // Indexes containedBlocksEntity with the state index, so the two lists must be the same
        // length here.
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            CompoundTag blockTag = new CompoundTag();
            blockTag.m_128365_("state", net.minecraft.nbt.NbtUtils.m_129202_(containedBlocksStates.get(i)));
            if (containedBlocksEntity.get(i) != null) {
                blockTag.m_128365_("be_data", containedBlocksEntity.get(i).m_187482_());
            }
            listTag.add(blockTag);
        }
        pTag.m_128365_("ContainedBlocks", listTag);
        pTag.m_128405_("ActiveIndex", activeIndex);
        pTag.m_128379_("ContainsEntityModel", containsEntityModel);
        pTag.m_128379_("IsPhantom", isPhantom);
    }

    /**
     * Runs each child entity's own ticker with the child's proxy level but the host position, so
     * the child sees itself at this block.
     */
    public void tick(Level level, BlockPos pos) {
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            // Slots without a delegate entry are skipped for this tick; getDelegateLevel below
            // fills in a missing proxy inside an existing pair.
            if (i >= containedBlocksEntity.size() || i >= delegates.size() || delegates.get(i) == null) continue;
            BlockState containedState = containedBlocksStates.get(i);
            BlockEntity containedBE = containedBlocksEntity.get(i);
            if (containedBE != null) {
                // The unchecked cast lets a ticker typed for the child's real entity type be
                // called with the generic BlockEntity.
                BlockEntityTicker<BlockEntity> ticker = containedState.m_155944_(level, (BlockEntityType<BlockEntity>) containedBE.m_58903_());
                if (ticker != null) {
                    try {
                        Level proxyLevel = getDelegateLevel(i);
                        if (proxyLevel != null) {
                            ticker.m_155252_(proxyLevel, pos, containedState, containedBE);
                        }
                    } catch (Exception e) {
                        Suffocation.LOGGER.SendToLoggerDebug("CRITICAL ERROR ticking. Ignoring.", ChatFormatting.RED);
                    }
                }
            }
        }
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        net.minecraft.nbt.ListTag listTag = new net.minecraft.nbt.ListTag();
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            CompoundTag blockTag = new CompoundTag();
            blockTag.m_128365_("state", net.minecraft.nbt.NbtUtils.m_129202_(containedBlocksStates.get(i)));
            if (containedBlocksEntity.get(i) != null) {
                blockTag.m_128365_("be_data", containedBlocksEntity.get(i).m_5995_());
            }
            listTag.add(blockTag);
        }
        tag.m_128365_("ContainedBlocks", listTag);
        tag.m_128405_("ActiveIndex", activeIndex);
        tag.m_128379_("ContainsEntityModel", containsEntityModel);
        tag.m_128379_("IsPhantom", isPhantom);
        return tag;
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        try {

            net.minecraft.nbt.ListTag listTag = pTag.m_128437_("ContainedBlocks", 10);
            List<BlockState> newStates = new ArrayList<>();
            List<BlockEntity> newEntities = new ArrayList<>();
            // Old proxies are dropped here and not rebuilt in this method; they are recreated
            // lazily by getDelegateLevel or by m_142339_.
            delegates.clear();

            for (int i = 0; i < listTag.size(); i++) {
                try {
                    CompoundTag blockTag = listTag.m_128728_(i);
                    BlockState state = net.minecraft.nbt.NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), blockTag.m_128469_("state"));
                    BlockEntity be = null;

                    // Reuse the existing entity when the block at this slot is unchanged
                    if (i < containedBlocksStates.size() && containedBlocksStates.get(i).m_60734_() == state.m_60734_() && containedBlocksEntity.get(i) != null) {
                        be = containedBlocksEntity.get(i);
                        if (blockTag.m_128441_("be_data")) {
                            be.m_142466_(blockTag.m_128469_("be_data"));
                        }
                        be.m_155250_(state);
                    } else {
                        // Only blocks that implement EntityBlock get a fresh entity; any other
                        // block keeps a null entity slot.
                        if (state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock eb) {
                            be = eb.m_142194_(this.f_58858_, state);
                            if (be != null) {
                                // On a first load the host may not have a level yet, so the child
                                // gets no proxy here and picks one up later in m_142339_.
                                if (this.f_58857_ != null) {
                                    boolean isServer = !this.f_58857_.f_46443_ && this.f_58857_ instanceof ServerLevel;
                                    be.m_142339_(isServer ? createServerProxy((ServerLevel) this.f_58857_, state, be) : createClientProxy(this.f_58857_, state, be));
                                }
                                if (blockTag.m_128441_("be_data")) {
                                    be.m_142466_(blockTag.m_128469_("be_data"));
                                }
                            }
                        }
                    }
                    newStates.add(state);
                    newEntities.add(be);
                } catch (Exception innerException) {
                    Suffocation.LOGGER.SendToLoggerDebug("Corrupted internal block skipped.", ChatFormatting.RED);
                }
            }

            this.containedBlocksStates.clear();
            this.containedBlocksStates.addAll(newStates);
            this.containedBlocksEntity.clear();
            this.containedBlocksEntity.addAll(newEntities);
            // Stored as read with no range check; readers go through getActiveIndex.
            this.activeIndex = pTag.m_128451_("ActiveIndex");


            if (pTag.m_128441_("ContainsEntityModel")) {
                this.containsEntityModel = pTag.m_128471_("ContainsEntityModel");
            } else {
                // Older tags without this key get the value recomputed from the loaded states.
                updateEntityModelCache();
            }

            if (pTag.m_128441_("IsPhantom")) {
                this.isPhantom = pTag.m_128471_("IsPhantom");
            }

            combinedShape = null;
            combinedCollisionShape = null;
            combinedSupportShape = null;
            combinedVisualShape = null;
            combinedOcclusionShape = null;
        } catch (Exception e) {
            Suffocation.LOGGER.SendToLoggerInfo("CRITICAL: Failed to load MultiBlock NBT.", ChatFormatting.RED);
        }
        // Runs even if the load failed above, so the client model is refreshed either way.
        this.requestModelDataUpdate();
        // On the client only, after ClientScheduler_k delays by 100, the code looks up whatever
        // MultiBlockEntity is at this position at that time (possibly another instance) and forces
        // a full update.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScheduler_k.schedule(100, () -> {
            if (this.f_58857_ == null) return;
            BlockEntity blockEntity = this.f_58857_.m_7702_(this.f_58858_);
            if (blockEntity instanceof MultiBlockEntity mbe) {
                mbe.setChangedAndForceUpdate();
            }
        }));
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Client-side only: refreshes model data and light, then sends a block update with the
        // same old and new state so the stack is re-rendered.
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {
            this.requestModelDataUpdate();
            this.f_58857_.m_7726_().m_7827_().m_7174_(this.f_58858_);
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        // Forwards the host's chunk-unload callback to every non-null child.
        for (BlockEntity be : containedBlocksEntity) {
            if (be != null) {
                be.onChunkUnloaded();
            }
        }
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        for (BlockEntity be : containedBlocksEntity) {
            if (be != null) {
                be.m_7651_();
            }
        }
    }

    @Override
    public void m_142339_(@NotNull Level pLevel) {
        super.m_142339_(pLevel);
        if (this.f_58857_ == null) return;
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            BlockState state = containedBlocksStates.get(i);
            BlockEntity be = containedBlocksEntity.get(i);
            // The isServer test treats a level as server side only when f_46443_ is false and it
            // is a ServerLevel.
            boolean isServer = !pLevel.f_46443_ && pLevel instanceof ServerLevel;
            Level clientProxy = !isServer ? createClientProxy(pLevel, state, be) : null;
            ServerLevel serverProxy = isServer ? createServerProxy((ServerLevel) pLevel, state, be) : null;

            if (i < delegates.size()) {
                // Slots already in delegates are overwritten; missing ones are appended, so after
                // the loop delegates covers every state.
                delegates.set(i, Pair.of(clientProxy, serverProxy));
            } else {
                delegates.add(Pair.of(clientProxy, serverProxy));
            }
            if (be != null) {
                be.m_142339_(isServer ? serverProxy : clientProxy);
                be.m_6339_();
                be.m_155250_(containedBlocksStates.get(i));
                be.onLoad();
                // The level is set again after onLoad, so the child ends up holding the proxy
                // whatever the calls in between did.
                be.m_142339_(isServer ? serverProxy : clientProxy);
            }
        }
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Searched from the last slot to the first, so a later-added child that offers the
        // capability wins over an earlier one. Only if no child has it does the host's own
        // capability answer.
        for (int i = containedBlocksEntity.size() - 1; i >= 0; i--) {
            BlockEntity be = containedBlocksEntity.get(i);
            if (be != null) {
                LazyOptional<T> opt = be.getCapability(cap, side);
                if (opt.isPresent()) return opt;
            }
        }
        return super.getCapability(cap, side);
    }

    public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Builds the standard block entity packet from this entity, whose tag comes from m_5995_
        // above.
        return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Host capability invalidation is passed to every non-null child; reviveCaps below mirrors
        // it.
        for (BlockEntity be : containedBlocksEntity) {
            if (be != null) {
                be.invalidateCaps();
            }
        }
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        for (BlockEntity be : containedBlocksEntity) {
            if (be != null) {
                be.reviveCaps();
            }
        }
    }

    @Override
    public void m_6339_() {
        // Forwards m_6339_ to each non-null child after the host's own.
        super.m_6339_();
        for (BlockEntity be : containedBlocksEntity) {
            if (be != null) {
                be.m_6339_();
            }
        }
    }

    @Override
    public void onDataPacket(net.minecraft.network.Connection connection, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(connection, pkt);
        // A packet without a tag is ignored beyond the default handling.
        if (pkt.m_131708_() != null) {
            handleUpdateTag(pkt.m_131708_());
        }
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Runs the default tag handling first, so the stack is already reloaded before the model
        // refresh and re-render on the client.
        super.handleUpdateTag(tag);
        this.requestModelDataUpdate();
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {
            this.f_58857_.m_7726_().m_7827_().m_7174_(this.f_58858_);
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * Copies the other entity's slots into this one and forces an update. Entities and proxy pairs
     * are added as the same objects, not copies.
     */
    public void clone(MultiBlockEntity multiBlockEntity) {
        containedBlocksStates.clear();
        containedBlocksEntity.clear();
        delegates.clear();

        delegates.addAll(multiBlockEntity.delegates);
        containedBlocksEntity.addAll(multiBlockEntity.containedBlocksEntity);
        containedBlocksStates.addAll(multiBlockEntity.containedBlocksStates);
        suppressDrops = multiBlockEntity.suppressDrops;
        activeIndex = multiBlockEntity.activeIndex;
        setChangedAndForceUpdate();
    }

    public InteractionTarget getTarget(Player player) {
        Vec3 startVec = player.m_20299_(1.0F);
        // The ray runs from the player's eye along the look vector for the player's block reach.
        Vec3 endVec = startVec.m_82549_(player.m_20154_().m_82490_(player.getBlockReach()));
        double closestDistance = Double.MAX_VALUE;
        InteractionTarget bestTarget = null;
        if (f_58857_ == null) return null;

        // Walks from the top slot down with a strict less-than, so when two children are hit at
        // the same distance the higher index wins.
        for (int i = containedBlocksStates.size() - 1; i >= 0; i--) {
            BlockState containedState = containedBlocksStates.get(i);
            BlockGetter proxyLevel = getDelegateLevel(i);
            // Uses the real level when no proxy could be obtained for this slot.
            if (proxyLevel == null) proxyLevel = f_58857_;
            VoxelShape shape = containedState.m_60808_(proxyLevel, f_58858_);
            var hitResult = shape.m_83220_(startVec, endVec, f_58858_);
            if (hitResult != null) {
                double distance = hitResult.m_82450_().m_82557_(startVec);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    // proxyLevels is null when delegates does not reach this index.
                    bestTarget = new InteractionTarget(i, containedState, containedBlocksEntity.get(i), (delegates.size() > i ? delegates.get(i) : null), hitResult);
                }
            }
        }
        return bestTarget;
    }

    public InteractionTarget getActiveTarget(BlockHitResult hitResult) {
        // Returns null for an empty stack; otherwise uses the clamped active index and the
        // caller's hit result, with no ray test.
        if (containedBlocksStates.isEmpty()) return null;
        int idx = getActiveIndex();
        return new InteractionTarget(idx, containedBlocksStates.get(idx), containedBlocksEntity.get(idx), (delegates.size() > idx ? delegates.get(idx) : null), hitResult);
    }

    /**
     * Does nothing while the host has no level, because proxies cannot be built without one.
     */
    public void addBlock(BlockState state, BlockEntity existingEntity) {
        if (f_58857_ == null) return;
        BlockEntity be = null;

        // A supplied entity is kept as is; otherwise a new one is created only for EntityBlock
        // blocks, so be can stay null.
        if (existingEntity != null) {
            be = existingEntity;
        } else if (state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock eb) {
            be = eb.m_142194_(this.f_58858_, state);
        }

        boolean isServer = !f_58857_.f_46443_ && f_58857_ instanceof ServerLevel;
        Level levelProxy = !isServer ? createClientProxy(f_58857_, state, be) : null;
        ServerLevel serverLevelProxy = isServer ? createServerProxy((ServerLevel) f_58857_, state, be) : null;

        if (be != null) {

            // Same child start-up order as in m_142339_: proxy level, m_6339_, state, onLoad, then
            // the proxy level once more.
            be.m_142339_(isServer ? serverLevelProxy : levelProxy);
            be.m_6339_();
            be.m_155250_(state);
            be.onLoad();
            be.m_142339_(isServer ? serverLevelProxy : levelProxy);
        }

        // Padding first keeps the new pair at the same index as the new state. Example: after a
        // load with 2 states and 0 delegates, padding adds 2 empty pairs and the new block lands
        // in slot 2 in all three lists.
        ensureDelegatesSize();
        containedBlocksStates.add(state);
        delegates.add(Pair.of(levelProxy, serverLevelProxy));
        containedBlocksEntity.add(be);
        setChangedAndForceUpdate();
    }

    public Optional<PoppedData> popBlock() {
        if (containedBlocksStates.isEmpty()) return Optional.empty();
        // Pops the top slot, or returns empty when nothing is stacked.
        return popBlockAt(containedBlocksStates.size() - 1);
    }

    public Optional<PoppedData> popActiveBlock() {
        if (containedBlocksStates.isEmpty()) return Optional.empty();
        // Pops the slot picked by the clamped active index.
        return popBlockAt(getActiveIndex());
    }

    /**
     * Returns empty for an out-of-range index. Otherwise the popped state and a copy of its
     * entity's data come back, so the caller can place or drop them.
     */
    public Optional<PoppedData> popBlockAt(int index) {
        if (index < 0 || index >= containedBlocksStates.size()) return Optional.empty();
        // Read before the slot is removed, so the popped block's removal runs against its own
        // proxy.
        Level proxy = getDelegateLevel(index);
        BlockState poppedState = containedBlocksStates.remove(index);
        if (index < delegates.size()) {
            delegates.remove(index);
        }
        BlockEntity poppedBE = containedBlocksEntity.remove(index);
        CompoundTag beTag = null;
        if (poppedBE != null) {
            // The entity data is saved before m_7651_ is called on the child.
            beTag = poppedBE.m_187482_();
            poppedBE.m_7651_();
        }
        // The popped state's m_60753_ runs only on the server, with the host's current state as
        // the new state.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            poppedState.m_60753_((proxy != null ? proxy : f_58857_), f_58858_, m_58900_(), false);
        }
        // Keeps the active index inside the shrunken list: 3 slots with active 2, pop one, size 2,
        // min(2, 1) gives 1. An empty list gives max(0, -1) = 0.
        activeIndex = Math.max(0, Math.min(activeIndex, containedBlocksStates.size() - 1));
        if (containedBlocksStates.isEmpty()) {
            if (f_58857_ != null) {
                // Once the last block is popped, the host position is set to the default state of
                // Blocks.f_50016_ rather than left as an empty stack.
                f_58857_.m_46597_(f_58858_, Blocks.f_50016_.m_49966_());
            }
        } else {
            setChangedAndForceUpdate();
        }
        return Optional.of(new PoppedData(poppedState, beTag));
    }

    /**
     * Reverses all three lists together so each slot keeps its own entity and proxy. Stacks of 0
     * or 1 blocks are left untouched.
     */
    public void reverseBlocks() {
        if (containedBlocksStates.size() <= 1) return;
        List<BlockState> tempStates = new ArrayList<>(containedBlocksStates);
        List<BlockEntity> tempEntities = new ArrayList<>(containedBlocksEntity);
        List<Pair<Level, ServerLevel>> tempDelegates = new ArrayList<>(delegates);

        Collections.reverse(tempStates);
        Collections.reverse(tempEntities);
        Collections.reverse(tempDelegates);

        containedBlocksStates.clear();
        containedBlocksStates.addAll(tempStates);
        containedBlocksEntity.clear();
        containedBlocksEntity.addAll(tempEntities);
        delegates.clear();
        delegates.addAll(tempDelegates);
        // Mirrors the active slot: with 4 slots, active 1 becomes 4 - 1 - 1 = 2, still pointing at
        // the same block.
        activeIndex = containedBlocksStates.size() - 1 - activeIndex;
        setChangedAndForceUpdate();
    }


    /**
     * Ignored without a level or for a bad index. A new state for which m_60795_ is true removes
     * the slot instead of storing it.
     */
    public void updateBlockStateAtIndex(int index, BlockState newState) {
        if (f_58857_ == null || index < 0 || index >= containedBlocksStates.size()) return;

        if (newState.m_60795_()) {
            removeInnerBlockAt(index);
            return;
        }
        containedBlocksStates.set(index, newState);
        // Only the proxy for the current side gets the new state; fetching it may first create
        // that proxy. The child entity in the slot is left unchanged.
        if (f_58857_ instanceof ServerLevel) {
            ServerLevel proxy = getServerDelegate(index);
            if (proxy != null) {
                updateProxyState(proxy, newState);
            }
        } else {
            Level proxy = getClientDelegate(index);
            if (proxy != null) {
                updateProxyState(proxy, newState);
            }
        }
        setChangedAndForceUpdate();
    }


    /**
     * Takes the slots left after contents changed or left in place of the current ones; oldSlots
     * holds each one's former slot, so its proxy moves with it and shows the slot's own state and
     * entity. Light and shapes are then refreshed as after a pop, unless nothing is left.
     */
    public void replaceSlots(List<BlockState> states, List<BlockEntity> entities, List<Integer> oldSlots) {
        // Padding first lets delegates.get(oldSlot) work for every former index below the old
        // state count. states, entities and oldSlots must have the same length.
        ensureDelegatesSize();
        // The old entities are copied before the clear so each new slot can compare its entity
        // with the one it used to have.
        List<BlockEntity> oldEntities = new ArrayList<>(containedBlocksEntity);
        List<Pair<Level, ServerLevel>> keptDelegates = new ArrayList<>();
        for (int oldSlot : oldSlots) keptDelegates.add(delegates.get(oldSlot));
        containedBlocksStates.clear();
        containedBlocksStates.addAll(states);
        containedBlocksEntity.clear();
        containedBlocksEntity.addAll(entities);
        delegates.clear();
        delegates.addAll(keptDelegates);
        // Example: slots [A, B, C] with B removed pass states [A, C] and oldSlots [0, 2]; C keeps
        // slot 2's proxy, which is reset to C's state, and gets no setProxyEntity call because its
        // entity is the same object.
        for (int i = 0; i < states.size(); i++) {
            Level proxy = getDelegateLevel(i);
            if (proxy == null) continue;
            updateProxyState(proxy, states.get(i));
            // Compared by identity, so only a slot whose entity object actually changed pushes the
            // new entity into its proxy.
            if (entities.get(i) != oldEntities.get(oldSlots.get(i))) updateProxyEntity(proxy, entities.get(i));
        }
        // An empty result skips the update here, so the caller must deal with an empty stack.
        if (!states.isEmpty()) setChangedAndForceUpdate();
    }

    /**
     * Looks for an exactly equal state first; only if none matches does it take the first slot
     * with the same block. Nothing happens when neither search finds a slot.
     */
    public void updateBlockStateAtState(BlockState oldState, BlockState newState) {
        int index = -1;
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            if (containedBlocksStates.get(i).equals(oldState)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            for (int i = 0; i < containedBlocksStates.size(); i++) {
                if (containedBlocksStates.get(i).m_60734_() == oldState.m_60734_()) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            updateBlockStateAtIndex(index, newState);
        }
    }

    /**
     * Call after any change to the stack. It recomputes containsEntityModel, drops every cached
     * shape and marks the entity changed before pushing updates to the level.
     */
    public void setChangedAndForceUpdate() {
        updateEntityModelCache();
        this.combinedShape = null;
        this.combinedCollisionShape = null;
        this.combinedSupportShape = null;
        this.combinedVisualShape = null;
        this.combinedOcclusionShape = null;
        m_6596_();
        if (f_58857_ != null) {
            BlockState currentState = this.m_58900_();
            if (!f_58857_.f_46443_) {
                // Host light is the highest emission among the children, each measured through its
                // own proxy: emissions 3 and 7 give 7.
                int newLight = 0;
                for (int i = 0; i < containedBlocksStates.size(); i++) {
                    BlockState s = containedBlocksStates.get(i);
                    Level proxy = getDelegateLevel(i);
                    newLight = Math.max(newLight, s.getLightEmission((proxy != null ? proxy : f_58857_), f_58858_));
                }
                // The host state is replaced only when it has MultiBlock.LIGHT and the value
                // changed; otherwise a block update with an unchanged state is sent.
                if (currentState.m_61138_(MultiBlock.LIGHT) && currentState.m_61143_(MultiBlock.LIGHT) != newLight) {
                    currentState = currentState.m_61124_(MultiBlock.LIGHT, newLight);
                    f_58857_.m_7731_(f_58858_, currentState, 3);
                } else {
                    f_58857_.m_7260_(f_58858_, currentState, currentState, 3);
                }
                f_58857_.m_46672_(f_58858_, currentState.m_60734_());
                // Each of the six neighbours re-checks its own state against the host through
                // m_60728_, seen from the opposite side, and is written back only if it returned a
                // different state object.
                for (Direction dir : Direction.values()) {
                    BlockPos neighborPos = f_58858_.m_121945_(dir);
                    BlockState neighborState = f_58857_.m_8055_(neighborPos);
                    BlockState newNeighborState = neighborState.m_60728_(dir.m_122424_(), currentState, f_58857_, neighborPos, f_58858_);
                    if (neighborState != newNeighborState) {
                        f_58857_.m_7731_(neighborPos, newNeighborState, 3);
                    }
                }
            } else {
                // On the client there is no state write: the code only requests a re-render,
                // refreshes the model data and asks m_7174_ about this position.
                f_58857_.m_7260_(f_58858_, currentState, currentState, 3);
                this.requestModelDataUpdate();
                f_58857_.m_7726_().m_7827_().m_7174_(f_58858_);
            }
        }
    }

    /**
     * Pads delegates with (null, null) pairs up to the number of states so index lookups cannot
     * run past its end; it never shrinks the list.
     */
    private void ensureDelegatesSize() {
        while (delegates.size() < containedBlocksStates.size()) {
            delegates.add(Pair.of(null, null));
        }
    }

    /**
     * The first slot whose state equals targetState or whose block is the same is removed; without
     * a level nothing happens.
     */
    public void removeInnerBlock(BlockState targetState) {
        if (f_58857_ == null) return;
        int index = -1;
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            if (containedBlocksStates.get(i).equals(targetState) || containedBlocksStates.get(i).m_60734_() == targetState.m_60734_()) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            removeInnerBlockAt(index);
        }
    }


    /**
     * Unlike popBlockAt, m_60753_ runs before the slot is removed, gets the default state of
     * Blocks.f_50016_ as the new state, and the child's data is not kept.
     */
    public void removeInnerBlockAt(int index) {
        if (f_58857_ == null || index < 0 || index >= containedBlocksStates.size()) return;

        BlockState removing = containedBlocksStates.get(index);
        if (!f_58857_.f_46443_) {
            removing.m_60753_((getDelegateLevel(index)), f_58858_, Blocks.f_50016_.m_49966_(), false);
        }

        BlockEntity poppedBE = containedBlocksEntity.remove(index);
        if (poppedBE != null) {
            poppedBE.m_7651_();
        }

        containedBlocksStates.remove(index);
        if (index < delegates.size()) {
            delegates.remove(index);
        }

        // Same clamping as in popBlockAt, so the active slot stays valid after the removal.
        activeIndex = Math.max(0, Math.min(activeIndex, containedBlocksStates.size() - 1));


        if (containedBlocksStates.isEmpty()) {
            f_58857_.m_46597_(f_58858_, Blocks.f_50016_.m_49966_());
        } else {
            setChangedAndForceUpdate();
        }
    }

    /**
     * True when any contained state's m_60799_ is something other than RenderShape.MODEL; an empty
     * stack gives false.
     */
    private void updateEntityModelCache() {
        this.containsEntityModel = false;
        for (BlockState state : containedBlocksStates) {
            if (state.m_60799_() != RenderShape.MODEL) {
                this.containsEntityModel = true;
                break;
            }
        }
    }

    /**
     * Returns the live list, not a copy; as a CopyOnWriteArrayList it can be iterated while it is
     * being changed.
     */
    public List<BlockEntity> getContainedBlocksEntity() {
        return containedBlocksEntity;
    }

    public boolean containsEntityModel() {
        return this.containsEntityModel;
    }

    public List<BlockState> getContainedBlocksStates() {
        return containedBlocksStates;
    }

    public BlockState getOriginalBlockState() {
        // Slot 0 is the first block stacked here; an empty stack reports the default state of
        // Blocks.f_50016_.
        return containedBlocksStates.isEmpty() ? Blocks.f_50016_.m_49966_() : containedBlocksStates.get(0);
    }

    public BlockEntity getOriginalBlockEntity() {
        return containedBlocksEntity.isEmpty() ? null : containedBlocksEntity.get(0);
    }

    public boolean shouldSuppressDrops() {
        return suppressDrops;
    }

    /**
     * This and the following getters return the slot's proxy, or the given fallback when none can
     * be had. Asking may create and store a proxy.
     */
    public BlockGetter getBlockGetter(int index, BlockGetter blockGetter) {
        Level l = getDelegateLevel(index);
        return l != null ? l : blockGetter;
    }

    public LevelReader getLevelReader(int index, LevelReader levelReader) {
        Level l = getDelegateLevel(index);
        return l != null ? l : levelReader;
    }

    public LevelAccessor getLevelAccessor(int index, LevelAccessor levelAccessor) {
        Level l = getDelegateLevel(index);
        return l != null ? l : levelAccessor;
    }

    public Level getDelegateLevel(int index, Level level) {
        Level l = getDelegateLevel(index);
        return l != null ? l : level;
    }

    public ServerLevel getServerLevel(int index, ServerLevel level) {
        ServerLevel l = getServerDelegate(index);
        return l != null ? l : level;
    }

    public BlockAndTintGetter getBlockAndTintGetter(int index, BlockAndTintGetter level) {
        Level l = getDelegateLevel(index);
        return l != null ? l : level;
    }

    /**
     * Creates and stores a client proxy on first request for the slot, keeping the slot's server
     * half as it is. Returns null without a level or for a bad index.
     */
    public Level getClientDelegate(int index) {
        if (f_58857_ == null || index < 0 || index >= containedBlocksStates.size()) return null;
        ensureDelegatesSize();
        Pair<Level, ServerLevel> pair = delegates.get(index);
        if (pair.getFirst() == null) {
            Level clientProxy = createClientProxy(f_58857_, containedBlocksStates.get(index), containedBlocksEntity.get(index));
            delegates.set(index, Pair.of(clientProxy, pair.getSecond()));
            return clientProxy;
        }
        return pair.getFirst();
    }

    public ServerLevel getServerDelegate(int index) {
        // Returns null whenever the host level is not a ServerLevel, so client code always gets
        // null from here.
        if (!(f_58857_ instanceof ServerLevel) || index < 0 || index >= containedBlocksStates.size()) return null;
        ensureDelegatesSize();
        Pair<Level, ServerLevel> pair = delegates.get(index);
        if (pair.getSecond() == null) {
            ServerLevel serverProxy = createServerProxy((ServerLevel) f_58857_, containedBlocksStates.get(index), containedBlocksEntity.get(index));
            delegates.set(index, Pair.of(pair.getFirst(), serverProxy));
            return serverProxy;
        }
        return pair.getSecond();
    }

    /**
     * Picks the proxy for the side the host level belongs to.
     */
    public Level getDelegateLevel(int index) {
        return f_58857_ instanceof ServerLevel ? getServerDelegate(index) : getClientDelegate(index);
    }

    public int getActiveIndex() {
        if (containedBlocksStates.isEmpty()) return 0;
        // Clamps the stored index: a loaded 5 with 3 slots gives 2.
        return Math.max(0, Math.min(activeIndex, containedBlocksStates.size() - 1));
    }

    public boolean isPhantom() {
        return isPhantom;
    }

    /**
     * Union of every child's m_60651_ shape, each taken through the slot's own proxy. The result
     * is cached and returned for any later arguments until the cache is reset.
     */
    public VoxelShape getCombinedShape(BlockGetter pLevel, BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext) {
        if (this.combinedShape == null) {
            VoxelShape newShape = Shapes.m_83040_();
            for (int i = 0; i < this.getContainedBlocksStates().size(); i++) {
                BlockState containedState = this.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = this.getBlockGetter(i, pLevel);
                VoxelShape subShape = containedState.m_60651_(proxyLevel, pPos, pContext);
                newShape = Shapes.m_83110_(newShape, subShape);
                // For a child that is the LOWER value of the DoubleBlockHalf property f_61401_,
                // the matching upper shape is added too, computed at pPos.m_7494_() and shifted
                // one block up so it reaches past this cell.
                if (containedState.m_61138_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_) && containedState.m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_) == net.minecraft.world.level.block.state.properties.DoubleBlockHalf.LOWER) {
                    BlockState upperState = containedState.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER);
                    VoxelShape upperShape = upperState.m_60651_(proxyLevel, pPos.m_7494_(), pContext).m_83216_(0, 1, 0);
                    newShape = Shapes.m_83110_(newShape, upperShape);
                } else if (containedState.m_60734_() instanceof net.minecraft.world.level.block.BedBlock && containedState.m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61391_) == net.minecraft.world.level.block.state.properties.BedPart.FOOT) {
                    net.minecraft.core.Direction facing = containedState.m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_);
                    BlockState headState = containedState.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61391_, net.minecraft.world.level.block.state.properties.BedPart.HEAD);
                    VoxelShape headShape = headState.m_60651_(proxyLevel, pPos.m_121945_(facing), pContext).m_83216_(facing.m_122429_(), 0, facing.m_122431_());
                    newShape = Shapes.m_83110_(newShape, headShape);
                }
            }
            this.combinedShape = newShape.m_83296_();
        }
        return this.combinedShape;
    }

    /**
     * Phantom stacks get the starting Shapes.m_83040_() value, so nothing here collides. Otherwise
     * the same union and double-block and bed extension as in getCombinedShape, using m_60742_.
     */
    public VoxelShape getCombinedCollisionShape(BlockGetter pLevel, BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext) {
        if (this.combinedCollisionShape == null) {
            if (this.isPhantom()) {
                this.combinedCollisionShape = Shapes.m_83040_();
                this.combinedCollisionShape = this.combinedCollisionShape.m_83296_();
            } else {
                VoxelShape newShape = Shapes.m_83040_();
                for (int i = 0; i < this.getContainedBlocksStates().size(); i++) {
                    BlockState containedState = this.getContainedBlocksStates().get(i);
                    BlockGetter proxyLevel = this.getBlockGetter(i, pLevel);
                    VoxelShape subShape = containedState.m_60742_(proxyLevel, pPos, pContext);
                    newShape = Shapes.m_83110_(newShape, subShape);
                    if (containedState.m_61138_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_) && containedState.m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_) == net.minecraft.world.level.block.state.properties.DoubleBlockHalf.LOWER) {
                        BlockState upperState = containedState.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER);
                        VoxelShape upperShape = upperState.m_60742_(proxyLevel, pPos.m_7494_(), pContext).m_83216_(0, 1, 0);
                        newShape = Shapes.m_83110_(newShape, upperShape);
                    } else if (containedState.m_60734_() instanceof net.minecraft.world.level.block.BedBlock && containedState.m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61391_) == net.minecraft.world.level.block.state.properties.BedPart.FOOT) {
                        net.minecraft.core.Direction facing = containedState.m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_);
                        BlockState headState = containedState.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61391_, net.minecraft.world.level.block.state.properties.BedPart.HEAD);
                        VoxelShape headShape = headState.m_60742_(proxyLevel, pPos.m_121945_(facing), pContext).m_83216_(facing.m_122429_(), 0, facing.m_122431_());
                        newShape = Shapes.m_83110_(newShape, headShape);
                    }
                }
                this.combinedCollisionShape = newShape.m_83296_();
            }
        }
        return this.combinedCollisionShape;
    }

    /**
     * Stops at the first child carrying either checked tag or being an IronBarsBlock and caches
     * Shapes.m_83144_() for the whole stack; otherwise it is the union of every child's m_60816_
     * shape.
     */
    public VoxelShape getCombinedSupportShape(BlockGetter pLevel, BlockPos pPos) {
        if (this.combinedSupportShape == null) {
            VoxelShape newShape = Shapes.m_83040_();
            for (int i = 0; i < this.getContainedBlocksStates().size(); i++) {
                BlockState containedState = this.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = this.getBlockGetter(i, pLevel);
                VoxelShape subShape = containedState.m_60816_(proxyLevel, pPos);
                if (containedState.m_204336_(net.minecraft.tags.BlockTags.f_13039_) || containedState.m_204336_(net.minecraft.tags.BlockTags.f_13032_) || containedState.m_60734_() instanceof net.minecraft.world.level.block.IronBarsBlock) {
                    this.combinedSupportShape = Shapes.m_83144_();
                    return this.combinedSupportShape;
                }
                newShape = Shapes.m_83110_(newShape, subShape);
            }
            this.combinedSupportShape = newShape.m_83296_();
        }
        return this.combinedSupportShape;
    }

    /**
     * Union of each child's m_60771_ shape, each measured through the child's proxy, cached like
     * the others.
     */
    public VoxelShape getCombinedVisualShape(BlockGetter pLevel, BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext) {
        if (this.combinedVisualShape == null) {
            VoxelShape newShape = Shapes.m_83040_();
            for (int i = 0; i < this.getContainedBlocksStates().size(); i++) {
                BlockState containedState = this.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = this.getBlockGetter(i, pLevel);
                newShape = Shapes.m_83110_(newShape, containedState.m_60771_(proxyLevel, pPos, pContext));
            }
            this.combinedVisualShape = newShape.m_83296_();
        }
        return this.combinedVisualShape;
    }

    /**
     * A phantom stack, or one where any child emits light (measured against pLevel, not the
     * proxies), gets the starting Shapes.m_83040_() value. Otherwise the children's m_60768_
     * shapes are united.
     */
    public VoxelShape getCombinedOcclusionShape(BlockGetter pLevel, BlockPos pPos) {
        if (this.combinedOcclusionShape == null) {
            if (!this.isPhantom()) {
                boolean emitsLight = false;
                for (BlockState state : this.getContainedBlocksStates()) {
                    if (state.getLightEmission(pLevel, pPos) > 0) {
                        emitsLight = true;
                        break;
                    }
                }
                if (emitsLight) {
                    this.combinedOcclusionShape = Shapes.m_83040_();
                } else {
                    VoxelShape newShape = Shapes.m_83040_();
                    for (int i = 0; i < this.getContainedBlocksStates().size(); i++) {
                        BlockState containedState = this.getContainedBlocksStates().get(i);
                        BlockGetter proxyLevel = this.getBlockGetter(i, pLevel);
                        newShape = Shapes.m_83110_(newShape, containedState.m_60768_(proxyLevel, pPos));
                    }
                    this.combinedOcclusionShape = newShape.m_83296_();
                }
            } else {
                this.combinedOcclusionShape = Shapes.m_83040_();
            }
        }
        return this.combinedOcclusionShape;
    }

    /**
     * Overrides the cached shape until the next reset of the caches.
     */
    public void setCombinedShape(VoxelShape combinedShape) {
        this.combinedShape = combinedShape;
    }

    // Falls back to the real level when the proxy can't be created
    private Level createClientProxy(Level level, BlockState state, BlockEntity be) {
        try {
            // Looks up the proxy class by name at run time and calls its static getUnsafeInstance.
            // Any exception on the way, such as a missing class or method or a failed call, makes
            // this return the real level.
            Class<?> proxyClass = Class.forName("com.obdenix.suffocation.core.MultiBlockLevelProxy");
            Method method = proxyClass.getMethod("getUnsafeInstance", Level.class, BlockPos.class, BlockState.class, BlockEntity.class, MultiBlockEntity.class);
            return (Level) method.invoke(null, level, this.f_58858_, state, be, this);
        } catch (Exception e) {
            return level;
        }
    }

    /**
     * Only stores the flag; nothing in this class reacts to it.
     */
    public void setSuppressDrops(boolean suppress) {
        this.suppressDrops = suppress;
    }

    private ServerLevel createServerProxy(ServerLevel level, BlockState state, BlockEntity be) {
        try {
            // Server counterpart of createClientProxy; when lookup or call fails the real
            // ServerLevel itself is used as the slot's proxy.
            Class<?> proxyClass = Class.forName("com.obdenix.suffocation.core.MultiBlockServerLevelProxy");
            Method method = proxyClass.getMethod("getUnsafeInstance", Level.class, BlockPos.class, BlockState.class, BlockEntity.class, MultiBlockEntity.class);
            return (ServerLevel) method.invoke(null, level, this.f_58858_, state, be, this);
        } catch (Exception e) {
            return level;
        }
    }

    /**
     * Calls a public setProxyState found by reflection on the proxy's runtime class. A real level
     * that stood in for a failed proxy has no such method, and the failure is ignored.
     */
    private void updateProxyState(Level proxy, BlockState newState) {
        try {
            proxy.getClass().getMethod("setProxyState", BlockState.class).invoke(proxy, newState);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same pattern as updateProxyState, using setProxyEntity.
     */
    private void updateProxyEntity(Level proxy, BlockEntity newEntity) {
        try {
            proxy.getClass().getMethod("setProxyEntity", BlockEntity.class).invoke(proxy, newEntity);
        } catch (Exception ignored) {
        }
    }

    public void cycleActiveIndex() {
        if (!containedBlocksStates.isEmpty()) {
            // Wraps around using the raw stored index: with 3 slots, 2 becomes 0, and a stale 5
            // becomes 6 % 3 = 0.
            activeIndex = (activeIndex + 1) % containedBlocksStates.size();
            setChangedAndForceUpdate();
        }
    }

    public void setPhantom(boolean phantom) {
        // Only a real change triggers an update, which clears the collision and occlusion caches
        // that depend on the flag.
        if (this.isPhantom != phantom) {
            this.isPhantom = phantom;
            this.setChangedAndForceUpdate();
        }
    }

    public @NotNull String toString() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < containedBlocksStates.size(); i++) {
            var blockState = containedBlocksStates.get(i);
            if (i != 0) {
                names.append(" , ");
            }
            // Each block is listed by its registry key, numbered from 1.
            names.append("block_").append(i + 1).append("=").append(BuiltInRegistries.f_256975_.m_7981_(blockState.m_60734_()));
        }
        return "MultiBlockEntity{pos=" + f_58858_ + " | size:" + containedBlocksStates.size() + " | blocks=( " + names + " )}";
    }

    /**
     * beTag is null when the popped slot had no entity.
     */
    public record PoppedData(BlockState state, @Nullable CompoundTag beTag) {
    }

    /**
     * proxyLevels is null when the delegates list did not reach the slot's index.
     */
    public record InteractionTarget(int index, BlockState state, @Nullable BlockEntity entity,
                                    Pair<Level, ServerLevel> proxyLevels, BlockHitResult hitResult) {
    }

    @Override
    public net.minecraft.network.protocol.Packet m_58483_() {
        // Builds the same data packet as getUpdatePacket.
        return this.getUpdatePacket();
    }
}
