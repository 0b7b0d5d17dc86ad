// Stand-in for the RxPermissions library (rxjava 1) com.tbruyelle.rxpermissions.RxPermissions
// (not served by any registry): request(...) gives an Observable that, on subscribe, emits true at
// once when every permission is already granted; otherwise it asks the activity to request the
// missing ones (the system dialog pauses it) and, when the activity resumes, emits whether all are
// granted now.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    static final int REQUEST_CODE = 42;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.unsafeCreate(subscriber -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(subscriber, true);
                return;
            }
            Application app = mActivity.getApplication();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity != mActivity) {
                        return;
                    }
                    app.unregisterActivityLifecycleCallbacks(this);
                    boolean all = true;
                    for (String permission : missing) {
                        all &= isGranted(permission);
                    }
                    emit(subscriber, all);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == mActivity) {
                        app.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
            // This stub gets the answer only by checking again on the next resume of the same
            // activity, unlike the library, which reads the permission result callback.
            mActivity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        });
    }

    private static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
