/*
 * Fills the about list with one row per title, pairing each title with the description and image
 * at the same index.
 */
package fragments;

import app.newslist.ImageTextArrayAdapter;
import app.res.ArrayRes;
import app.res.DrawableRes;
import app.res.LayoutRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Rows of title, description and image about the app.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView view = (ListView) inflater.inflate(LayoutRes.fragmentAbout, container, false);
        // The images follow the order of the two string arrays; the about test expects three rows,
        // with Version as the second.
        Integer[] images = {DrawableRes.aboutApp, DrawableRes.aboutVersion, DrawableRes.aboutContact};
        view.setAdapter(new ImageTextArrayAdapter(requireActivity(), getResources().getStringArray(ArrayRes.aboutTitles),
                getResources().getStringArray(ArrayRes.aboutDescriptions), images));
        return view;
    }
}
