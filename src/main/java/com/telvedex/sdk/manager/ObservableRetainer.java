/*
 * A stateless singleton function for a stream operator: it casts its input to an Observable,
 * registers it with TemplateConfigReader and returns it unchanged.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableRetainer implements Function {
   public static final ObservableRetainer instance = new ObservableRetainer();

   private ObservableRetainer() {
   }

   // Hands the observable to TemplateConfigReader and passes it through unchanged.
   @Override
   public final Object apply(Object value) throws Exception {
      Observable observable = (Observable) value;
      TemplateConfigReader.retainObservable(observable);
      return observable;
   }
}
