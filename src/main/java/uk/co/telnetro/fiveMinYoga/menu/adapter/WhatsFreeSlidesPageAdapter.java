/*
 * Feeds a ViewPager four fixed slides, each an image, a title and an HTML subtitle whose link
 * calls back onConcession. Strings and icon ids are loaded once in the constructor. Pages are
 * inflated when the pager asks, added to the container and returned as their own key, which is why
 * isViewFromObject compares by identity and destroyItem just removes the view.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.shape.CornerFamily;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemWhatsFreeSlideBinding;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class WhatsFreeSlidesPageAdapter extends PagerAdapter {

    /**
     * Both string arrays need at least this many entries, or indexing titles or subTitles by
     * position throws ArrayIndexOutOfBoundsException.
     */
    private final static int SLIDES_COUNT = 4;

    private final String[] titles;
    private final String[] subTitles;

    @DrawableRes
    private final int[] icons;

    private final WhatsFreeSlidesCallback callback;

    public WhatsFreeSlidesPageAdapter(Context context, WhatsFreeSlidesCallback callback) {
        this.callback = callback;

        titles = context.getResources().getStringArray(R.array.whats_free_slide_title);
        subTitles = context.getResources().getStringArray(R.array.whats_free_slide_sub_title);

        // Icon ids are read one index at a time from the whats_free_slide_images array through
        // UiUtil.loadIconAt.
        icons = new int[SLIDES_COUNT];
        for (int i = 0; i < SLIDES_COUNT; i++) {
            icons[i] = UiUtil.loadIconAt(context.getResources(), R.array.whats_free_slide_images, i);
        }
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // The view is inflated without attaching, so it must be added to the container below
        // before it is returned.
        var binding = ItemWhatsFreeSlideBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        var context = container.getContext();

        // With four slides the last is position 3. Its image is centred unscaled, while the other
        // three are cropped to fill.
        var isLastSlide = position == getCount() - 1;

        float cornerSize = context.getResources().getDimension(R.dimen.card_big_radius);

        // The image's current shape model is rebuilt with every corner rounded to card_big_radius.
        binding.itemWhatsFreeSlideImage.setShapeAppearanceModel(
                binding.itemWhatsFreeSlideImage.getShapeAppearanceModel().toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, cornerSize)
                        .build());

        binding.itemWhatsFreeSlideImage.setImageResource(icons[position]);
        binding.itemWhatsFreeSlideImage.setScaleType(isLastSlide
                ? ImageView.ScaleType.CENTER
                : ImageView.ScaleType.CENTER_CROP);
        binding.itemWhatsFreeSlideTitle.setText(titles[position]);

        // UiUtil.setTextViewHTML is given the subtitle text and this span, whose click calls
        // onConcession. A null callback makes the link do nothing.
        UiUtil.setTextViewHTML(binding.itemWhatsFreeSlideSubTitle, subTitles[position], new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (callback != null) {
                    callback.onConcession();
                }
            }

        });

        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return SLIDES_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface WhatsFreeSlidesCallback {
        void onConcession();
    }
}
