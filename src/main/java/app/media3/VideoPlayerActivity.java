package app.media3;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;

import app.click.ActionClickListener2;
import app.media.PlayPauseClickListener;
import app.media.PlayerEventListener;
import app.media.SeekBarListener;
import app.permission.StoragePermissionActivity;
import app.sizeview.StatusBarView;

import asserts.StateChecks;

import checks.NullChecks;

import cleaner.photo.battery.filemanager.easy.R;

import collect.ArraySeq;
import collect.ImmutableSeq;

import com.google.android.gms.internal.ads.ct;

import cues.CueSet;

import insets.InsetsController;
import insets.ViewInsets;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import mediacore.MediaEntry;
import mediacore.SeekPositionException;
import mediacore.ToolsBinding;

import mediasource.MaskedTimeline;
import mediasource.PlayableSource;
import mediasource.RandomShuffle;

import playerengine.PlaybackState;
import playerengine.PlayerBuilder;
import playerengine.PlayerImpl;
import playerengine.SourceHolder;
import playerengine.SourceInfoHolder;
import playerengine.SourceListUpdate;
import playerengine.SourceTimeline;

import statusbar.StatusBarHelper;

import tasks.ActivityTask;

import timing.TimeUtil;

import views.ViewFinder;

/**
 * Plays one local video file, whose path comes from the intent, in a PlayerView with custom
 * controls.
 */
public final class VideoPlayerActivity extends StoragePermissionActivity {

    public static final int DEFAULT_FLAG = 0;

    public ct binding;
    public PlayerImpl player;
    public String videoPath;
    public boolean controlsHidden;
    public boolean playbackPending;
    public final long hideDelayMillis = 500;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final ActivityTask hideControlsTask = new ActivityTask(4, this);

    public VideoPlayerActivity() {
        videoPath = "";
    }


    /**
     * UTC keeps the local zone offset out of a duration, e.g. 75,000 ms gives "01:15". The "mm"
     * field wraps at an hour: 3,725,000 ms (1 h 2 min 5 s) shows "02:05".
     */
    public static final String formatTime(VideoPlayerActivity activity, long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = sdf.format(Long.valueOf(timeMillis));
        NullChecks.checkNotNullValue("format(...)", formatted);
        return formatted;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyTo(this, false);

        View inflated = getLayoutInflater().inflate(R.layout.aecpctivity_video_player, null, false);
        // id always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int id = R.id.iv_back;
        ImageView backButton = (ImageView) ViewFinder.findChildView(inflated, R.id.iv_back);
        if (backButton != null) {
            id = R.id.iv_play_pause;
            ImageView playPause = (ImageView) ViewFinder.findChildView(inflated, R.id.iv_play_pause);
            if (playPause != null) {
                id = R.id.ll_controller;
                LinearLayout controller = (LinearLayout) ViewFinder.findChildView(inflated, R.id.ll_controller);
                if (controller != null) {
                    id = R.id.player_view;
                    PlayerView playerView = (PlayerView) ViewFinder.findChildView(inflated, R.id.player_view);
                    if (playerView != null) {
                        id = R.id.seekbar_video_progress;
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findChildView(inflated, R.id.seekbar_video_progress);
                        if (seekBar != null) {
                            id = R.id.status_bar;
                            StatusBarView statusBar = (StatusBarView) ViewFinder.findChildView(inflated, R.id.status_bar);
                            if (statusBar != null) {
                                id = R.id.tv_duration;
                                TextView duration = (TextView) ViewFinder.findChildView(inflated, R.id.tv_duration);
                                if (duration != null) {
                                    id = R.id.tv_position;
                                    TextView position = (TextView) ViewFinder.findChildView(inflated, R.id.tv_position);
                                    if (position != null) {
                                        RelativeLayout root = (RelativeLayout) inflated;
                                        this.binding = new ct(root, backButton, playPause, controller, playerView, seekBar, statusBar, duration, position);
                                        NullChecks.checkNotNullValue("getRoot(...)", root);

                                        setContentView(root);

                                        String extra = getIntent().getStringExtra("key_video_path");
                                        // A missing extra becomes an empty string, so videoPath is
                                        // never null from here on.
                                        this.videoPath = extra != null ? extra : "";

                                        ct vBinding = this.binding;
                                        if (vBinding == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((ImageView) vBinding.b).setOnClickListener(new PlayPauseClickListener(this, 0));
                                        ct vBinding2 = this.binding;
                                        if (vBinding2 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((ImageView) vBinding2.c).setOnClickListener(new PlayPauseClickListener(this, 1));
                                        ct vBinding3 = this.binding;
                                        if (vBinding3 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((AppCompatSeekBar) vBinding3.f).setOnSeekBarChangeListener(new SeekBarListener(this));

                                        ct vBinding4 = this.binding;
                                        if (vBinding4 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        PlayerView playerView2 = (PlayerView) vBinding4.e;
                                        playerView2.setOnClickListener(new ActionClickListener2(playerView2, this, 13));

                                        if (this.videoPath != null) {
                                            PlayerBuilder builder = new PlayerBuilder(this);
                                            // A builder yields one player only; a second build
                                            // fails this state check.
                                            StateChecks.checkState(!builder.built);
                                            builder.built = true;
                                            PlayerImpl newPlayer = this.player = new PlayerImpl(builder);
                                            PlayerEventListener listener = new PlayerEventListener(this);
                                            // Listener is attached before any media is set,
                                            // prepared or started.
                                            newPlayer.listeners.add(listener);

                                            ct vBinding5 = this.binding;
                                            if (vBinding5 == null) {
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            ((PlayerView) vBinding5.e).setPlayer(this.player);

                                            String str = this.videoPath;
                                            // Builds a file URI straight from the path; this code
                                            // does not check that the file exists.
                                            Uri uriFromFile = Uri.fromFile(new File(str));
                                            ToolsBinding vBuilder = new ToolsBinding();
                                            vBuilder.uri = uriFromFile;
                                            MediaEntry mediaItem = vBuilder.build();
                                            PlayerImpl newPlayer2 = this.player;
                                            if (newPlayer2 != null) {
                                                // replace the current playlist with the single video item
                                                ArraySeq singletonImmutableList = ImmutableSeq.of(mediaItem);
                                                newPlayer2.verifyThread();
                                                ArrayList arrayList = new ArrayList();
                                                for (int i = 0; i < singletonImmutableList.count; i++) {
                                                    MediaEntry vCreateMediaItem = (MediaEntry) singletonImmutableList.get(i);
                                                    arrayList.add(newPlayer2.sourceFactory.create(vCreateMediaItem));
                                                }
                                                newPlayer2.verifyThread();
                                                newPlayer2.windowIndexOf(newPlayer2.playbackState);
                                                newPlayer2.currentPositionMs();
                                                // Counts one more pending acknowledgement, matching
                                                // the source-list message sent below.
                                                newPlayer2.pendingOperationAcks++;
                                                ArrayList arrayList2 = newPlayer2.holders;
                                                if (!arrayList2.isEmpty()) {
                                                    // drop the old holders and their entries in the shuffle order
                                                    int size = arrayList2.size();
                                                    // Removes from the back so indices still to be
                                                    // removed do not shift.
                                                    for (int i2 = size - 1; i2 >= 0; i2--) {
                                                        arrayList2.remove(i2);
                                                    }
                                                    // New shuffle order drops the removed entries and
                                                    // shifts the rest down by size. Example: shuffled
                                                    // [2,0,3,1] with size 2 keeps 2 and 3 as [0,1].
                                                    int length = newPlayer2.shuffleOrder.shuffled.length;
                                                    int[] newShuffledIndices = new int[length - size];
                                                    int length2 = newPlayer2.shuffleOrder.shuffled.length;
                                                    int numberOfElementsBeforeRemoved = 0;
                                                    for (int i2 = 0; i2 < length2; i2++) {
                                                        int shuffledIndex = newPlayer2.shuffleOrder.shuffled[i2];
                                                        // Each removed entry moves every later kept entry
                                                        // one slot forward in newShuffledIndices.
                                                        if (shuffledIndex >= 0 && shuffledIndex < size) {
                                                            numberOfElementsBeforeRemoved++;
                                                        } else {
                                                            int shuffledIndex2 = shuffledIndex;
                                                            // Only non-negative values are shifted; negative
                                                            // ones are copied unchanged.
                                                            if (shuffledIndex2 >= 0) {
                                                                shuffledIndex2 -= size;
                                                            }
                                                            newShuffledIndices[i2 - numberOfElementsBeforeRemoved] = shuffledIndex2;
                                                        }
                                                    }
                                                    // Seeds the next Random from the old one, so
                                                    // shuffling stays reproducible from the first seed.
                                                    long nextLong = newPlayer2.shuffleOrder.random.nextLong();
                                                    Random random = new Random(nextLong);
                                                    newPlayer2.shuffleOrder = new RandomShuffle(newShuffledIndices, random);
                                                }
                                                ArrayList arrayList3 = new ArrayList();
                                                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                                    PlayableSource mediaSource = (PlayableSource) arrayList.get(i3);
                                                    // Each holder is also mirrored in holders at the
                                                    // same index, so the timeline below is built from
                                                    // the new sources.
                                                    SourceHolder u0Var = new SourceHolder(mediaSource, newPlayer2.useLazyPreparation);
                                                    arrayList3.add(u0Var);
                                                    Object uid = u0Var.uid;
                                                    MaskedTimeline timeline = u0Var.source.timeline;
                                                    arrayList2.add(i3, new SourceInfoHolder(timeline, uid));
                                                }
                                                int size2 = arrayList3.size();
                                                // Grows the shuffle order by the number of inserted
                                                // sources, which is 1 for this single video.
                                                newPlayer2.shuffleOrder = newPlayer2.shuffleOrder.withInserted(size2);
                                                SourceTimeline current = new SourceTimeline(arrayList2, newPlayer2.shuffleOrder);
                                                boolean empty = current.isEmpty();
                                                int windowCount = current.windowCount;
                                                if (!empty && -1 >= windowCount) {
                                                    throw new SeekPositionException();
                                                }
                                                // The start window depends on whether shuffling is
                                                // on.
                                                int startIndex = current.firstWindowIndex(newPlayer2.shuffleEnabled);
                                                PlaybackState maskingPlaybackState = newPlayer2.maskTimeline(newPlayer2.playbackState, current, newPlayer2.periodPosition(current, startIndex, -9223372036854775807L));
                                                int i5 = maskingPlaybackState.status;
                                                // With a start window and a status other than 1,
                                                // status becomes 2 when that window lies inside a
                                                // non-empty timeline, else 4.
                                                if (startIndex != -1 && i5 != 1) {
                                                    if (!current.isEmpty() && startIndex < windowCount) {
                                                        i5 = 2;
                                                    } else {
                                                        i5 = 4;
                                                    }
                                                }
                                                PlaybackState prepare = maskingPlaybackState.withStatus(i5);
                                                long startPositionUs = TimeUtil.msToUs(-9223372036854775807L);
                                                RandomShuffle y0Var2 = newPlayer2.shuffleOrder;
                                                // hand the new source list to the playback thread
                                                newPlayer2.internal.handler.obtain(17, new SourceListUpdate(arrayList3, y0Var2, startIndex, startPositionUs)).send();
                                                // The boolean flag is true only when the period uid
                                                // changes and the old timeline had content.
                                                newPlayer2.updateState(prepare, 0, 1,
                                                        !newPlayer2.playbackState.periodId.uid.equals(prepare.periodId.uid) && !newPlayer2.playbackState.timeline.isEmpty(),
                                                        4, newPlayer2.positionUsOf(prepare), -1, false);
                                            }
                                            PlayerImpl newPlayer3 = this.player;
                                            if (newPlayer3 != null) {
                                                // Prepare runs after the new source list is sent;
                                                // setPlayWhenReady(true) then starts playback once
                                                // the player is ready.
                                                newPlayer3.prepare();
                                            }
                                            PlayerImpl newPlayer4 = this.player;
                                            if (newPlayer4 != null) {
                                                newPlayer4.setPlayWhenReady(true);
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerImpl newPlayer = this.player;
        if (newPlayer != null) {
            newPlayer.verifyThread();
            // Audio focus is updated before playback stops; the cues are then reset to an empty
            // set at the last position.
            newPlayer.focusManager.update(1, newPlayer.getPlayWhenReady());
            newPlayer.stopInternal(null);
            Object cueGroup = CueSet.EMPTY;
            ArraySeq singletonImmutableList = ArraySeq.EMPTY;
            long positionMs = newPlayer.playbackState.positionUs;
            newPlayer.currentCues = new CueSet(positionMs, singletonImmutableList);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        PlayerImpl newPlayer = this.player;
        if (newPlayer != null) {
            // Leaving the screen pauses playback. Nothing shown here resumes it when the activity
            // returns.
            newPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the controls are hidden, the first back press only brings them back; a later press
        // closes the screen.
        if (this.controlsHidden) {
            showControls();
        } else {
            super.onBackPressed();
        }
    }

    public final void showControls() {
        ct vBinding = this.binding;
        if (vBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        PlayerView vPlayerView = (PlayerView) vBinding.e;
        // The insets controller may be absent, in which case only the back button and the
        // controller row are shown again.
        InsetsController vControls = ViewInsets.getInsetsController(vPlayerView);
        if (vControls != null) {
            vControls.impl.show(7);
        }
        ct vBinding2 = this.binding;
        if (vBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) vBinding2.b).setVisibility(0);
        ct vBinding3 = this.binding;
        if (vBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((LinearLayout) vBinding3.d).setVisibility(0);
        // Cleared so that the next back press leaves the activity.
        this.controlsHidden = false;
    }
}
