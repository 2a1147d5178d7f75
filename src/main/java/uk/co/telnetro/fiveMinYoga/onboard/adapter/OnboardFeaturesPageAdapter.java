/*
 * Pages three feature cards, each a title and a description, for a ViewPager. The first two cards
 * come from the optional answers and fall back to the feature_3 strings when an answer is null,
 * and the third card always uses those strings. Pages are inflated on demand and removed when the
 * pager destroys them, and the root view acts as each page's key.
 */
package uk.co.telnetro.fiveMinYoga.onboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemOnboardFeatureBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardAnswer;

public class OnboardFeaturesPageAdapter extends PagerAdapter
{

    /**
     * These are parallel lists that are always filled together, so index i of each belongs to the
     * same page, and getCount reads only titles.
     */
    private final List<String> titles = new LinkedList<>();
    private final List<String> descriptions = new LinkedList<>();

    public OnboardFeaturesPageAdapter(@NonNull Context context, @Nullable OnboardAnswer answer1, @Nullable OnboardAnswer answer2)
    {
        String title3 = context.getString(R.string.feature_3_title);
        String description3 = context.getString(R.string.feature_3_description);

        // For example, a null answer1 with answer2 present gives the pages feature 3, answer2,
        // feature 3.
        titles.add(answer1 != null ? answer1.getTitle() : title3);
        descriptions.add(answer1 != null ? answer1.getDescription() : description3);

        titles.add(answer2 != null ? answer2.getTitle() : title3);
        descriptions.add(answer2 != null ? answer2.getDescription() : description3);

        titles.add(title3);
        descriptions.add(description3);
    }

    @Override
    public int getCount()
    {
        return titles.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        final ItemOnboardFeatureBinding binding = ItemOnboardFeatureBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.itemFeatureTitle.setText(titles.get(position));
        binding.itemFeatureDescription.setText(descriptions.get(position));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // This match holds because instantiateItem returns the inflated root view itself as the
        // page key.
        return view == object;
    }
}
