package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's fragments' base: the host activity, context, arguments, view owner, options menu and
 * activity start, as the screens and their listeners call them.
 */
public class BaseFragment extends Fragment {

    public final FragmentActivity activity() {
        return requireActivity();
    }

    public final Context context() {
        return requireContext();
    }

    public final Bundle arguments() {
        return requireArguments();
    }

    public final LifecycleOwner viewOwner() {
        return getViewLifecycleOwner();
    }

    public final void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    public final void launch(Intent intent) {
        startActivity(intent);
    }
}
