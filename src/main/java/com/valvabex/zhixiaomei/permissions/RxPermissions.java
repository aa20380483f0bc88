package com.valvabex.zhixiaomei.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable. Permissions the activity already holds are reported at
 * once; the others are asked of the user through a headless fragment added to the activity, and
 * reported when the user answers. The activity must be a FragmentActivity.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits one Permission per requested name, then completes. The user is asked when the result
     * is subscribed to.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> held = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                held.add(new Permission(permission, true));
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(held);
        }
        String[] toAsk = missing.toArray(new String[0]);
        return Observable.fromIterable(held)
                .concatWith(Observable.defer(() -> requestFragment().request(toAsk)));
    }

    private PermissionsFragment requestFragment() {
        FragmentManager manager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks the system for permissions and passes the answers on.
     */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Permission> mResults;

        Observable<Permission> request(String[] permissions) {
            if (mResults != null) {
                mResults.onComplete();
            }
            mResults = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return mResults.take(permissions.length);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mResults == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                mResults.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            mResults.onComplete();
        }
    }
}
