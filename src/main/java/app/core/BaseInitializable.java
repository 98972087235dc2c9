package app.core;

import app.util.receiver.ReceiverInjector;

import e2.a.a.c.c.b;

/**
 * Combines AppInitializer with the receiver injector and listed interfaces; adds no members.
 */
public abstract class BaseInitializable implements
        AppInitializer,
        ReceiverInjector,
        b.b_2,
        e2.a.a.c.c.f.a,
        e2.a.b.a {
}
