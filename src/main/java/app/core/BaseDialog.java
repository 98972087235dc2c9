package app.core;

/**
 * Abstract type that adds no members to the interfaces it lists.
 */
public abstract class BaseDialog implements e2.a.a.c.b.d.b, e2.a.b.a {
}
