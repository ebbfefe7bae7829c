/*
 * Backs the emoji grid. Each item is a drawable name that is resolved when the row is bound and
 * shown as an image background. A touch listener built per bind pairs the row position with the
 * adapter's category, so EmojiTouchListener can commit the matching emoji. The items list must
 * therefore follow the same order as that category's emoji array.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralbevio.keyboardforiphone13.R;

import java.util.ArrayList;

/**
 * Grid adapter of the emoji panel: shows one emoji drawable per item and
 * commits the touched emoji of the adapter's category into the current
 * input connection.
 */
public class EmojiGridAdapter extends BaseAdapter {
    /**
     * Shared across rows and reassigned on every getView, so it only refers to the most recently
     * bound row's image.
     */
    public AppCompatImageView imageView;
    public ArrayList<String> items;
    public final LayoutInflater inflater;
    public int category;
    public Context context;

    public static class EmojiViewHolder {
        public RelativeLayout background;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EmojiViewHolder holder;
        if (convertView == null) {
            holder = new EmojiViewHolder();
            convertView = this.inflater.inflate(R.layout.emo_item_layout, null);
            convertView.setTag(holder);
        } else {
            holder = (EmojiViewHolder) convertView.getTag();
        }
        this.imageView = convertView.findViewById(R.id.ivItemEmo);
        holder.background = convertView.findViewById(R.id.rlBgEmo);
        // Transparent clears any background left on a recycled view.
        holder.background.setBackgroundColor(Color.TRANSPARENT);
        // getIdentifier turns the item's name into a drawable id in this package. An unknown name
        // yields 0, which setBackgroundResource treats as removing the background.
        this.imageView.setBackgroundResource(this.context.getResources().getIdentifier(this.items.get(position), "drawable", this.context.getPackageName()));
        // A fresh listener on every bind keeps a recycled view tied to the position it now shows.
        convertView.setOnTouchListener(new EmojiTouchListener(this, position));
        return convertView;
    }

    @SuppressLint({"WrongConstant"})
    public EmojiGridAdapter(Context context, ArrayList<String> itemList, int category) {
        this.context = context;
        this.items = itemList;
        this.category = category;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
