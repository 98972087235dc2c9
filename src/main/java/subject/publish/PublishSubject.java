/*
 * Multicasts each value, error or completion to the observers subscribed at that moment, keeping
 * them in a copy-on-write array inside an AtomicReference. Subscribing and removing replace the
 * array in compare-and-set retry loops, so emissions read a snapshot without locking. Swapping in
 * the terminated array ends the subject, and the stored error lets later subscribers learn how it
 * ended. Each observer is wrapped in an InnerSubscriber whose flag marks it disposed, and
 * disposing removes it from the array.
 */
package subject.publish;

import f2.a.l;
import f2.a.r.c;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject<T> {
   /**
    * terminated and empty are both zero-length arrays but distinct objects, and the code tells
    * them apart only by identity.
    */
   public static final InnerSubscriber[] terminated = new InnerSubscriber[0];
   public static final InnerSubscriber[] empty = new InnerSubscriber[0];
   public final AtomicReference<InnerSubscriber<T>[]> subscribers = new AtomicReference<>(empty);
   /**
    * Set before the array is swapped to terminated, so a subscriber that finds the terminated
    * array in i reads the error from the same call.
    */
   public Throwable error;

   /**
    * After termination a later error goes to RxJavaPlugins.onError; otherwise every subscriber in
    * the swapped-out array receives it, except disposed ones, whose copy also goes to the plugin
    * handler.
    */
   @Override
   public void a(Throwable throwable) {
      Objects.requireNonNull(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
      if (subscribers.get() == terminated) {
         io.reactivex.plugins.RxJavaPlugins.onError(throwable);
      } else {
         error = throwable;
         InnerSubscriber[] previous = subscribers.getAndSet(terminated);
         InnerSubscriber[] array = previous;
         int length = previous.length;

         for(int index = 0; index < length; ++index) {
            InnerSubscriber<T> subscriber = array[index];
            if (subscriber.get()) {
               io.reactivex.plugins.RxJavaPlugins.onError(throwable);
            } else {
               subscriber.downstream.a(throwable);
            }
         }

      }
   }

   /**
    * Completes every subscriber not yet disposed; once terminated, later calls do nothing.
    */
   @Override
   public void b() {
      if (subscribers.get() != terminated) {
         InnerSubscriber[] previous = subscribers.getAndSet(terminated);
         InnerSubscriber[] array = previous;
         int length = previous.length;

         for(int index = 0; index < length; ++index) {
            InnerSubscriber<T> subscriber = array[index];
            if (!subscriber.get()) {
               subscriber.downstream.b();
            }
         }

      }
   }

   /**
    * Calls e on the given object when the subject has already terminated and ignores it otherwise.
    */
   @Override
   public void c(c disposable) {
      if (subscribers.get() == terminated) {
         disposable.e();
      }

   }

   /**
    * Delivers to a snapshot of the array, so an observer added during the loop misses this value
    * and disposed ones are skipped.
    */
   @Override
   public void d(T value) {
      Objects.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
      InnerSubscriber[] current = subscribers.get();
      InnerSubscriber[] array = current;
      int length = current.length;

      for(int index = 0; index < length; ++index) {
         InnerSubscriber<T> subscriber = array[index];
         if (!subscriber.get()) {
            subscriber.downstream.d(value);
         }
      }

   }

   /**
    * The wrapper goes to observer.c before it is added so the observer can dispose it early; if
    * that happened, it is removed right after being appended. Example: with [A] the loop installs
    * [A, B]; if the subject has terminated, B gets the stored error or completion instead.
    */
   @Override
   public void i(l<? super T> observer) {
      InnerSubscriber<T> ps = new InnerSubscriber<>(observer, this);
      observer.c(ps);
      boolean added;
      // Append the new subscriber unless the subject has already terminated
      while(true) {
         InnerSubscriber<T>[] a = subscribers.get();
         if (a == terminated) {
            added = false;
            break;
         }

         int n = a.length;
         InnerSubscriber<T>[] b = new InnerSubscriber[n + 1];
         System.arraycopy(a, 0, b, 0, n);
         b[n] = ps;
         if (subscribers.compareAndSet(a, b)) {
            added = true;
            break;
         }
      }

      if (added) {
         if (ps.get()) {
            this.remove(ps);
         }
      } else {
         Throwable ex = this.error;
         if (ex != null) {
            observer.a(ex);
         } else {
            observer.b();
         }
      }

   }

   /**
    * Builds a copy without ps and retries if another thread replaced the array first. Example:
    * removing B from [A, B, C] copies [A] then [C] into [A, C]; removing the only entry installs
    * the shared empty array, and an entry not found leaves the array as is.
    */
   public void remove(InnerSubscriber<T> ps) {
      while(true) {
         InnerSubscriber<T>[] a = subscribers.get();
         if (a == terminated || a == empty) {
            return;
         }

         int n = a.length;
         int j = -1;

         for(int i = 0; i < n; ++i) {
            if (a[i] == ps) {
               j = i;
               break;
            }
         }

         if (j >= 0) {
            InnerSubscriber<T>[] k;
            if (n == 1) {
               k = empty;
            } else {
               k = new InnerSubscriber[n - 1];
               System.arraycopy(a, 0, k, 0, j);
               System.arraycopy(a, j + 1, k, j, n - j - 1);
            }

            if (!subscribers.compareAndSet(a, k)) {
               continue;
            }
         }

         return;
      }
   }

   /**
    * The inherited boolean is the disposed flag, read by j and by the emit loops.
    */
   public static final class InnerSubscriber<T> extends AtomicBoolean implements c {
      public final l<? super T> downstream;
      public final PublishSubject<T> parent;

      public InnerSubscriber(l<? super T> downstream, PublishSubject<T> parent) {
         this.downstream = downstream;
         this.parent = parent;
      }

      @Override
      public boolean j() {
         return this.get();
      }

      @Override
      public void e() {
         // The compare-and-set lets only the first call remove this subscriber from its parent.
         if (this.compareAndSet(false, true)) {
            this.parent.remove(this);
         }

      }
   }
}
