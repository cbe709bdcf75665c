/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) { }

    default void registerClient(IWailaClientRegistration registration) { }
}
