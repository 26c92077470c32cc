package settings;

import androidx.fragment.app.Fragment;

/** Target of ViewClickHandler kind 1 (open the app's system settings); nothing in the app shows it. */
public class PermissionSettingsFragment extends Fragment {
}
