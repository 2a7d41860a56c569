/*
 * Shows twelve channels as tabs over a swipeable pager. bindView builds a list of labelled items,
 * each with a numeric id, and creates one child page fragment per item. An adapter then serves the
 * pages and their titles by index from the two lists. The item with id 1090 gets a HotTabFragment,
 * and every other item gets a TabFragment. Finally the tab strip is tied to the pager so that
 * tapping a tab and swiping pages stay in step.
 */
package com.fh.wifisecretary.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.SpinnerItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BD_TableFragment extends BaseFragment {

    private ViewPager viewPager;

    private TabLayout mTabLayout;

    /**
     * Kept parallel with tabFragmentList, so index i in both lists refers to the same channel, and
     * the adapter relies on that.
     */
    private List<SpinnerItem> spinnerItems = new ArrayList<>();

    private List<Fragment> tabFragmentList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fragment_bd_table;
    }

    @Override
    public int getTopBarColor() {
        return 0;
    }

    @Override
    public void bindView() {
        mTabLayout = container.findViewById(R.id.tab_layout);
        viewPager = container.findViewById(R.id.view_pager);

        spinnerItems.add(new SpinnerItem("娱乐频道", 1001));
        spinnerItems.add(new SpinnerItem("体育频道", 1002));
        spinnerItems.add(new SpinnerItem("财经频道", 1006));
        spinnerItems.add(new SpinnerItem("汽车频道", 1007));
        spinnerItems.add(new SpinnerItem("时尚频道", 1009));
        spinnerItems.add(new SpinnerItem("文化频道", 1036));
        spinnerItems.add(new SpinnerItem("科技频道", 1013));
        spinnerItems.add(new SpinnerItem("推荐频道", 1022));
        spinnerItems.add(new SpinnerItem("视频频道", 1057));
        spinnerItems.add(new SpinnerItem("图集频道", 1068));
        spinnerItems.add(new SpinnerItem("本地频道", 1080));
        spinnerItems.add(new SpinnerItem("热榜", 1090));

        // Each pass appends one tab and one fragment, so both lists grow together and their sizes
        // stay equal.
        for (int i = 0; i < spinnerItems.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(spinnerItems.get(i).toString()));
            // Only the id 1090 ("热榜") picks the hot-list page type; for example, id 1013 falls
            // through to TabFragment.
            Fragment fragment = spinnerItems.get(i).getId() == 1090 ? HotTabFragment.newInstance(spinnerItems.get(i)) : TabFragment.newInstance(spinnerItems.get(i));
            tabFragmentList.add(fragment);
        }

        // Using the child fragment manager ties the pages to this fragment's lifecycle, and this
        // behavior resumes only the visible page while the others stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return tabFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return spinnerItems.get(position).toString();
            }
        });


        // This rebuilds the tabs from getPageTitle, which gives the same labels. With false, later
        // adapter data changes do not refresh the tabs.
        mTabLayout.setupWithViewPager(viewPager, false);

    }

    @Override
    public void init() {

    }
}
