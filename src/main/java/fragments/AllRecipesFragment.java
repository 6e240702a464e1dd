/*
 * Shows every entry of the bundled asset in a vertical list, parsing the asset again each time the
 * view is created.
 */
package fragments;

import app.newslist.NewsAdapter2;
import app.res.LayoutRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every entry of the asset.
 */
public class AllRecipesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(LayoutRes.fragmentAllRecipes, container, false);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The parse runs on the main thread during onCreateView, and a failed read gives an empty
        // or shortened list.
        view.setAdapter(new NewsAdapter2(getActivity(), AssetEntries.news(getActivity())));
        return view;
    }
}
