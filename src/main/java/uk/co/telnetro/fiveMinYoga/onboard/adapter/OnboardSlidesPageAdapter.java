/*
 * Supplies a fixed slideshow of four pages to a ViewPager. Titles and subtitles come from string
 * arrays, and icon resource ids are resolved from a resource array at construction. Each page
 * shows an image, a title and an HTML subtitle whose clickable span calls the optional callback's
 * onConcession. Pages are inflated in instantiateItem, added to the container and removed in
 * destroyItem, and the root view serves as each page's key.
 */
package uk.co.telnetro.fiveMinYoga.onboard.adapter;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemOnboardSlideBinding;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class OnboardSlidesPageAdapter extends PagerAdapter
{
    /**
     * The title, subtitle and image arrays must each hold at least this many entries, because
     * pages index them by position directly.
     */
    private final static int SLIDES_COUNT = 4;

    private final String[] titles;
    private final String[] subTitles;
    private final int[] icons;

    private final OnboardSlidesCallback callback;

    public OnboardSlidesPageAdapter(@NonNull Context context, @Nullable OnboardSlidesCallback callback)
    {
        this.callback = callback;
        titles = context.getResources().getStringArray(R.array.onboard_slide_title);
        subTitles = context.getResources().getStringArray(R.array.onboard_slide_sub_title);
        // Icons are resolved once here, so binding a page only has to set a resource id.
        icons = new int[SLIDES_COUNT];
        for (int i = 0; i < SLIDES_COUNT; i++)
        {
            icons[i] = UiUtil.loadIconAt(context.getResources(), R.array.onboard_slide_images, i);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        final ItemOnboardSlideBinding binding = ItemOnboardSlideBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.itemOnboardSlideImage.setImageResource(icons[position]);
        binding.itemOnboardSlideTitle.setText(titles[position]);


        // The subtitle and a click span go to UiUtil.setTextViewHTML. When no callback was given,
        // clicking the span does nothing.
        UiUtil.setTextViewHTML(binding.itemOnboardSlideSubTitle, subTitles[position], new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                if (callback != null)
                {
                    callback.onConcession();
                }
            }
        });

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return SLIDES_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        return view == object;
    }

    public interface OnboardSlidesCallback
    {
        void onConcession();
    }
}
