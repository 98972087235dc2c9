package app.core;

import e2.a.a.c.c.b;

/**
 * Abstract type that only combines the listed interfaces and adds no members.
 */
public abstract class BaseModule implements e2.a.a.b.a, e2.a.a.c.c.a.a_2, b.d, e2.a.b.a {
}
