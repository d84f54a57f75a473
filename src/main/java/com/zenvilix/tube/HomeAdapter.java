/*
 * Binds the home list's videos to cell_main rows and narrows them by title. The adapter shows the
 * very list it was handed, and filter rewrites that list in place from a copy taken at
 * construction. Because of this, the caller's list and the adapter's rows stay one object, and an
 * index into either picks the same row. Each row shows the time, the HTML-decoded title, the
 * category, the views, the addedby text, a thumbnail and an Online or Offline tag.
 */
package com.zenvilix.tube;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvilix.tube.model.model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The home list's rows (cell_main). filter narrows the list it was handed, so the activity's tap
 * on row i of that list opens the row shown.
 */
public class HomeAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<model> data;
    /**
     * Copy taken once in the constructor; filter always rebuilds the shown rows from it, never
     * from what is shown.
     */
    private ArrayList<model> allRows;
    private LayoutInflater inflater;

    public HomeAdapter(Activity activity, ArrayList<model> data) {
        this.activity = activity;
        this.data = data;
        this.allRows = new ArrayList<>(data);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the row; callers read rows from the list they handed in, by
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every field below is set again, so no value from its
        // last video stays.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_main, null);
        }
        model video = data.get(position);
        ImageView image = convertView.findViewById(R.id.yt_image);
        TextView tv_on_off = convertView.findViewById(R.id.tv_on_off);
        ((TextView) convertView.findViewById(R.id.txt_yt_time)).setText(video.getYt_time());
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(Html.fromHtml(video.getVideo_title()));
        ((TextView) convertView.findViewById(R.id.txt_sub_name)).setText("" + video.getCategory());
        ((TextView) convertView.findViewById(R.id.txt_view)).setText("" + video.getSite_views());
        ((TextView) convertView.findViewById(R.id.txt_count_days)).setText("" + video.getAddedby());

        // Server videos (source_id "1") have a full thumbnail URL, YouTube ones start with "//".
        if (video.getSource_id().equals("1")) {
            Picasso.with(activity).load(video.getYt_thumb()).placeholder(R.drawable.logo).into(image);
        } else {
            Picasso.with(activity).load("https:" + video.getYt_thumb()).placeholder(R.drawable.logo).into(image);
        }

        // YoutubeFragment.isDownloadedorNot decides by title, so a download whose file name
        // matches the title shows Offline.
        if (YoutubeFragment.isDownloadedorNot(video.getVideo_title(), activity)) {
            tv_on_off.setText(activity.getString(R.string.offline));
            tv_on_off.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            tv_on_off.setText(activity.getString(R.string.online));
            tv_on_off.setTextColor(activity.getResources().getColor(R.color.green));
        }
        return convertView;
    }

    /**
     * Keeps the rows whose title holds the text, in any case; "" brings every row back.
     */
    public void filter(String text) {
        // Both the query and each title are lowercased with the same locale, so "song" matches
        // "River SONG".
        String query = text.toLowerCase(Locale.getDefault());
        // Clears the caller's list too. For example, filtering three rows by "song" leaves the
        // caller holding the two that match.
        data.clear();
        for (model video : allRows) {
            if (video.getVideo_title().toLowerCase(Locale.getDefault()).contains(query)) {
                data.add(video);
            }
        }
        // ListView throws at its next layout if its adapter's rows changed without this notice.
        notifyDataSetChanged();
    }
}
