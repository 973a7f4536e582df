package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's fragments' base: the host activity, context, arguments, view owner, options menu and
 * activity start under the short names the screens and their listeners call.
 */
public class BaseFragment extends Fragment {

    public final FragmentActivity a0() {
        return requireActivity();
    }

    public final Context c0() {
        return requireContext();
    }

    public final Bundle b0() {
        return requireArguments();
    }

    public final LifecycleOwner B() {
        return getViewLifecycleOwner();
    }

    public final void j0() {
        setHasOptionsMenu(true);
    }

    public final void m0(Intent intent) {
        startActivity(intent);
    }
}
