/*
 * Base for fragments that inflate a layout chosen by the subclass, find their navigation
 * controller through the hosting activity, and show the current destination's label as the toolbar
 * title. Failures in navigation and title lookup are logged and shown as a long toast rather than
 * thrown. onViewCreated passes the view on to the onViewReady hook for subclasses.
 */
package app.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.pattern.nav.NavGraphHost;
import app.pattern.toolbar.ToolbarHost;

import com.galbedex.flatpatterncalculator.R;

public abstract class BaseFragment extends Fragment {


    abstract public int getLayoutResId();

    public NavController getNavController() {
        FragmentActivity activity = getActivity();

        NavGraphHost navGraphHost;

        try {
            // A host activity that is not a NavGraphHost causes a ClassCastException here, which
            // is turned into null.
            navGraphHost = (NavGraphHost) getActivity();
        } catch (Exception e) {
            navGraphHost = null;
        }
        int resId;
        try {
            if (navGraphHost == null) {
                throw new Exception("Only use on ActivityBaseGraph or need override getNavControllerResId");
            }
            resId = R.id.nav_host_fragment;


        } catch (Exception e) {
            e.printStackTrace();
            // With no NavGraphHost the id falls back to 0, which is still passed to
            // findNavController below.
            resId = 0;
        }
        NavController navController = Navigation.findNavController(activity, resId);
        return navController;
    }

    public String getNavTitle() {
        try {
            // Any failure in this chain, such as a destination with no label, lands in the catch
            // below.
            return (getNavController().getCurrentDestination().getLabel().toString());
        } catch (Exception e) {
            Log.e("FmBase", "getNavTitle: ", e);
            String msg = e.getMessage();
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            // The fallback title is the fully qualified class name, which is never empty.
            return (getClass().getName());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!getNavTitle().isEmpty()) {
            ToolbarHost toolbarHost;
            try {
                toolbarHost = (ToolbarHost) getActivity();
            } catch (Exception e) {
                toolbarHost = null;
            }
            if (toolbarHost != null) {
                // The title is looked up a second time here; the support and framework action bars
                // each get it when present.
                String title = getNavTitle();

                if (toolbarHost.getSupportActionBar() != null) {
                    toolbarHost.getSupportActionBar().setTitle(title);
                }
                if (toolbarHost.getActionBar() != null) {
                    toolbarHost.getActionBar().setTitle(title);
                }
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getLayoutResId(), container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        onViewReady(view);
    }

    /**
     * No-op hook; override it to set up views after inflation.
     */
    public void onViewReady(@NonNull View view) {

    }

    /**
     * Errors from navigate, such as an unknown destination id, are caught, logged and toasted.
     */
    public void navigateTo(int destination) {
        try {
            getNavController().navigate(destination);
        } catch (Exception e) {
            Log.e("FmBase", "navTo: ", e);
            String msg = e.getMessage();
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
