/*
 * Generic single-method mapping from an input of type IN to an output of type OUT.
 */
package app.player.callback;

public interface Converter<IN, OUT> {
    OUT convert(IN in);
}
