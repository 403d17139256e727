/*
 * Builds a typed holder for the views of the fragment_one layout. Its root is a SmartRefreshLayout
 * containing a banner pager, a refresh header, five RecyclerViews and their title and refresh
 * TextViews. Both inflate overloads lead into bind, which looks up every child by its ViewIds id
 * and constructs the holder only once all of them are found. All fields are final and set once in
 * the private constructor, so a binding is a fixed snapshot of one inflated view tree. When a
 * lookup fails, bind stops at that id and reports its resource name through BindingErrors.fail
 * instead of building a partial binding.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.LayoutIds;
import com.dorvofen.xytx.film.ViewIds;
import com.dorvofen.xytx.film.widget.banner.BannerViewPager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.BindingErrors;

/**
 * Implements ViewBinding so callers reach the root through getRoot, while the public final fields
 * let them read each view directly without further lookups.
 */
public final class FragmentOneBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object as refreshLayout,
     * because bind passes the cast root view for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final FrameLayout flBannerContainer;

    @NonNull
    public final MaterialHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvGuessMeLikeContent;

    @NonNull
    public final RecyclerView rvHotContent;

    @NonNull
    public final RecyclerView rvMovieContent;

    @NonNull
    public final RecyclerView rvTvContent;

    @NonNull
    public final RecyclerView rvVarietyShowContent;

    @NonNull
    public final TextView tvGuessMeLikeRecommend;

    @NonNull
    public final TextView tvGuessMeLikeRefresh;

    @NonNull
    public final TextView tvHotRecommend;

    @NonNull
    public final TextView tvHotRecommendRefresh;

    @NonNull
    public final TextView tvMovieRecommend;

    @NonNull
    public final TextView tvMovieRecommendRefresh;

    @NonNull
    public final TextView tvTvRecommend;

    @NonNull
    public final TextView tvTvRefresh;

    @NonNull
    public final TextView tvVarietyShowRecommend;

    @NonNull
    public final TextView tvVarietyShowRefresh;

    /**
     * Private so that instances come only from bind, which passes only references it has already
     * checked for null; the constructor itself performs no checks.
     */
    private FragmentOneBinding(@NonNull SmartRefreshLayout rootView, @NonNull BannerViewPager bannerView,
            @NonNull FrameLayout flBannerContainer, @NonNull MaterialHeader refreshHeader,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGuessMeLikeContent,
            @NonNull RecyclerView rvHotContent, @NonNull RecyclerView rvMovieContent,
            @NonNull RecyclerView rvTvContent, @NonNull RecyclerView rvVarietyShowContent,
            @NonNull TextView tvGuessMeLikeRecommend, @NonNull TextView tvGuessMeLikeRefresh,
            @NonNull TextView tvHotRecommend, @NonNull TextView tvHotRecommendRefresh,
            @NonNull TextView tvMovieRecommend, @NonNull TextView tvMovieRecommendRefresh,
            @NonNull TextView tvTvRecommend, @NonNull TextView tvTvRefresh,
            @NonNull TextView tvVarietyShowRecommend, @NonNull TextView tvVarietyShowRefresh) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.flBannerContainer = flBannerContainer;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.rvGuessMeLikeContent = rvGuessMeLikeContent;
        this.rvHotContent = rvHotContent;
        this.rvMovieContent = rvMovieContent;
        this.rvTvContent = rvTvContent;
        this.rvVarietyShowContent = rvVarietyShowContent;
        this.tvGuessMeLikeRecommend = tvGuessMeLikeRecommend;
        this.tvGuessMeLikeRefresh = tvGuessMeLikeRefresh;
        this.tvHotRecommend = tvHotRecommend;
        this.tvHotRecommendRefresh = tvHotRecommendRefresh;
        this.tvMovieRecommend = tvMovieRecommend;
        this.tvMovieRecommendRefresh = tvMovieRecommendRefresh;
        this.tvTvRecommend = tvTvRecommend;
        this.tvTvRefresh = tvTvRefresh;
        this.tvVarietyShowRecommend = tvVarietyShowRecommend;
        this.tvVarietyShowRefresh = tvVarietyShowRefresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the root are not turned into layout
     * parameters.
     */
    @NonNull
    public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while forcing attachToRoot to false lets the inflater build layout
        // parameters from the parent without adding the view; adding is done separately below.
        View root = inflater.inflate(LayoutIds.fragment_one, parent, false);
        // The parent is dereferenced only here, so a non-null parent is needed whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first view that was missing
        // and the failure lines can report it.
        int id;
        // Labeled block: every failed lookup breaks out to the lines after it, while full success
        // returns from inside, so those lines run only on failure.
        missingId: {
            id = ViewIds.banner_view;
            // findChildViewById searches below rootView, not rootView itself, and yields null when
            // no descendant carries the id.
            BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = ViewIds.fl_banner_container;
            FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBannerContainer == null) {
                break missingId;
            }
            id = ViewIds.refresh_header;
            MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }
            // The root is not looked up by id because the child search skips the root itself. The
            // cast requires the inflated root to be a SmartRefreshLayout and throws
            // ClassCastException otherwise, which happens only after the first three lookups
            // succeed.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // Lookups run in a fixed order, so if several views are missing only the first in this
            // order is reported. For example, if rv_hot_content and tv_tv_refresh are both absent,
            // id is rv_hot_content when the break fires.
            id = ViewIds.rv_guess_me_like_content;
            RecyclerView rvGuessMeLikeContent = ViewBindings.findChildViewById(rootView, id);
            if (rvGuessMeLikeContent == null) {
                break missingId;
            }
            id = ViewIds.rv_hot_content;
            RecyclerView rvHotContent = ViewBindings.findChildViewById(rootView, id);
            if (rvHotContent == null) {
                break missingId;
            }
            id = ViewIds.rv_movie_content;
            RecyclerView rvMovieContent = ViewBindings.findChildViewById(rootView, id);
            if (rvMovieContent == null) {
                break missingId;
            }
            id = ViewIds.rv_tv_content;
            RecyclerView rvTvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvTvContent == null) {
                break missingId;
            }
            id = ViewIds.rv_variety_show_content;
            RecyclerView rvVarietyShowContent = ViewBindings.findChildViewById(rootView, id);
            if (rvVarietyShowContent == null) {
                break missingId;
            }
            id = ViewIds.tv_guess_me_like_recommend;
            TextView tvGuessMeLikeRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvGuessMeLikeRecommend == null) {
                break missingId;
            }
            id = ViewIds.tv_guess_me_like_refresh;
            TextView tvGuessMeLikeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvGuessMeLikeRefresh == null) {
                break missingId;
            }
            id = ViewIds.tv_hot_recommend;
            TextView tvHotRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvHotRecommend == null) {
                break missingId;
            }
            id = ViewIds.tv_hot_recommend_refresh;
            TextView tvHotRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvHotRecommendRefresh == null) {
                break missingId;
            }
            id = ViewIds.tv_movie_recommend;
            TextView tvMovieRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvMovieRecommend == null) {
                break missingId;
            }
            id = ViewIds.tv_movie_recommend_refresh;
            TextView tvMovieRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvMovieRecommendRefresh == null) {
                break missingId;
            }
            id = ViewIds.tv_tv_recommend;
            TextView tvTvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvTvRecommend == null) {
                break missingId;
            }
            id = ViewIds.tv_tv_refresh;
            TextView tvTvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvTvRefresh == null) {
                break missingId;
            }
            id = ViewIds.tv_variety_show_recommend;
            TextView tvVarietyShowRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvVarietyShowRecommend == null) {
                break missingId;
            }
            id = ViewIds.tv_variety_show_refresh;
            TextView tvVarietyShowRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvVarietyShowRefresh == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and refreshLayout, so getRoot()
            // and the refreshLayout field refer to one object.
            return new FragmentOneBinding((SmartRefreshLayout) rootView, bannerView, flBannerContainer,
                    refreshHeader, refreshLayout, rvGuessMeLikeContent, rvHotContent, rvMovieContent, rvTvContent,
                    rvVarietyShowContent, tvGuessMeLikeRecommend, tvGuessMeLikeRefresh, tvHotRecommend,
                    tvHotRecommendRefresh, tvMovieRecommend, tvMovieRecommendRefresh, tvTvRecommend, tvTvRefresh,
                    tvVarietyShowRecommend, tvVarietyShowRefresh);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, so the message
        // identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingErrors.fail returns normally, in which case the caller receives
        // null.
        return null;
    }
}
