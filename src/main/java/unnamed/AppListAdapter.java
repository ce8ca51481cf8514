/*
 * Binds a list of AppItem entries to RecyclerView cells inflated from a layout the caller picks.
 * Each cell shows the app's name, fetches its icon through a Volley queue that the adapter creates
 * once, and opens the app's link on tap. The list is held by reference, and getItemCount reads its
 * current size. Icon loads finish later and land on the holder they were queued for, so binding
 * tags the ImageView with the icon address and the response checks that tag before it draws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.sybelix.voicetyping.R;

import java.util.ArrayList;

/** Shows each app's name and icon in the given cell layout; a tap opens the app's link. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final Context context;
    private final ArrayList<AppItem> apps;
    private final int itemLayout;
    private final RequestQueue iconQueue;

    public AppListAdapter(Context context, ArrayList<AppItem> apps, int itemLayout) {
        this.context = context;
        this.apps = apps;
        this.itemLayout = itemLayout;
        // One queue for the adapter's lifetime; every bound cell adds its icon request to it.
        iconQueue = Volley.newRequestQueue(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.name);
        // Clears the image left by the cell's previous item, so a recycled cell shows nothing
        // while the new icon loads.
        holder.icon.setImageDrawable(null);
        // The tag records which address this cell now waits for; the response listener compares
        // against it.
        holder.icon.setTag(app.icon);
        // Max width and height of 0 ask Volley not to scale the image down. There is no error
        // listener, so a failed load leaves the cell empty.
        iconQueue.add(new ImageRequest(app.icon, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // A recycled cell may show another app by now.
                if (app.icon.equals(holder.icon.getTag())) {
                    holder.icon.setImageBitmap(bitmap);
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed as given; ACTION_VIEW lets the system choose the app that
                // handles it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
