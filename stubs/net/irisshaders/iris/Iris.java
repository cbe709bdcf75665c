/*
 * Stand-in for the host (Oculus), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.irisshaders.iris;

public class Iris {
}
