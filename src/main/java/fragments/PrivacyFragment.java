/*
 * Shows the privacy layout as it is; the text lives in the layout, and this fragment adds no
 * behaviour beyond inflating it.
 */
package fragments;

import app.res.LayoutRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The privacy text.
 */
public class PrivacyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragmentPrivacy, container, false);
    }
}
