/*
 * Declares one method that returns a name string.
 */
package app.view;

public abstract interface Named
{
  public abstract String getName();
}
