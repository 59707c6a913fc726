// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written here from the app's calls:
// the constructor and request(permission).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions and reports the answer as an Observable.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once, on subscription: true if every permission is granted. Permissions not yet granted
     * are asked of the system (ActivityCompat.requestPermissions, through the activity's result
     * registry), and the answer is emitted when it comes back.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // With no permissions given, allGranted is true and true is emitted. The library
            // throws an IllegalArgumentException asking for at least one permission.
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                    "rxpermissions_" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        boolean granted = !result.isEmpty();
                        for (Boolean one : result.values()) {
                            granted &= Boolean.TRUE.equals(one);
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    });
            launcher[0] = request;
            request.launch(permissions);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
