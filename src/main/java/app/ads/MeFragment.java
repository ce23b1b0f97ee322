/*
 * Inflates a screen with four tappable rows, a day counter and a native ad slot, and checks that
 * every required child view is present. It keeps the views it needs in the binding field, so
 * onCreateView must run before onRetry, because both read that field and throw when it was never
 * set. Each row gets a MenuActionListener tagged with its own index. The counter shows the days
 * since a first-use time stored in shared preferences. When the ad slot is hidden, onRetry asks
 * AdCacheManager for a native ad through a NativeAdBinder that holds this fragment.
 */
package app.ads;

import ads.cache.AdCacheManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import template.AdView;

import cleaner.photo.battery.filemanager.easy.R;

import app.core.CleanerApp;

import databinding.MeFragmentBinding;

import app.permission.PermissionResultFragment;

import app.promo.DayCounter;

import app.sizeview.StatusBarView;

import viewutil.ViewFinder;

public final class MeFragment extends PermissionResultFragment {

    /**
     * Null until onCreateView assigns it. Every read in this class checks for null and throws an
     * uninitialized-property exception rather than going on with a null binding.
     */
    public MeFragmentBinding binding;

    /**
     * Overrides the base class's retry hook. If the view has not been created yet, the null
     * binding is reported by the throw below.
     */
    @Override
    public final void onRetry() {
        MeFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Reload the small native ad only while it is hidden
            if (binding.adView.getVisibility() == View.GONE) {
                // A slot that is already showing an ad keeps it instead of loading another.
                AdCacheManager.loadNative(this.requireActivity(), new NativeAdBinder(0, this), true);
            }
        }

    }

    /**
     * Returns the root RelativeLayout of the inflated layout. The layout is inflated with a null
     * parent and attachToRoot false, so container is never used and attaching the view is left to
     * the caller. A missing required child view ends in a NullPointerException that names it.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.lecpayout_me_fragment, null, false);

        // id always holds the ID currently being looked up. When any lookup returns null, control
        // falls out of the nested ifs with id still naming that view. Example: if rl_share is
        // absent, id equals R.id.rl_share when the throw at the end builds its message.
        int id = R.id.iv_feedback;
        ImageView ivFeedback = (ImageView) ViewFinder.findChildViewById(view, id);
        if (ivFeedback != null) {
            id = R.id.iv_like;

            // Some views, such as this one, are only checked for presence and are not kept in the
            // binding, yet the screen still fails to build without them.
            if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                id = R.id.iv_policy;

                if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                    id = R.id.iv_share;

                    if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                        id = R.id.iv_top;

                        if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
                            id = R.id.ll_top;

                            if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                                id = R.id.rl_feedback;

                                RelativeLayout rlFeedback = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                if (rlFeedback != null) {
                                    id = R.id.rl_likeus;

                                    RelativeLayout rlLikeus = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                    if (rlLikeus != null) {
                                        id = R.id.rl_policy;

                                        RelativeLayout rlPolicy = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (rlPolicy != null) {
                                            id = R.id.rl_share;

                                            RelativeLayout rlShare = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                            if (rlShare != null) {
                                                id = R.id.rl_title;

                                                if ((RelativeLayout) ViewFinder.findChildViewById(view, id) != null) {
                                                    id = R.id.rl_top;

                                                    if ((RelativeLayout) ViewFinder.findChildViewById(view, id) != null) {
                                                        id = R.id.small_ad;

                                                        AdView smallAd = (AdView) ViewFinder.findChildViewById(view, id);
                                                        if (smallAd != null) {
                                                            id = R.id.status_bar;

                                                            if ((StatusBarView) ViewFinder.findChildViewById(view, id) != null) {
                                                                id = R.id.tv_days;

                                                                TextView tvDays = (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (tvDays != null) {
                                                                    // The root is cast to RelativeLayout, so the
                                                                    // layout's top element must be one or this line
                                                                    // throws a ClassCastException. The binding keeps
                                                                    // that root plus seven children.
                                                                    this.binding = new MeFragmentBinding((RelativeLayout) view, ivFeedback, rlFeedback, rlLikeus, rlPolicy, rlShare, smallAd, tvDays);
                                                                    // Each row gets its own listener index: 0 for
                                                                    // feedback, 1 for share, 2 for like-us and 3 for
                                                                    // policy.
                                                                    rlFeedback.setOnClickListener(new MenuActionListener(this, 0));
                                                                    MeFragmentBinding binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    binding.rlShare.setOnClickListener(new MenuActionListener(this, 1));
                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    binding.rlLikeus.setOnClickListener(new MenuActionListener(this, 2));
                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    binding.rlPolicy.setOnClickListener(new MenuActionListener(this, 3));
                                                                    // Needs the application's static context to be set
                                                                    // before the view is created, because checkNotNull
                                                                    // throws a NullPointerException when it is null.
                                                                    Context appContext = CleanerApp.appContext;
                                                                    Intrinsics.checkNotNull(appContext);
                                                                    long now = System.currentTimeMillis();
                                                                    // Mode 0 is Context.MODE_PRIVATE. If the first-use
                                                                    // key was never stored, the current time is the
                                                                    // default, so counting starts from this moment.
                                                                    SharedPreferences pre = appContext.getSharedPreferences("kecpey_default_shared_name", 0);
                                                                    Intrinsics.checkNotNullExpressionValue(pre, "getSharedPreferences(...)");
                                                                    int days = DayCounter.daysSince(pre.getLong("key_first_use_app_time", now));
                                                                    // Show at least one day of use
                                                                    if (days <= 0) {
                                                                        // Example: a result of 0, as on the first day, or a
                                                                        // negative result becomes 1. A result of 5 is shown
                                                                        // unchanged as 5.
                                                                        days = 1;
                                                                    }

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    // Written as a plain decimal number with no unit
                                                                    // text around it.
                                                                    binding.tvDays.setText(String.valueOf(days));
                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    return binding.relativeLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. getResourceName turns the ID into its
        // package:type/name form for the exception message.
        String resourceName = view.getResources().getResourceName(id);

        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(resourceName));
    }
}
