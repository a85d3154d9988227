/*
 * Groups the views of a feed screen built around a ViewPager2: two TabLayouts with their divider
 * views, progress and follow controls, background and header images, and an included error layout
 * held as its own object. There is only a constructor, so whoever creates the binding must find
 * and supply every view. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

import ui.binding.IncludedLayoutBinding;
import androidx.viewbinding.ViewBinding;

public final class FeedPagerBinding implements ViewBinding {
    public final ImageView backgroundImageView;
    public final ConstraintLayout contentLayout;
    /**
     * The error views are reached through this object rather than as fields of this binding.
     */
    public final IncludedLayoutBinding errorLayout;
    public final Button followButton;
    public final FollowButtonLayout followButtonLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final View secondaryTopDividerView;
    public final TabLayout secondaryTabLayout;
    public final ProgressBar progressBar;
    /**
     * Both rootLayout and contentLayout are ConstraintLayouts; only rootLayout is returned by
     * getRoot.
     */
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final View topDividerView;
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order. Because there are two TabLayout parameters and two
     * View dividers of the same types, swapping tabLayout with secondaryTabLayout, or
     * topDividerView with secondaryTopDividerView, still compiles and silently wires the wrong
     * views.
     */
    public FeedPagerBinding(ConstraintLayout rootLayout, ImageView imageView, ConstraintLayout contentLayout, Button followButton, ProgressBar progressBar, ViewPager2 viewPager, ImageView backgroundImageView, IncludedLayoutBinding errorLayout, FrameLayout frameLayout, FollowButtonLayout followButtonLayout, TabLayout tabLayout, TabLayout secondaryTabLayout, View topDividerView, View secondaryTopDividerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.followButton = followButton;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.backgroundImageView = backgroundImageView;
        this.errorLayout = errorLayout;
        this.frameLayout = frameLayout;
        this.followButtonLayout = followButtonLayout;
        this.tabLayout = tabLayout;
        this.secondaryTabLayout = secondaryTabLayout;
        this.topDividerView = topDividerView;
        this.secondaryTopDividerView = secondaryTopDividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
