/*
 * An interface with no methods or constants of its own.
 */
package b.a;

public interface b4 {
}
