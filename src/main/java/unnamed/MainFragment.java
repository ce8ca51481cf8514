/*
 * Supplies the main screen's fragment, whose button starts the chat-head foreground service. On
 * API 23 and later a click first checks overlay permission. Without it, the system's overlay
 * settings for this package open and nothing starts, so the user must tap again after granting.
 * With it, the service starts with the display cutout's safe insets under the extra
 * "cutout_safe_area".
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.sybelix.voicetyping.R;
import com.sybelix.voicetyping.service.ChatHeadService;

/** The main screen's content: a button that starts the chat head. */
public class MainFragment extends Fragment {

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        view.findViewById(R.id.start_chathead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChatHead();
            }
        });
        return view;
    }

    private void startChatHead() {
        // Before API 23 overlay permission is granted at install, so the check only runs on M and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getContext().getPackageName())));
            return;
        }
        Intent intent = new Intent(getContext(), ChatHeadService.class);
        intent.putExtra("cutout_safe_area", cutoutSafeArea());
        // ContextCompat uses startForegroundService on API 26 and later, and plain startService
        // before that.
        ContextCompat.startForegroundService(getContext(), intent);
    }

    /** The display cutout's safe insets, empty where there is no cutout. */
    private Rect cutoutSafeArea() {
        Rect safeArea = new Rect();
        // Cutout insets exist only from API 28, so earlier devices get an empty Rect of zeros. A
        // cutout with a safe top inset of 80 gives Rect(0, 80, 0, 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets returns null while the view is not attached, hence the null
            // check below.
            WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                safeArea.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                        cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            }
        }
        return safeArea;
    }
}
