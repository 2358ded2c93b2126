/*
 * Keeps the most recent device location from a high-accuracy update stream so callers can read it
 * at any time without waiting. startLocationUpdates subscribes only when fine location permission
 * is granted, and each update is handled on an io thread, where onLocationUpdate stores non-null
 * fixes. A null update keeps the previous fix. Stream errors are swallowed and end the stream
 * quietly. stopLocationUpdates clears the subscriptions, and a later startLocationUpdates call can
 * subscribe again.
 */
package com.telvedex.sdk.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class LocationTracker {

   private final CompositeDisposable disposables;
   private final LocationRequest locationRequest;
   /**
    * Written on the io thread and read from any caller thread, hence volatile; null until the
    * first fix arrives.
    */
   private volatile Location lastLocation;

   public LocationTracker() {
      this.disposables = new CompositeDisposable();

      this.locationRequest = LocationRequest.create();
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      // Asks for updates about every 60 s but accepts them as often as every 10 s.
      locationRequest.setInterval(60000);
      locationRequest.setFastestInterval(10000);
   }

   private void onLocationUpdate(Location changes) throws Exception {
      if (changes != null) {
         Timber.d("New location (" + changes.getLatitude() + ", " + changes.getLongitude() + ")");
         lastLocation = changes;
      } else if (lastLocation != null) {
         Timber.d("Unchanged location (" + lastLocation.getLatitude() + ", " + lastLocation.getLongitude() + ")");
      } else {
         Timber.d("Location remains null");
      }
   }

   public Location getLastLocation() {
      if (lastLocation != null) {
         Timber.d("Returned location (" + lastLocation.getLatitude() + ", " + lastLocation.getLongitude() + ")");
      } else {
         Timber.d("Location is null");
      }

      return lastLocation;
   }

   public void startLocationUpdates(Activity activity) {
      // Without fine location permission this returns silently and no updates start; the caller
      // has to obtain permission and call again.
      if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
         return;

      disposables.add(new RxLocation(activity)
            .location()
            .updates(locationRequest)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .onErrorResumeNext(throwable -> {
               return Observable.empty();
            })
            .subscribe(input -> onLocationUpdate((Location) input)));
   }

   public void stopLocationUpdates() {
      disposables.clear();
   }
}
