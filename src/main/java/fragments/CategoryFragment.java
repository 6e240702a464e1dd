/*
 * Shows one row per category in a vertical list, taking the categories from the asset entries each
 * time the view is created.
 */
package fragments;

import app.newslist.CategoryAdapter;
import app.res.LayoutRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The categories as a list.
 */
public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(LayoutRes.fragmentCategory, container, false);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each category carries the name and image of its first entry, in the order in which its
        // cid first appears.
        view.setAdapter(new CategoryAdapter(getActivity(), AssetEntries.categories(getActivity())));
        return view;
    }
}
