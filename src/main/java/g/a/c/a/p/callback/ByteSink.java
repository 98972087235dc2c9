/*
 * Callback contract that hands a name and a byte array to an implementation.
 */
package g.a.c.a.p.callback;

public interface ByteSink {
    void write(String name, byte[] data);
}
