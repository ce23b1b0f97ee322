/*
 * Collects many unrelated callback roles in one final class. The `kind` fixed at construction
 * picks a branch in the methods that switch on it, and `target` holds the object that branch casts
 * and drives. Some paths fill a screen's native ad view. One builds a balanced stack of pieces in
 * an ArrayDeque, and others split text into strings or return a codec match score. Others forward
 * buffers and parameters to a MediaCodec, or turn a finished Task into a future's result. The rest
 * report a tracker's success or failure, compute a child view's edges with insets and margins, or
 * describe a view's on-screen box as JSON. Nothing checks that `kind` and `target` belong
 * together: a method casts `target` to the type it expects and fails with ClassCastException when
 * the pairing is wrong.
 */
package app.ads;

import android.app.UiModeManager;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import template.AdView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ap1;
import com.google.android.gms.internal.ads.as1;
import com.google.android.gms.internal.ads.bu1;
import com.google.android.gms.internal.ads.c11;
import com.google.android.gms.internal.ads.cp1;
import databinding.CompressionPlayerBinding;
import com.google.android.gms.internal.ads.d61;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.dn1;
import com.google.android.gms.internal.ads.ep1;
import com.google.android.gms.internal.ads.g21;
import com.google.android.gms.internal.ads.gu1;
import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.hx0;
import databinding.SpeedTestPreviewBinding;
import com.google.android.gms.internal.ads.ju1;
import com.google.android.gms.internal.ads.k31;
import com.google.android.gms.internal.ads.kw0;
import com.google.android.gms.internal.ads.l21;
import com.google.android.gms.internal.ads.mr1;
import com.google.android.gms.internal.ads.mu1;
import com.google.android.gms.internal.ads.mx0;
import com.google.android.gms.internal.ads.n01;
import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.ads.ng1;
import com.google.android.gms.internal.ads.no1;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.ob1;
import com.google.android.gms.internal.ads.oo1;
import com.google.android.gms.internal.ads.or1;
import com.google.android.gms.internal.ads.ov1;
import com.google.android.gms.internal.ads.p_2;
import com.google.android.gms.internal.ads.pi1;
import com.google.android.gms.internal.ads.pu1;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.q01;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.r21;
import com.google.android.gms.internal.ads.r_2;
import com.google.android.gms.internal.ads.rz0;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.s90;
import com.google.android.gms.internal.ads.t01;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.u40;
import com.google.android.gms.internal.ads.wv0;
import com.google.android.gms.internal.ads.wx0;
import com.google.android.gms.internal.ads.xu1;
import com.google.android.gms.internal.ads.y01;
import com.google.android.gms.internal.ads.yr1;
import com.google.android.gms.internal.ads.zo;

import app.activity.InstalledAppsActivity;
import app.activity.BatteryActivity;
import app.activity.DeviceInfoActivity;
import app.activity.RamBoostActivity;
import app.activity.ScanResultActivity;

import cache.CacheCleanFragment;

import largefile.LargeFileFragment;

import screenshot.ScreenshotFragment;

import layout.BoundsCallback;
import layout.BoundsHelper;
import layout.BoundsLayoutParams;

import common.InstalledAppsBinding;

import emptyfolder.EmptyFolderFragment;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import download.CleanActivity;

import styles.AdStyles;

import hiddenimage.HiddenImageFragment;

import tasks.Task;
import tasks.TaskFailureListener;
import tasks.TaskImpl;
import tasks.TaskSuccessListener;

import duplicates.DuplicateFilesActivity;

import similar.SimilarPhotoFragment;

import app.compression.PhotoCompressionActivity;
import app.compression.VideoCompressionActivity;

import org.json.JSONException;
import org.json.JSONObject;


import logging.Logger;

import hiddenvideo.HiddenVideoFragment;

import app.speedtest2.NetworkSpeedActivity;

import binding.ActivityMemoryBinding;
import databinding.BatteryBinding;
import databinding.DeviceInfoBinding;
import databinding.ScreenshotBinding;
import databinding.MeFragmentBinding;
import xd.FileListBinding;
import databinding.ScanResultBinding;

import ads.cache.NativeAdCallback;

import codec.CryptoHolder;

import util.InfoProvider;

import security.KeyProvider;

/**
 * Shared callback object: {@code kind} selects which behaviour applies to {@code target}.
 */
public final class NativeAdBinder implements NativeAdCallback, d61, hx0, TaskSuccessListener, TaskFailureListener, c11, s90, yr1, mr1, mu1, r_2, BoundsCallback {
    /**
     * Final, so one binder keeps a single role for its whole life; several kinds are reused with
     * different meanings by different methods, e.g. 0 selects a MeFragment in onNativeAdLoaded but
     * the horizontal edges in getLeftBound and getRightBound.
     */
    public final int kind;
    /**
     * The per-role object each method casts before use; it is final, so the role's state lives
     * inside this object (the deque, the listener list, the int[2]), never in fields of the binder
     * itself.
     */
    public final Object target;

    /**
     * Pairs kind 16 with an empty ArrayDeque, the stack that appendRope pushes to and pops from. A
     * binder built here cannot be used with onNativeAdLoaded, whose case 16 expects a
     * HiddenVideoFragment.
     */
    public NativeAdBinder() {
        this.kind = 16;
        this.target = new ArrayDeque<>();
    }

    /**
     * Chooses the target from kind alone: 14 gives a new HashMap, 25 the shared u40.a value, 27 a
     * CopyOnWriteArrayList for removeListener, and any other kind a fresh int[2]. That array is
     * what the default branch of x fills with screen coordinates; e.g. new NativeAdBinder(4) also
     * gets an int[2] even though case 4 of x never reads it.
     */
    public NativeAdBinder(int kind) {
        this.kind = kind;
        if (kind != 14) {
            if (kind != 25) {
                if (kind != 27) {
                    this.target = new int[2];
                    return;
                } else {
                    this.target = new CopyOnWriteArrayList();
                    return;
                }
            }
            this.target = u40.a;
            return;
        }
        this.target = new HashMap();
    }

    /**
     * Stores the pair as given; the caller is responsible for choosing a target whose class
     * matches what the kind's branch will cast it to, as onNativeAdLoaded requires for kinds 0 to
     * 17.
     */
    public NativeAdBinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11 marks a splitter whose iterate and toList delegate to the wrapped strategy's m,
     * passing this binder along as the splitter argument.
     */
    public NativeAdBinder(c11 strategy) {
        this.kind = 11;
        this.target = strategy;
    }

    /**
     * Builds two binders: an inner kind-9 one holding the separator, and an outer kind-11 one
     * holding the inner. iterate on the outer then calls the inner's m, whose case 9 builds a y01
     * over the separator in mode 0.
     */
    public static NativeAdBinder wrap(o01 separator) {
        return new NativeAdBinder(new NativeAdBinder(9, separator));
    }

    /**
     * Kind 15 holds the dg1 made from the bytes; toByteArray and getSize read that object back.
     */
    public static NativeAdBinder fromBytes(byte[] bytes) {
        return new NativeAdBinder(15, dg1.a(bytes));
    }

    /**
     * Builds the bu1 from the group and track indices first, then calls r21.v on the list before
     * returning the selection.
     */
    public static bu1 createSelection(zo group, int[] tracks, r21 list) {
        bu1 selection = new bu1(group, tracks);
        r21.v(list);
        return selection;
    }

    /**
     * Draws size bytes from the SecureRandom that ob1.a supplies and wraps them like fromBytes
     * does. A size of 0 yields an empty value; a negative size throws NegativeArraySizeException
     * when the array is allocated.
     */
    public static NativeAdBinder randomBytes(int size) {
        KeyProvider provider = ob1.a;
        byte[] bytes = new byte[size];
        ((SecureRandom) ob1.a.get()).nextBytes(bytes);
        return new NativeAdBinder(15, dg1.a(bytes));
    }

    // Pushes a piece onto the rope stack, merging smaller pieces so depths stay balanced.
    public final void appendRope(ng1 piece) {
        // Only pieces whose s() is true are placed on the stack; anything else must be a pi1 and
        // is taken apart below, so the stack holds only such pieces and the pi1 nodes built here.
        if (piece.s()) {
            // m() is the size compared against the thresholds in pi1.h and those returned by
            // pi1.C, both for the incoming piece and for the stack top.
            int length = piece.m();
            int[] minLengths = pi1.h;
            int binarySearch = Arrays.binarySearch(minLengths, length);
            // On a miss, binarySearch returns -(insertion point) - 1; adding 1 and negating again
            // leaves insertion point - 1. E.g. a size that falls between h[1] and h[2] gives -3,
            // then -2, then 1, so the index is that of the largest threshold below the size, the
            // same slot an exact match would give.
            if (binarySearch < 0) {
                binarySearch++;
                binarySearch = -binarySearch - 1;
            }
            // The next threshold up decides whether the top of the stack is small enough that it
            // must be combined with this piece instead of lying beside it.
            int nextMinLength = pi1.C(binarySearch + 1);
            // With an empty stack or a top at least nextMinLength in size, control skips to the
            // plain push below, so the stack only grows without merging when the sizes already
            // step up from top to bottom.
            if (!((ArrayDeque) this.target).isEmpty() && ((ng1) ((ArrayDeque) this.target).peek()).m() < nextMinLength) {
                // Entries below this lower threshold are folded together before the new piece is
                // attached, so that small fragments do not stay separated under it.
                int minLength = pi1.C(binarySearch);
                ng1 merged = (ng1) ((ArrayDeque) this.target).pop();
                while (!((ArrayDeque) this.target).isEmpty() && ((ng1) ((ArrayDeque) this.target).peek()).m() < minLength) {
                    // The older, deeper entry goes on the left of each new pi1, so the
                    // left-to-right order in which pieces were appended is kept.
                    merged = new pi1((ng1) ((ArrayDeque) this.target).pop(), merged);
                }
                // The incoming piece always ends up as the rightmost part, after everything just
                // merged.
                pi1 rope = new pi1(merged, piece);
                // After the merge the combined rope may itself be small enough, relative to the
                // new top, to break the size rule; this loop repeats the same test with the rope's
                // c value until the top is large enough or the stack is empty.
                while (!((ArrayDeque) this.target).isEmpty()) {
                    // Same index rule as above, applied to rope.c instead of m(); the break fires
                    // once the top reaches the threshold one step above that index.
                    int binarySearch2 = Arrays.binarySearch(minLengths, rope.c);
                    if (binarySearch2 < 0) {
                        binarySearch2++;
                        binarySearch2 = -binarySearch2 - 1;
                    }
                    if (((ng1) ((ArrayDeque) this.target).peek()).m() >= pi1.C(binarySearch2 + 1)) {
                        break;
                    } else {
                        rope = new pi1((ng1) ((ArrayDeque) this.target).pop(), rope);
                    }
                }
                ((ArrayDeque) this.target).push(rope);
                // The combined rope replaces every entry it absorbed, so the stack shrinks or
                // stays level with each merge.
                return;
            }
            ((ArrayDeque) this.target).push(piece);
            return;
        }
        // A node that failed s() is split into its d and e children, left first, so appending it
        // has the same order as appending its parts one by one; each child goes through the same
        // rules and may be split again.
        if (piece instanceof pi1) {
            pi1 rope = (pi1) piece;
            appendRope(rope.d);
            appendRope(rope.e);
        } else {
            // Reached only for a piece that is neither s() nor a pi1, which this method cannot
            // take apart.
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(piece.getClass().toString()));
        }
    }

    // Maps "media_type" 0 to 2, 1 to 1 and anything else to 3.
    public final int getMediaType() {
        // optInt returns the -1 default when the key is missing or cannot be read as an int, so
        // such objects fall into the final branch and yield 3, like any other unknown value.
        int optInt = ((JSONObject) this.target).optInt("media_type", -1);
        if (optInt != 0) {
            if (optInt != 1) {
                return 3;
            }
            return 1;
        }
        return 2;
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so removing entries inside the loop
     * neither throws ConcurrentModificationException nor skips elements. Matching is by identity
     * on entry.b, and every entry registered for that listener is removed, not just the first. The
     * c flag is set before the entry leaves the list, so code still holding the entry sees it
     * marked.
     */
    public final void removeListener(no1 listener) {
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        while (it.hasNext()) {
            xu1 entry = (xu1) it.next();
            if (entry.b == listener) {
                entry.c = true;
                ((CopyOnWriteArrayList) this.target).remove(entry);
            }
        }
    }

    /**
     * Used with kind 15 from fromBytes or randomBytes; the bytes come from dg1.b().
     */
    public final byte[] toByteArray() {
        return ((dg1) this.target).b();
    }

    /**
     * For kind 11 the target is the strategy; the binder hands itself in so the strategy can see
     * the splitter making the call.
     */
    public final Iterator iterate(CharSequence charSequence) {
        return ((c11) this.target).m(this, charSequence);
    }

    public final List toList(CharSequence charSequence) {
        // Calls getClass() so that a null sequence fails at once with NullPointerException instead
        // of inside the strategy.
        charSequence.getClass();
        Iterator it = iterate(charSequence);
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            // Each element is cast to String, so a strategy whose iterator yields other types
            // makes this throw ClassCastException.
            arrayList.add((String) it.next());
        }
        // The caller gets a read-only list; an input that yields nothing gives an empty list, not
        // null.
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Every branch follows the same order: apply styles, bind the ad, then make the view visible.
     * A null ad leaves the view unchanged. The binding is read again before each
     * step, and a null binding throws through LateinitChecks instead of skipping the step.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Kinds 0 to 17 each map to one screen class, and every kind outside that range, including
        // negative ones, falls to the NetworkSpeedActivity branch. The target must be that class,
        // because each case casts it without a check.
        switch (kind) {
            // Kind 0: MeFragment; its view binding's adView receives the ad.
            case 0:
                if (nativeAd != null) {
                    AdStyles adStyles = new AdStyles();
                    MeFragment meFragment = (MeFragment) this.target;
                    MeFragmentBinding binding = meFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.adView.setStyles(adStyles);
                    MeFragmentBinding binding2 = meFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.adView.setNativeAd(nativeAd);
                    MeFragmentBinding binding3 = meFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                if (nativeAd != null) {
                    AdStyles adStyles2 = new AdStyles();
                    InstalledAppsActivity activityAdScreen = (InstalledAppsActivity) this.target;
                    InstalledAppsBinding activityBinding = activityAdScreen.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding.nativeAdView.setStyles(adStyles2);
                    InstalledAppsBinding activityBinding2 = activityAdScreen.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding2.nativeAdView.setNativeAd(nativeAd);
                    InstalledAppsBinding activityBinding3 = activityAdScreen.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding3.nativeAdView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Kind 2: RamBoostActivity. The binding field is read again before each of the three
            // calls rather than held once, so each step sees the value current at that moment.
            case 2:
                if (nativeAd != null) {
                    AdStyles adStyles3 = new AdStyles();
                    RamBoostActivity memoryScreen = (RamBoostActivity) this.target;
                    ActivityMemoryBinding activityMemoryBinding = memoryScreen.binding;
                    if (activityMemoryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMemoryBinding.adView.setStyles(adStyles3);
                    ActivityMemoryBinding activityMemoryBinding2 = memoryScreen.binding;
                    if (activityMemoryBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMemoryBinding2.adView.setNativeAd(nativeAd);
                    ActivityMemoryBinding activityMemoryBinding3 = memoryScreen.binding;
                    if (activityMemoryBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMemoryBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                if (nativeAd != null) {
                    AdStyles adStyles4 = new AdStyles();
                    BatteryActivity batteryScreen = (BatteryActivity) this.target;
                    BatteryBinding batteryBinding = batteryScreen.binding;
                    if (batteryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryBinding.adView.setStyles(adStyles4);
                    BatteryBinding batteryBinding2 = batteryScreen.binding;
                    if (batteryBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryBinding2.adView.setNativeAd(nativeAd);
                    BatteryBinding batteryBinding3 = batteryScreen.binding;
                    if (batteryBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                if (nativeAd != null) {
                    AdStyles adStyles5 = new AdStyles();
                    DeviceInfoActivity deviceInfoScreen = (DeviceInfoActivity) this.target;
                    DeviceInfoBinding deviceInfoBinding = deviceInfoScreen.binding;
                    if (deviceInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    deviceInfoBinding.adView.setStyles(adStyles5);
                    DeviceInfoBinding deviceInfoBinding2 = deviceInfoScreen.binding;
                    if (deviceInfoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    deviceInfoBinding2.adView.setNativeAd(nativeAd);
                    DeviceInfoBinding deviceInfoBinding3 = deviceInfoScreen.binding;
                    if (deviceInfoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    deviceInfoBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 5:
                if (nativeAd != null) {
                    AdStyles adStyles6 = new AdStyles();
                    ScanResultActivity resultScreen = (ScanResultActivity) this.target;
                    ScanResultBinding settingsBinding = resultScreen.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.adView.setStyles(adStyles6);
                    ScanResultBinding settingsBinding2 = resultScreen.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.adView.setNativeAd(nativeAd);
                    ScanResultBinding settingsBinding3 = resultScreen.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 6:
                if (nativeAd != null) {
                    AdStyles adStyles7 = new AdStyles();
                    CacheCleanFragment cacheCleanFragment = (CacheCleanFragment) this.target;
                    app.databinding.ActivityBinding activityBinding4 = cacheCleanFragment.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding4.adView.setStyles(adStyles7);
                    app.databinding.ActivityBinding activityBinding5 = cacheCleanFragment.binding;
                    if (activityBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding5.adView.setNativeAd(nativeAd);
                    app.databinding.ActivityBinding activityBinding6 = cacheCleanFragment.binding;
                    if (activityBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding6.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Kinds 7, 9 and 10 all use a FileListBinding but through different host classes:
            // LargeFileFragment, EmptyFolderFragment and CleanActivity.
            case 7:
                if (nativeAd != null) {
                    AdStyles adStyles8 = new AdStyles();
                    LargeFileFragment scanScreen = (LargeFileFragment) this.target;
                    FileListBinding scanBinding = scanScreen.binding;
                    if (scanBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding.adView.setStyles(adStyles8);
                    FileListBinding scanBinding2 = scanScreen.binding;
                    if (scanBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding2.adView.setNativeAd(nativeAd);
                    FileListBinding scanBinding3 = scanScreen.binding;
                    if (scanBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 8:
                if (nativeAd != null) {
                    AdStyles adStyles9 = new AdStyles();
                    ScreenshotFragment listScreen = (ScreenshotFragment) this.target;
                    ScreenshotBinding listBinding = listScreen.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.adView.setStyles(adStyles9);
                    ScreenshotBinding listBinding2 = listScreen.binding;
                    if (listBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding2.adView.setNativeAd(nativeAd);
                    ScreenshotBinding listBinding3 = listScreen.binding;
                    if (listBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 9:
                if (nativeAd != null) {
                    AdStyles adStyles10 = new AdStyles();
                    EmptyFolderFragment emptyFolderFragment = (EmptyFolderFragment) this.target;
                    FileListBinding scanBinding4 = emptyFolderFragment.binding;
                    if (scanBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding4.adView.setStyles(adStyles10);
                    FileListBinding scanBinding5 = emptyFolderFragment.binding;
                    if (scanBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding5.adView.setNativeAd(nativeAd);
                    FileListBinding scanBinding6 = emptyFolderFragment.binding;
                    if (scanBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding6.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 10:
                if (nativeAd != null) {
                    AdStyles adStyles11 = new AdStyles();
                    CleanActivity cleanActivity = (CleanActivity) this.target;
                    FileListBinding scanBinding7 = cleanActivity.binding;
                    if (scanBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding7.adView.setStyles(adStyles11);
                    FileListBinding scanBinding8 = cleanActivity.binding;
                    if (scanBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding8.adView.setNativeAd(nativeAd);
                    FileListBinding scanBinding9 = cleanActivity.binding;
                    if (scanBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding9.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 11:
                if (nativeAd != null) {
                    AdStyles adStyles12 = new AdStyles();
                    HiddenImageFragment hiddenImageFragment = (HiddenImageFragment) this.target;
                    bindings.HiddenImageBinding scanBinding10 = hiddenImageFragment.binding;
                    if (scanBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding10.adView.setStyles(adStyles12);
                    bindings.HiddenImageBinding scanBinding11 = hiddenImageFragment.binding;
                    if (scanBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding11.adView.setNativeAd(nativeAd);
                    bindings.HiddenImageBinding scanBinding12 = hiddenImageFragment.binding;
                    if (scanBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding12.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 12:
                if (nativeAd != null) {
                    AdStyles adStyles13 = new AdStyles();
                    DuplicateFilesActivity duplicateFilesActivity = (DuplicateFilesActivity) this.target;
                    duplicates.DuplicateFilesBinding duplicateFilesBinding = duplicateFilesActivity.binding;
                    if (duplicateFilesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    duplicateFilesBinding.adView.setStyles(adStyles13);
                    duplicates.DuplicateFilesBinding duplicateFilesBinding2 = duplicateFilesActivity.binding;
                    if (duplicateFilesBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    duplicateFilesBinding2.adView.setNativeAd(nativeAd);
                    duplicates.DuplicateFilesBinding duplicateFilesBinding3 = duplicateFilesActivity.binding;
                    if (duplicateFilesBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    duplicateFilesBinding3.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 13:
                if (nativeAd != null) {
                    AdStyles adStyles14 = new AdStyles();
                    SimilarPhotoFragment similarPhotoFragment = (SimilarPhotoFragment) this.target;
                    app.binding.SimilarBinding listBinding4 = similarPhotoFragment.binding;
                    if (listBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding4.adView.setStyles(adStyles14);
                    app.binding.SimilarBinding listBinding5 = similarPhotoFragment.binding;
                    if (listBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding5.adView.setNativeAd(nativeAd);
                    app.binding.SimilarBinding listBinding6 = similarPhotoFragment.binding;
                    if (listBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding6.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Kind 14 here needs a PhotoCompressionActivity target, whereas the int constructor
            // pairs kind 14 with a HashMap, so binders for this branch must come from the
            // two-argument constructor. The ad view is the binding's e field, cast to AdView.
            case 14:
                if (nativeAd != null) {
                    AdStyles adStyles15 = new AdStyles();
                    PhotoCompressionActivity photoCompressionActivity = (PhotoCompressionActivity) this.target;
                    CompressionPlayerBinding compressionBinding = photoCompressionActivity.binding;
                    if (compressionBinding != null) {
                        ((AdView) compressionBinding.e).setStyles(adStyles15);
                        CompressionPlayerBinding compressionBinding2 = photoCompressionActivity.binding;
                        if (compressionBinding2 != null) {
                            ((AdView) compressionBinding2.e).setNativeAd(nativeAd);
                            CompressionPlayerBinding compressionBinding3 = photoCompressionActivity.binding;
                            if (compressionBinding3 != null) {
                                ((AdView) compressionBinding3.e).setVisibility(View.VISIBLE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Kind 15: VideoCompressionActivity, with the same e-field layout and the same nested
            // null checks as kind 14.
            case 15:
                if (nativeAd != null) {
                    AdStyles adStyles16 = new AdStyles();
                    VideoCompressionActivity videoCompressionActivity = (VideoCompressionActivity) this.target;
                    CompressionPlayerBinding compressionBinding4 = videoCompressionActivity.binding;
                    if (compressionBinding4 != null) {
                        ((AdView) compressionBinding4.e).setStyles(adStyles16);
                        CompressionPlayerBinding compressionBinding5 = videoCompressionActivity.binding;
                        if (compressionBinding5 != null) {
                            ((AdView) compressionBinding5.e).setNativeAd(nativeAd);
                            CompressionPlayerBinding compressionBinding6 = videoCompressionActivity.binding;
                            if (compressionBinding6 != null) {
                                ((AdView) compressionBinding6.e).setVisibility(View.VISIBLE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // The no-argument constructor also uses kind 16 but stores an ArrayDeque, so an ad
            // binder for HiddenVideoFragment has to be built with an explicit target.
            case 16:
                if (nativeAd != null) {
                    AdStyles adStyles17 = new AdStyles();
                    HiddenVideoFragment hiddenVideoFragment = (HiddenVideoFragment) this.target;
                    databinding.HiddenVideoBinding scanBinding13 = hiddenVideoFragment.binding;
                    if (scanBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding13.adView.setStyles(adStyles17);
                    databinding.HiddenVideoBinding scanBinding14 = hiddenVideoFragment.binding;
                    if (scanBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding14.adView.setNativeAd(nativeAd);
                    databinding.HiddenVideoBinding scanBinding15 = hiddenVideoFragment.binding;
                    if (scanBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanBinding15.adView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Unlike the other branches, a null adView here skips the step instead of throwing, so
            // an unbound holder simply receives nothing.
            case 17:
                if (nativeAd != null) {
                    AdStyles adStyles18 = new AdStyles();
                    app.scan.cloud.AdViewHolder adViewHolder = (app.scan.cloud.AdViewHolder) this.target;
                    AdView adView = adViewHolder.adView;
                    if (adView != null) {
                        adView.setStyles(adStyles18);
                    }
                    AdView adView2 = adViewHolder.adView;
                    if (adView2 != null) {
                        adView2.setNativeAd(nativeAd);
                    }
                    View adView3 = adViewHolder.adView;
                    if (adView3 != null) {
                        adView3.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            // The NetworkSpeedActivity binding exposes its ad view as field h, cast to AdView
            // before each call.
            default:
                if (nativeAd != null) {
                    AdStyles adStyles19 = new AdStyles();
                    NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.target;
                    SpeedTestPreviewBinding speedBinding = networkSpeedActivity.binding;
                    if (speedBinding != null) {
                        ((AdView) speedBinding.h).setStyles(adStyles19);
                        SpeedTestPreviewBinding speedBinding2 = networkSpeedActivity.binding;
                        if (speedBinding2 != null) {
                            ((AdView) speedBinding2.h).setNativeAd(nativeAd);
                            SpeedTestPreviewBinding speedBinding3 = networkSpeedActivity.binding;
                            if (speedBinding3 != null) {
                                ((AdView) speedBinding3.h).setVisibility(View.VISIBLE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    /**
     * A failed load does nothing, so the ad view keeps whatever visibility and content it already
     * had.
     */
    @Override
    public final void onNativeAdFailed() {
    }

    @Override
    public final void c() {
    }

    /**
     * Returns 1 only when both checks pass and 0 otherwise. codecInfo.b must equal either the
     * format's m or the value as1.a derives from the format, and codecInfo.i(format, false) must
     * accept it. Because of short-circuit evaluation i() runs only after a string match; e.g. a
     * matching name with i() false still gives 0.
     */
    @Override
    public final int d_4(Object item) {
        boolean nameMatches;
        or1 codecInfo = (or1) item;
        p_2 format = (p_2) this.target;
        HashMap map = as1.a;
        // Makes a null item fail with NullPointerException here, before any field is read.
        codecInfo.getClass();
        String mimeType = format.m;
        String name = codecInfo.b;
        if (name.equals(mimeType) || name.equals(as1.a(format))) {
            nameMatches = true;
        } else {
            nameMatches = false;
        }
        if (nameMatches && codecInfo.i(format, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Kind 0 gives the left edge and any other kind the top edge, each pushed outward by the
     * child's decor inset and its margin. E.g. left 100, inset left 8, left margin 16 gives 100 -
     * 8 - 16 = 76.
     */
    public final int getLeftBound(View view) {
        switch (kind) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (BoundsLayoutParams) view.getLayoutParams();
                ((BoundsHelper) this.target).getClass();
                return (view.getLeft() - ((BoundsLayoutParams) view.getLayoutParams()).decorInsets.left) - marginLayoutParams.leftMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (BoundsLayoutParams) view.getLayoutParams();
                ((BoundsHelper) this.target).getClass();
                return (view.getTop() - ((BoundsLayoutParams) view.getLayoutParams()).decorInsets.top) - marginLayoutParams2.topMargin;
        }
    }

    /**
     * Mirrors getLeftBound on the far side: kind 0 adds the right inset and margin to getRight,
     * any other kind the bottom ones to getBottom. E.g. right 300, inset 8, margin 16 gives 324,
     * so a 200-wide child spanning 100 to 300 occupies 76 to 324, 248 pixels in all.
     */
    public final int getRightBound(View view) {
        switch (kind) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (BoundsLayoutParams) view.getLayoutParams();
                ((BoundsHelper) this.target).getClass();
                return ((BoundsLayoutParams) view.getLayoutParams()).decorInsets.right + view.getRight() + marginLayoutParams.rightMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (BoundsLayoutParams) view.getLayoutParams();
                ((BoundsHelper) this.target).getClass();
                return ((BoundsLayoutParams) view.getLayoutParams()).decorInsets.bottom + view.getBottom() + marginLayoutParams2.bottomMargin;
        }
    }

    /**
     * Both branches cast the event to no1 and then to ep1 and report through its i method. They
     * differ in the time value passed (g() versus l()), the fixed code and the payload object.
     */
    @Override
    public final void d(Object event) {
        switch (kind) {
            case 17: {
                int unusedIndex = dn1.U;
                ep1 listener = (ep1) ((no1) event);
                listener.i(listener.g(), 14, new cp1(4, 0));
                return;
            }
            default: {
                // The default branch sends the pv held in target along with the event time inside
                // a new ap1; kind 17 sends a cp1 that uses nothing from target.
                pv value = (pv) this.target;
                ep1 listener2 = (ep1) ((no1) event);
                oo1 eventTime = listener2.l();
                listener2.i(eventTime, 25, new ap1(eventTime, 0, value));
                return;
            }
        }
    }

    @Override
    public final void e() {
    }

    /**
     * Runs under the tracker's own lock, so the flag reset and the final b call cannot interleave
     * with o or other code locking the same tracker.
     */
    @Override
    public final void k(Object result) {
        kw0 tracker = (kw0) this.target;
        synchronized (tracker) {
            // j is cleared whether or not a result arrived.
            tracker.j.set(false);
            // Only a non-null result counts as success: the wv0 backoff is reset (e back to a, c
            // to 0), m is set and p receives the result. A null result skips all of that and goes
            // straight to b(true).
            if (result != null) {
                wv0 backoff = tracker.i;
                backoff.e = backoff.a;
                backoff.c = 0L;
                tracker.m.set(true);
                tracker.p(result);
            }
            // b always runs last, after p has seen the result, with true only for a null result.
            tracker.b(result == null);
        }
    }

    @Override
    public final void f() {
    }

    @Override
    public final Iterator m(NativeAdBinder splitter, CharSequence charSequence) {
        // Kind 9 builds a y01 over the separator with mode 0. Any other kind takes target as a t01
        // pattern, wraps the matcher its a field creates for the sequence in an s01, and builds a
        // y01 with mode 1.
        switch (kind) {
            case 9: {
                n01 separator = (n01) this.target;
                return new y01(charSequence, separator, 0);
            }
            default: {
                t01 pattern = (t01) (q01) this.target;
                s01 matcher = new s01(pattern.a.matcher(charSequence));
                return new y01(charSequence, matcher, 1);
            }
        }
    }

    /**
     * Creates one gu1 per track of the group, for indices 0 to group.a - 1, each with the track's
     * entry from support. support therefore needs at least group.a entries or the loop throws
     * ArrayIndexOutOfBoundsException. An empty group yields r21.u(0, items).
     */
    @Override
    public final k31 j(int rendererIndex, zo group, int[] support) {
        g21 unusedList = pu1.j;
        InfoProvider.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int trackIndex = 0;
        int count = 0;
        while (trackIndex < group.a) {
            ju1 parameters = (ju1) this.target;
            gu1 track = new gu1(rendererIndex, group, trackIndex, parameters, support[trackIndex]);
            // Starts from four slots and asks l21.d for a capacity that fits count + 1; the array
            // is copied only when that capacity exceeds the current length. E.g. with four tracks
            // no copy happens, and the fifth track forces one before items[4] is written.
            int length = items.length;
            int newCount = count + 1;
            int capacity = l21.d(length, newCount);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[count] = track;
            trackIndex++;
            count = newCount;
        }
        // r21.u receives the live count, so slots past count that growth left unused are not read
        // as tracks.
        return r21.u(count, items);
    }

    /**
     * Uses the same tracker lock as k, so a failure and a success cannot update j and call b at
     * the same time.
     */
    @Override
    public final void o(Throwable throwable) {
        kw0 tracker = (kw0) this.target;
        synchronized (tracker) {
            tracker.j.set(false);
            if ((throwable instanceof tv0) && ((tv0) throwable).a == 0) {
                throw null;
            }
            // A failure ends the same way as a null result in k: j cleared and b(true), with no
            // backoff reset and no call to p.
            tracker.b(true);
        }
    }

    /**
     * Catching an InterruptedException clears the thread's interrupt status, so it is set again
     * here for code further up the stack to see. The exception is then passed on to the wx0 held
     * in session.c, with a fixed code and -1L.
     */
    @Override
    public final void onFailure(Exception exception) {
        android.support.v4.media.d_2 session = (android.support.v4.media.d_2) this.target;
        // Forces a NullPointerException now if this binder was built without a session.
        session.getClass();
        if (exception instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        ((wx0) session.c).b(2025, -1L, exception);
    }

    /**
     * Acts only while the renderer has a K0 surface; with none set the call is ignored.
     */
    @Override
    public final void l() {
        ov1 renderer = (ov1) this.target;
        if (renderer.K0 != null) {
            renderer.p0(0, 1);
        }
    }

    @Override
    public final void h() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void s() {
    }

    /**
     * The order matters: cancellation is checked first, then success, then the exception. A task
     * that is neither canceled nor successful and has no exception breaks that contract and ends
     * in IllegalStateException. The cast to TaskImpl means any other Task implementation throws
     * ClassCastException.
     */
    @Override
    public final void onTaskComplete(Task task) {
        rz0 future = (rz0) this.target;
        if (((TaskImpl) task).canceled) {
            // cancel(false) does not ask running work to be interrupted.
            future.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            future.f(task.getResult());
            return;
        }
        Exception exception = task.getException();
        if (exception != null) {
            future.g(exception);
            return;
        }
        throw new IllegalStateException();
    }

    /**
     * Every buffer is queued from offset 0, so size counts bytes from the start of the codec's
     * input buffer at that index.
     */
    @Override
    public final void i(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Unlike the plain path, the flags are always 0 and the crypto details come from
     * cryptoHolder.cryptoInfo.
     */
    @Override
    public final void r(int index, CryptoHolder cryptoHolder, long presentationTimeUs) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoHolder.cryptoInfo, presentationTimeUs, 0);
    }

    /**
     * Passes the bundle unchanged to MediaCodec.setParameters on the wrapped codec.
     */
    @Override
    public final void b(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * Nothing happens without a K0 surface. With one, N0 is set to true even when the dispatcher
     * has no handler, in which case no n_2 is posted.
     */
    @Override
    public final void n() {
        ov1 renderer = (ov1) this.target;
        Surface surface = renderer.K0;
        if (surface != null) {
            q_2 dispatcher = renderer.A0;
            Handler handler = (Handler) dispatcher.b;
            if (handler != null) {
                // The timestamp is taken here, before posting, so the n_2 carries the time of this
                // call rather than the time the handler runs it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new n_2(dispatcher, surface, elapsedRealtime));
            }
            renderer.N0 = true;
        }
    }

    /**
     * Reads the length of dg1's a array directly, for kind-15 binders.
     */
    public final int getSize() {
        return ((dg1) this.target).a.length;
    }

    /**
     * Kind 4 ignores the view and reports a zero box with a noOutputDevice flag. Every other kind
     * reports the view's on-screen position and size.
     */
    public final JSONObject x(View view) {
        switch (kind) {
            case 4:
                JSONObject object = mx0.a(0, 0, 0, 0);
                UiModeManager uiModeManager = hu0.f;
                int currentModeType;
                int deviceState;
                // deviceState comes from hu0.g only when a UiModeManager is available and its
                // current mode type is 4; every other case, including a null manager, uses 2.
                if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
                    deviceState = hu0.g;
                } else {
                    deviceState = 2;
                }
                // noOutputDevice is true only when deviceState is 1. With the fallback value 2,
                // stateIndex is 1 and the flag is written as false.
                int stateIndex = deviceState - 1;
                if (deviceState == 0) {
                    throw null;
                }
                try {
                    object.put("noOutputDevice", stateIndex == 0);
                } catch (JSONException e) {
                    Logger.error("Error with setting output device status", e);
                }
                return object;
            default:
                JSONObject state;
                // A null view gives the same zero box that mx0.a(0, 0, 0, 0) builds for kind 4.
                if (view == null) {
                    state = mx0.a(0, 0, 0, 0);
                } else {
                    // The int[2] made by the int constructor is reused by every call, so after a
                    // call it holds the last measured view's x and y.
                    int[] location = (int[]) this.target;
                    int width = view.getWidth();
                    int height = view.getHeight();
                    view.getLocationOnScreen(location);
                    state = mx0.a(location[0], location[1], width, height);
                }
                return state;
        }
    }
}
