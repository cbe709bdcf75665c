/*
 * Supplies the Mixin service for the test run and builds classes with a config's mixins applied to
 * them. Class bytes, class nodes and resources come from the loader that loaded this class, and
 * global properties live in one static map. `applied` does the one-time set-up on its first call:
 * bootstrap, add the config, advance the environment phase, then create a transformer. After that,
 * each call hands the target to a fresh child loader, which rewrites only the target's bytes. The
 * service must be the one that `MixinService.getService()` returns, since set-up casts it to this
 * class.
 */
package com.obdenix.suffocation.render;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** The host's Mixin service in the tests: classes read from the test class path, a mixin applied to its target in a loader of its own. */
public class TestMixinService extends MixinServiceAbstract implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    /**
     * Source of the unchanged classes and of the raw bytes the transformer rewrites; every child
     * loader delegates to it.
     */
    private static final ClassLoader PARENT = TestMixinService.class.getClassLoader();
    /**
     * Static, so properties set through any instance are seen by all for the whole run; lookups
     * work because `Key` equality is by name.
     */
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    /**
     * Created once inside the synchronized `applied` and reused by every child loader afterwards.
     */
    private static IMixinTransformer transformer;

    /** The target class as the config's mixins leave it, loaded beside the unchanged one. */
    static synchronized Class<?> applied(String config, String target) throws Exception {
        // Only the first call bootstraps and registers its config; a config passed on any later
        // call is not added.
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration(config);
            // `gotoPhase` is not public, so it is reached by reflection. The phase goes to INIT
            // and then DEFAULT before the transformer is created, so the current environment used
            // by the loader below has passed through both phases.
            Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            phase.setAccessible(true);
            phase.invoke(null, MixinEnvironment.Phase.INIT);
            phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            // The cast holds only while this class is the service Mixin selected.
            transformer = ((TestMixinService) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        // A new loader on each call gives a distinct, initialized `Class` that is separate from
        // `PARENT`'s unchanged copy of the target.
        return Class.forName(target, true, new ClassLoader(PARENT) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                // Reached only when parent delegation finds nothing, so classes missing from the
                // test class path are asked of the transformer; a null result means it has nothing
                // to generate either.
                byte[] bytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                if (bytes == null) throw new ClassNotFoundException(name);
                return defineClass(name, bytes, 0, bytes.length);
            }

            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Every other name goes through normal parent-first delegation, so the rewritten
                // target links against `PARENT`'s copies of its dependencies.
                if (!name.equals(target)) return super.loadClass(name, resolve);
                // The lock and the `findLoadedClass` check stop a second request for the target
                // from defining it twice, which would fail with a `LinkageError`.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        // Name and transformed name are the same because no remapping takes place.
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        });
    }

    @Override public String getName() { return "SuffocationTest"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, PARENT); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, PARENT); }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, java.io.IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, java.io.IOException { return getClassNode(name, runTransformers, 0); }
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, java.io.IOException {
        // The two shorter overloads pass flags 0, which makes `ClassReader` keep code, frames and
        // debug information.
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            // A missing resource comes back as a null stream and is reported as
            // `ClassNotFoundException`.
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    /**
     * Record equality compares only the name, so separate `resolveKey` calls for one name reach
     * the same map entry.
     */
    private record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    /**
     * An absent key and a stored null both give the default; any other value is returned through
     * `toString`.
     */
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) { Object value = PROPERTIES.get(key); return value == null ? defaultValue : value.toString(); }
}
