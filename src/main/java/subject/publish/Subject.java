/*
 * Abstract base joining k and l, so one object serves as both.
 */
package subject.publish;

import f2.a.k;
import f2.a.l;

public abstract class Subject<T> extends k<T> implements l<T> {}
