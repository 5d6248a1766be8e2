package com.ralvilix.appkit.viewstate.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralvilix.appkit.viewstate.R;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Same as {@link CBActivityMvpToolbarViewState}, but has a {@link ViewPager} to display some things in tabs
 */
public abstract class CBActivityMvpToolbarTabsViewState<D, V extends MvpLceView<D>, P extends MvpPresenter<V>, A extends PagerAdapter> extends CBActivityMvpToolbarViewState<ViewPager, D, V, P> {

    public TabLayout tabs;
    public A adapter;

    @NonNull
    protected abstract A createAdapter();

    /**
     * Runs once the layout is set. It fails fast with IllegalStateException when the layout has no
     * R.id.tabs view, and with NullPointerException when createAdapter() returns null.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        tabs = findViewById(R.id.tabs);
        if (tabs == null) {
            throw new IllegalStateException(
                    "The tabs is not specified. You have to provide a View with R.id.tabs in your inflated xml layout");
        }

        // Set adapter
        adapter = createAdapter();
        if (adapter == null) {
            throw new NullPointerException("No adapter found. Did you forget to create own in createAdapter()?");
        }

        // The adapter has to be on the pager before setupWithViewPager, because TabLayout builds
        // its tabs from the pager's adapter.
        contentView.setAdapter(adapter);

        // Must be set
        tabs.setupWithViewPager(contentView);

        // ViewPager divider: painted in the page margin
        int margin = Math.max(getPageMargin(), 0);
        // Negative margins clamp to 0, so -5 gives no margin and no divider.
        if (margin > 0) {
            contentView.setPageMargin(margin);
            Integer pageMarginDrawableId = getViewPagerDividerDrawable();
            // A null id keeps the gap but paints nothing in it.
            if (pageMarginDrawableId != null) {
                contentView.setPageMarginDrawable(pageMarginDrawableId);
            }
        }
    }

    @NonNull
    @Override
    protected Integer getLayoutRes() {
        return R.layout.cb_activity_mvp_toolbar_tabs;
    }

    /**
     * @return The page margin of {@link ViewPager} if pageMargin > 0
     */
    protected int getPageMargin() {
        // Return 0 or less to turn off both the page margin and the divider.
        return 20;
    }

    /**
     * @return The resource id of the page margin drawable. Will be painted in the 
     * pageMargin, which get returned in {@link #getPageMargin()}
     */
    @Nullable
    protected Integer getViewPagerDividerDrawable() {
        return R.drawable.cb_viewpager_divider;
    }

}
