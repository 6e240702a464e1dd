/*
 * Grid form of the category list: each Category becomes a cell with a title, a Picasso image with
 * a placeholder, and a clickable RelativeLayout container. It uses the same click path as
 * CategoryAdapter. The chosen category's id and name go into static AppConstants fields, then
 * ActivityNewsListByCategory is started with no extras. Elements of categories are cast to
 * Category, so the list must hold nothing else.
 */
package app.newslist;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import config.AppConstants;
import model.Category;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsListByCategory;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryGridAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List categories;
    /**
     * Bind and click both reassign this field, so after any of them it points at the last category
     * handled.
     */
    Category selectedCategory;


    public CategoryGridAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public GridCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.gridItemLayoutId, parent, false);
        return new GridCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns GridCategoryViewHolder.
        bindCategory((GridCategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void bindCategory(GridCategoryViewHolder holder, int position) {
        selectedCategory = (Category) categories.get(position);
        holder.titleView.setText(selectedCategory.getName());
        Picasso.get().load(selectedCategory.getImageUrl())
                .placeholder(DrawableRes.placeholderImage)
                .into(holder.imageView);

        // The position captured here is resolved against categories again when the cell is tapped,
        // not when it is bound.
        holder.containerView.setOnClickListener((View view) -> {
            onCategoryClick(position, view);
        });
    }

    public static class GridCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public RelativeLayout containerView;

        public GridCategoryViewHolder(View itemView) {
            super(itemView);
            // titleId is also looked up by NewsAdapter, and arrayImageId by ImageTextArrayAdapter,
            // so the grid layout must define views under those same ids.
            titleView = itemView.findViewById(IdRes.titleId);
            imageView = itemView.findViewById(IdRes.arrayImageId);
            // The view must be a RelativeLayout here; any other view type throws ClassCastException.
            containerView = itemView.findViewById(IdRes.newsContainerId);
        }
    }

    private void onCategoryClick(int position, View view) {
        selectedCategory = (Category) categories.get(position);
        int cat_id = selectedCategory.getId();
        // Static, so the last tapped cell from any category adapter decides which id and name
        // remain.
        AppConstants.categoryId = selectedCategory.getId();
        Log.e("cat_id", "" + cat_id);
        AppConstants.categoryName = selectedCategory.getName();
        Intent intent = new Intent(context, ActivityNewsListByCategory.class);
        context.startActivity(intent);
    }
}
