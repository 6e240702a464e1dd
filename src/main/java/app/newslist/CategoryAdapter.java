/*
 * Binds a list of Category objects into RecyclerView rows, each with a title, a Picasso-loaded
 * image with a placeholder, and a clickable container. The list is kept by reference and cast
 * element by element, so it must hold only Category instances. A click reads the category again at
 * the bound position, stores its id and name in static AppConstants fields and starts
 * ActivityNewsListByCategory.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsListByCategory;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List categories;
    /**
     * Every bind and every click overwrites this field, so it holds whichever category was touched
     * last, not a per-row selection.
     */
    Category selectedCategory;


    public CategoryAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the XML layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.categoryItemLayoutId, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        selectedCategory = (Category) categories.get(position);
        holder.titleView.setText(selectedCategory.getName());
        Picasso.get().load(selectedCategory.getImageUrl())
                .placeholder(DrawableRes.placeholderImage)
                .into(holder.imageView);

        // The lambda captures the bind-time position and looks the category up again on click, so
        // categories must still have an entry at that index.
        holder.containerView.setOnClickListener((View view) -> {
            onCategoryClick(position, view);
        });
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public LinearLayout containerView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.categoryTitleId);
            imageView = itemView.findViewById(IdRes.categoryImageId);
            containerView = itemView.findViewById(IdRes.categoryContainerId);
        }
    }

    private void onCategoryClick(int position, View view) {
        selectedCategory = (Category) categories.get(position);
        int cat_id = selectedCategory.getId();
        // The Intent carries no extras; the id and name are left in static AppConstants fields,
        // and a later click overwrites them.
        AppConstants.categoryId = selectedCategory.getId();
        Log.e("cat_id", "" + cat_id);
        AppConstants.categoryName = selectedCategory.getName();
        Intent intent = new Intent(context, ActivityNewsListByCategory.class);
        context.startActivity(intent);
    }
}
