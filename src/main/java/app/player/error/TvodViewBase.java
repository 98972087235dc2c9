/*
 * Abstract type that implements BaseErrorView.ErrorListener and adds no members.
 */
package app.player.error;

public abstract class TvodViewBase implements BaseErrorView.ErrorListener {
}
