package app.net.action;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.MutexImpl;

/**
 * Three-argument function that passes its last two arguments on to the mutex.
 */
public final class TriFunctionAdapter implements Function3 {
  public final MutexImpl semaphore;

  public TriFunctionAdapter(MutexImpl semaphore) {
    this.semaphore = semaphore;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3) {
    MutexImpl mutex = this.semaphore;
    com.bumptech.glide.ILil_2.IL1Iii(p1);
    // The first argument is not forwarded; null goes in its place, followed by p2 and p3.
    return MutexImpl.iIi1(mutex, (Object)null, p2, p3);
  }
}
