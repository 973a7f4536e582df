/*
 * Displays HomeItem entries in home_data_item rows, each with a title, a subtitle and an image
 * resource. Every bind attaches a new MenuClickListener carrying the adapter, the item and its
 * position, so row taps are handled there.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import java.util.ArrayList;

import app.model.HomeItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyBoldTextView;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyTextView;

public final class HomeDataAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the row count and each bound row come straight from this list.
     */
    public ArrayList<HomeItem> items;
    public HomeDataListener listener;

    public HomeDataAdapter(ArrayList<HomeItem> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HomeDataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_data_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeDataHolder holder = (HomeDataHolder) viewHolder;
        HomeItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.subtitle);
        // imageRes is used as a drawable resource id, so it must name an existing resource.
        holder.imageView.setImageResource(item.imageRes);
        holder.itemView.setOnClickListener(new MenuClickListener(this, item, position));
    }

    /**
     * Declares no methods; it only gives the listener field its type.
     */
    public interface HomeDataListener {

    }

    /**
     * This is Class for items
     */
    public static final class HomeDataHolder extends RecyclerView.ViewHolder {
        public MyBoldTextView titleView;
        public MyTextView subtitleView;
        public ImageView imageView;

        public HomeDataHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            subtitleView = view.findViewById(R.id.subtitle);
            imageView = view.findViewById(R.id.image);
        }
    }

}
