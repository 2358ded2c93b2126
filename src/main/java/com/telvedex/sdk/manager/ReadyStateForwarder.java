/*
 * A mapping function that hands a Boolean status to its NetworkStatusManager's checkAndReturn and
 * then returns the same Boolean, leaving the stream's value unchanged.
 */
package com.telvedex.sdk.manager;

import io.reactivex.functions.Function;

public final class ReadyStateForwarder implements Function {
   public final NetworkStatusManager networkStatusManager;

   public ReadyStateForwarder(NetworkStatusManager networkStatusManager) {
      this.networkStatusManager = networkStatusManager;
   }

   @Override
   public final Object apply(Object value) {
      NetworkStatusManager manager = this.networkStatusManager;
      Boolean status = (Boolean) value;
      manager.checkAndReturn(status);
      return status;
   }
}
