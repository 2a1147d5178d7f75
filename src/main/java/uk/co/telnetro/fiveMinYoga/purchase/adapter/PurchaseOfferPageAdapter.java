/*
 * Feeds a ViewPager five offer pages, each pairing the title, subtitle and icon found at the same
 * index of three resource arrays. The constructor reads all three arrays once. instantiateItem
 * inflates a page, rounds its image corners, fills it in and adds it to the container, and
 * destroyItem removes that same view.
 */
package uk.co.telnetro.fiveMinYoga.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.shape.CornerFamily;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemPurchaseOfferBinding;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class PurchaseOfferPageAdapter extends PagerAdapter {

    /**
     * Fixed page count. The title, subtitle and image arrays must each hold at least this many
     * entries, or the constructor or instantiateItem indexes past the end of an array.
     */
    private static final int COUNT = 5;

    private final String[] titles;
    private final String[] subTitles;
    private final int[] icons;

    public PurchaseOfferPageAdapter(Context context) {
        this.titles = context.getResources().getStringArray(R.array.purchase_offer_title);
        this.subTitles = context.getResources().getStringArray(R.array.purchase_offer_sub_title);
        this.icons = new int[COUNT];
        for (int i = 0; i < COUNT; i++) {
            // Icon resource ids are resolved once per index here, not each time a page is bound.
            icons[i] = UiUtil.loadIconAt(context.getResources(), R.array.purchase_offer_images, i);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false and the root is added explicitly below, so the view returned is
        // the page itself.
        ItemPurchaseOfferBinding binding = ItemPurchaseOfferBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        // All four corners of the image get the same big card radius, and the rest of the existing
        // shape appearance is kept.
        float bigRadius = container.getContext().getResources().getDimension(R.dimen.card_big_radius);
        binding.itemPurchaseOfferImage.setShapeAppearanceModel(binding.itemPurchaseOfferImage.getShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, bigRadius).build());

        binding.itemPurchaseOfferImage.setImageResource(icons[position]);
        binding.itemPurchaseOfferTitle.setText(titles[position]);
        binding.itemPurchaseOfferSubTitle.setText(subTitles[position]);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }
}
