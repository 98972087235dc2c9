/*
 * Serializes signals arriving from several threads into one ordered stream for downstream. The
 * first thread to arrive sets emitting under the lock and delivers directly; threads arriving
 * meanwhile append their value or terminal marker to queue and return. After its own delivery the
 * emitting thread keeps taking the queue until it finds it null, then clears emitting. terminated
 * is volatile so the unlocked checks see it, and downstream gets this object as its subscription,
 * so f and cancel pass straight to upstream.
 */
package subscriber.serialized;

import f2.a.g_2;
import f2.a.t.j.a;
import f2.a.t.j.d;

import k2.b.b;
import k2.b.c;

public final class SerializedSubscriber<T> implements g_2<T>, c {
   public final b<? super T> downstream;
   public c upstream;
   public boolean emitting;
   public a<Object> queue;
   public volatile boolean terminated;

   public SerializedSubscriber(b<? super T> downstream) {
      this.downstream = downstream;
   }

   /**
    * Stores s and hands this to downstream only when SubscriptionHelper.h accepts the pair.
    */
   @Override
   public void c(c s) {
      if (io.reactivex.internal.subscriptions.SubscriptionHelper.h(upstream, s)) {
         upstream = s;
         downstream.c(this);
      }

   }

   @Override
   public void d(T t) {
      if (!terminated) {
         // A null value cancels upstream and ends the stream with a NullPointerException through
         // a.
         if (t == null) {
            upstream.cancel();
            this.a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
         } else {
            // terminated is checked again under the lock because another thread may have ended the
            // stream since the unlocked check.
            synchronized(this) {
               if (terminated) {
                  return;
               }

               if (emitting) {
                  a<Object> q = queue;
                  if (q == null) {
                     q = new a(4);
                     queue = (a)q;
                  }

                  q.a(t);
                  return;
               }

               emitting = true;
            }

            downstream.d(t);

            // Replay whatever other threads queued while this one was emitting
            while(true) {
               a<Object> q;
               synchronized(this) {
                  q = queue;
                  if (q == null) {
                     emitting = false;
                     return;
                  }

                  queue = null;
               }

               Object[] array = q.a;
               // Each chunk holds up to four entries followed by a link in slot 4; a null entry
               // stops reading that chunk.
               while (array != null) {
                  for (int index = 0; index < 4; ++index) {
                     Object o = array[index];
                     if (o == null) {
                        break;
                     }

                     // Completion and error entries end the drain at once, leaving emitting set.
                     if (o == d.COMPLETE) {
                        downstream.b();
                        return;
                     } else if (o instanceof d.a) {
                        downstream.a(((d.a) o).e);
                        return;
                     } else if (o instanceof d.b) {
                        downstream.c(null);
                     } else {
                        downstream.d((T) o);
                     }
                  }

                  // The last slot links to the next chunk
                  array = (Object[]) array[4];
               }
            }
         }
      }
   }

   @Override
   public void a(Throwable t) {
      // An error after termination goes to RxJavaPlugins.onError instead of downstream.
      if (terminated) {
         io.reactivex.plugins.RxJavaPlugins.onError(t);
      } else {
         boolean reportError;
         synchronized(this) {
            if (!terminated) {
               // While another thread emits, the error is left for that thread; because the drain
               // returns on an error entry, putting it in slot 0 makes it the next thing
               // delivered.
               if (emitting) {
                  terminated = true;
                  a<Object> q = queue;
                  if (q == null) {
                     q = new a(4);
                     queue = (a)q;
                  }

                  // The error takes the first slot of the queue
                  q.a[0] = new d.a(t);
                  return;
               }

               terminated = true;
               reportError = false;
               // Setting emitting too keeps any later caller from delivering while the error is
               // sent outside the lock.
               emitting = true;
            } else {
               reportError = true;
            }
         }

         if (reportError) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
         } else {
            downstream.a(t);
         }
      }

   }

   @Override
   public void b() {
      if (!terminated) {
         synchronized(this) {
            if (terminated) {
               return;
            }

            if (emitting) {
               // Unlike the error path, completion while emitting is appended after values already
               // queued and terminated stays false, so the draining thread sends those values
               // before completing.
               a q = queue;
               if (q == null) {
                  q = new a(4);
                  queue = q;
               }

               q.a(d.COMPLETE);
               return;
            }

            terminated = true;
            emitting = true;
         }

         downstream.b();
      }

   }

   @Override
   public void f(long n) {
      upstream.f(n);
   }

   @Override
   public void cancel() {
      upstream.cancel();
   }
}
