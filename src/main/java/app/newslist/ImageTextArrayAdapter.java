/*
 * Fills list rows from three parallel arrays indexed by row position: titles, descriptions and
 * image ids. Only titles goes to the superclass, so its length sets the row count. descriptions
 * and images must be at least as long, or getView throws ArrayIndexOutOfBoundsException.
 */
package app.newslist;

import app.res.IdRes;
import app.res.LayoutRes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextArrayAdapter extends ArrayAdapter {

    private final Activity activity;
    private final String[] titles;
    private final String[] descriptions;
    private final Integer[] images;

    public ImageTextArrayAdapter(Activity activity, String[] titles, String[] descriptions, Integer[] images) {
        super(activity, LayoutRes.arrayItemLayoutId, titles);
        this.activity = activity;
        this.titles = titles;
        this.descriptions = descriptions;
        this.images = images;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A fresh row is inflated on every call and the recycled view is ignored; with a null root
        // the attach flag has no effect.
        View rowView = inflater.inflate(LayoutRes.arrayItemLayoutId, null, true);
        TextView txtTitle = rowView.findViewById(IdRes.arrayTitleId);
        TextView txtDescription = rowView.findViewById(IdRes.arraySubtitleId);
        ImageView imageView = rowView.findViewById(IdRes.arrayImageId);

        txtTitle.setText(titles[position]);
        txtDescription.setText(descriptions[position]);
        // Unboxes the Integer, so a null entry in images throws NullPointerException.
        imageView.setImageResource(images[position]);
        return rowView;
    }
}
