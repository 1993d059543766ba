/*
 * Adds a non-null callback beside LiveData's onChanged; implementers supply both, and nothing here
 * calls one from the other.
 */
package com.sf.tbp.lib.zalsatia.ext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public interface ObserverExt<T> extends Observer<T> {
  @Override
  void onChanged(@Nullable T t);

  void onNonNullChanged(@NonNull T t);
}
