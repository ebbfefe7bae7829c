/*
 * Lists store products in a RecyclerView, one row per list entry, each showing the product's title
 * and price. A tapped product goes to the activity's billingHelper, which asks the activity's
 * subscriptionManager to launch the purchase. The list is held by reference, so the rows only
 * follow changes to it after one of the adapter's notify methods is called.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PremiumActivity;

import java.util.List;

import support.SubscriptionManager;

/** The store's products, each row its title and price; a tap starts its purchase. */
public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.Holder> {
    public final PremiumActivity activity;
    public final List<SubscriptionManager.Product> products;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;

        public Holder(View view) {
            super(view);
            // Both views are looked up once per holder, so adapter_premium must contain these two
            // ids, or binding fails on a null view.
            title = view.findViewById(R.id.tvPremiumTitle);
            price = view.findViewById(R.id.tvPremiumPrice);
        }
    }

    public PremiumAdapter(PremiumActivity activity, List<SubscriptionManager.Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.adapter_premium, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SubscriptionManager.Product product = products.get(position);
        holder.title.setText(product.title);
        holder.price.setText(product.price);
        // The listener captures this row's product and is replaced on every bind, so a recycled
        // row always buys the product it currently shows.
        holder.itemView.setOnClickListener(view -> activity.billingHelper.buy(product));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
