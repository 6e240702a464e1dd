/*
 * Builds the list view once and fills it from the favourites database on every resume.
 * onCreateView runs before onResume, so the field is already set when the adapter is attached.
 */
package fragments;

import app.newslist.NewsAdapter;
import app.res.LayoutRes;
import db.FavoriteDatabase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The stored favourites, read again each time the screen shows, so that a change made on the
 * detail screen is seen on return.
 */
public class FavoriteFragment extends Fragment {
    /**
     * Kept so that onResume can attach a fresh adapter without inflating the view again.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(LayoutRes.fragmentFavorite, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new database helper and a new adapter replace the old ones each time, and an empty
        // table gives an empty list.
        recyclerView.setAdapter(new NewsAdapter(getActivity(), new FavoriteDatabase(getActivity()).getAllFavorites()));
    }
}
