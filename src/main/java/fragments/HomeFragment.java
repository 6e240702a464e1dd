/*
 * Inflates a layout that holds two lists, then fills the first with a three-column grid of
 * categories and the second with every entry, both built from the bundled asset.
 */
package fragments;

import app.newslist.CategoryGridAdapter;
import app.newslist.NewsSummaryAdapter;
import app.res.IdRes;
import app.res.LayoutRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen: the categories as a grid, then every entry with its summary line.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentHome, container, false);
        RecyclerView categoryView = view.findViewById(IdRes.categoryRecyclerView);
        // Three columns, so seven categories would fill two full rows and one cell of a third.
        categoryView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        categoryView.setAdapter(new CategoryGridAdapter(getActivity(), AssetEntries.categories(getActivity())));
        RecyclerView newsView = view.findViewById(IdRes.recyclerView);
        newsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The asset is parsed a second time here, because categories above has already read it
        // once.
        newsView.setAdapter(new NewsSummaryAdapter(getActivity(), AssetEntries.news(getActivity())));
        return view;
    }
}
