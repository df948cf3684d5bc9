package o00o000o.o00oOooo.oOoo0000;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import Ooooooo.oOoo0000.oOoo0000.oo00OoOo.Ooooooo_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Runtime-permission requester under its obfuscated name: ooOoOO00(permission) asks the activity
 * through a headless fragment and emits the grant once.
 */
public final class oo00OoOo {
    private static final String TAG = "oo00OoOo.permissions";
    private final FragmentActivity activity;

    public oo00OoOo(FragmentActivity activity) {
        this.activity = activity;
    }

    public Ooooooo_2<Boolean> ooOoOO00(String permission) {
        return new Ooooooo_2<>(Observable.<Boolean>create(emitter -> {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permission, emitter);
        }));
    }

    public static final class RequestFragment extends Fragment {
        private int nextCode = 1;
        private final java.util.Map<Integer, ObservableEmitter<Boolean>> pending = new java.util.HashMap<>();

        void request(String permission, ObservableEmitter<Boolean> emitter) {
            int code = nextCode++;
            pending.put(code, emitter);
            requestPermissions(new String[]{permission}, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
            if (emitter != null) {
                emitter.onNext(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                emitter.onComplete();
            }
        }
    }
}
