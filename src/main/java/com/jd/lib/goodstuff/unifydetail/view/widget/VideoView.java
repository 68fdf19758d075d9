/*
 * A frame that hosts a video player only while playing. It starts with a centred play icon;
 * createPlayer obtains a player from VideoPlayerManager, inserts it under the other children and
 * posts a start task, and setUpPlayer gives the player its path, the manager's voice state, a
 * full-screen click handler and state listeners. For full screen the same player moves into a
 * FullVideoDialog and the activity turns landscape; on dismissal the player comes back and
 * portrait is restored. stop releases the player and brings the icon and cover back.
 */
package com.jd.lib.goodstuff.unifydetail.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jd.lib.goodstuff.unifydetail.component.player.VideoPlayerManager;
import com.jd.lib.goodstuff.unifydetail.component.status.LoadingStatusView;
import com.weltetia.common.R;
import com.weltetia.common.widget.custom.CustomIjkPlayer;
import com.weltetia.common.widget.video.FullVideoDialog;
import com.weltetia.jdsdk.utils.NetUtils;
import com.weltetia.sdk.utils.DPIUtil;

public class VideoView extends FrameLayout {

    /**
     * 当前的播放控件对象
     */
    CustomIjkPlayer player;
    /**
     * 当前播放控件的视频资源地址
     */
    String videoPath;

    /**
     * 当前播放器是否全屏状态
     */
    boolean fullScreen = false;

    /**
     * 全屏播放对话框
     */
    FullVideoDialog fullDialog;

    /**
     * 播放控制按钮View
     */
    ImageView playIcon = new ImageView(getContext());

    /**
     * 播放器尚未初始化完成时，需要有一张覆盖于其之上的视图
     */
    View coverView;

    /**
     * 视频播放时的Loading状态
     */
    LoadingStatusView loadingView;

    /**
     * Created once per view, so the same object is registered in setUpPlayer and unregistered in
     * releasePlayer.
     */
    VideoPlayerManager.PlayerListener playerListener;

    public VideoView(Context context,
                     AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context,
                     AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);

        // playIcon comes from a field initialiser, which runs after super(), so getContext() is
        // already set by then.
        playIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playIcon.setImageResource(R.drawable.ic_ijk_player_play);
        int dimen = DPIUtil.dip2px(36.0F);
        LayoutParams lp = new LayoutParams(dimen, dimen);
        lp.gravity = Gravity.CENTER;
        // Added first; the player is later inserted at index 0 beneath it, and the loading view is
        // added after it.
        addView(playIcon, lp);

        setOnClickListener(new PlayClickListener(this));

        playerListener = new SinglePlayListener(this);
    }

    private void updateVisibility(int visibility) {
        // VISIBLE also hides the loading view and shows the cover; GONE changes only the icon.
        if (playIcon != null && playIcon.getVisibility() != visibility) {
            playIcon.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            hideLoading();
        }
        if (coverView != null && visibility == View.VISIBLE && coverView.getVisibility() != visibility) {
            coverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置视频第一帧（Cover）
     */
    public final void setCoverView(View coverView) {
        // Only the reference is kept; this class changes the cover's visibility but never adds it
        // to a layout.
        this.coverView = coverView;
    }

    /**
     * 设置视频地址
     */
    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * 切换到横屏全屏播放
     *
     * @param activity    上下文对象
     * @param orientation 当前整个播放器最终的画面朝向
     */
    final void switchOrientation(Activity activity, int orientation) {
        // Only landscape and reverse landscape act here; any other orientation is ignored. Callers
        // in this class check that player is non-null first.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // 设置当前的朝向
            if (fullScreen) {
                activity.setRequestedOrientation(orientation);
                return;
            }
            // Set before the player moves, so a second landscape request only rotates the
            // activity.
            fullScreen = true;
            activity.setRequestedOrientation(orientation);

            //将播放控件从当前View移除
            removeView(player);

            //展示全屏view
            fullDialog = new FullVideoDialog();
            // A view can have only one parent, so the player is removed from this frame just above
            // before the dialog takes it.
            fullDialog.showFullScreen(activity, player, "");
            fullDialog.setOnDismissListener(new FullScreenDismissListener(this, activity));

            if (player.isPlaying()) {
                player.hideControlView();
            }
            player.setUiFullScreenState(true);
        }
    }

    final Activity getActivity() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // A context that merely wraps an Activity, such as a ContextWrapper, yields null.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        //窗口隐藏时，Player也要退出播放
        if (visibility == GONE) {
            //播放关闭
            stop();
        }
        // A GONE window has just run stop, which leads to the VISIBLE branch; INVISIBLE doesn't
        // stop playback, and a player still in this frame keeps the icon hidden.
        if (player != null && player.getParent() == this) {
            updateVisibility(GONE);
        } else {
            updateVisibility(VISIBLE);
        }
    }

    /**
     * 播放器停止，流程：
     * 1、关闭播放
     * 2、切换控制按钮图标
     */
    public final void stop() {
        releasePlayer();
        updateVisibility(VISIBLE);
    }

    /**
     * 播放器停止流程：
     * 1、VideoPlayerManager重置；
     * 2、Player关闭自身，VideoView移除Player；
     * 3、注销播放监听
     */
    public final void releasePlayer() {
        // Only a player sitting in this frame is reset, released and dropped; one inside the
        // full-screen dialog is left alone, though the listener is unregistered either way.
        if (player != null && player.getParent() == this) {
            VideoPlayerManager.getInstance().reset();
            player.releaseInThread();
            removeView(player);

            // Once this is cleared, setUpPlayer returns early and this block is skipped next time.
            player = null;
        }
        VideoPlayerManager.getInstance().unregisterListener(playerListener);
    }

    /**
     * 隐藏中间的Loading图
     */
    final void hideLoading() {
        if (loadingView != null) {
            // The view is only hidden; showLoadingView reuses the same instance.
            loadingView.getView().setVisibility(GONE);
        }
    }

    final void showLoadingView() {
        // The loading view is created and added on top only once; later calls return without
        // changing its visibility.
        if (loadingView != null) {
            return;
        }
        loadingView = new LoadingStatusView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(loadingView.getView(), lp);
    }

    // 创建播放控件并开始加载
    static void createPlayer(VideoView view, int position) {
        if (!TextUtils.isEmpty(view.videoPath)) {
            view.hideLoading();
            view.updateVisibility(GONE);
            view.player = VideoPlayerManager.getInstance().obtainPlayer(view.getContext());
            // Index 0 keeps the icon and the loading view drawn above the player.
            view.addView(view.player, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.player.hideControlView();
            view.player.setCouldAutoHide(true);
            view.player.showLoadingView();
            view.playIcon.setVisibility(GONE);
            view.fullScreen = false;
            // Starting is posted, so it runs after the player has been added and this call has
            // returned.
            view.post(new PlayStartTask(view, position));
        }
    }

    // 设置视频地址及各类监听
    static void setUpPlayer(VideoView view, String path) {
        // Returns early once releasePlayer has cleared player.
        if (view.player == null) {
            return;
        }
        view.player.setKeepScreenOnActivity(view.getActivity());
        view.player.setVideoPath(path);
        // The voice state comes from the manager, so each new player starts with the shared
        // setting.
        view.player.changeVoiceState(VideoPlayerManager.getInstance().getVoiceState());
        view.player.showVoiceBtn();
        view.player.registerVoiceReceiver();
        view.player.setFullBtnOnClickListener(new FullScreenClickListener(view));
        VideoPlayerManager.getInstance().registerListener(view.playerListener);
        view.player.setOnPlayerStateListener(new PlayerStateListener(view));
    }

    // 全屏按钮点击：全屏时退出，否则进入横屏全屏
    static void onFullScreenClick(VideoView view) {
        Activity activity = view.getActivity();
        if (activity != null && view.player != null) {
            // In full screen a click dismisses the dialog; if the dialog is already null, nothing
            // happens.
            if (view.fullScreen) {
                if (view.fullDialog != null) {
                    view.fullDialog.dismiss(activity, false);
                    return;
                }
            } else {
                view.switchOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    // 播放结束
    static void onPlayComplete(VideoView view) {
        view.showLoadingView();
        // showLoadingView runs first, so loadingView is non-null here even on the first
        // completion.
        view.loadingView.setState(3);
        if (view.player != null) {
            view.player.hideControlView();
        }
        if (view.coverView != null) {
            view.coverView.setVisibility(VISIBLE);
        }
        view.loadingView.setReplayListener(new ReplayClickListener(view));
    }

    // 播放出错，按网络状态展示提示
    static void onPlayError(VideoView view) {
        view.updateVisibility(GONE);
        view.showLoadingView();
        // The state is 1 when the network is available and 2 when it is not.
        int state = NetUtils.isNetworkAvailable() ? 1 : 2;
        view.loadingView.setState(state);
        view.loadingView.setRetryListener(new RetryClickListener(view));
    }

    // 全屏对话框关闭后，将播放控件放回当前View
    static void onFullDialogDismissed(VideoView view, Activity activity) {
        view.fullDialog = null;
        view.hideLoading();
        view.updateVisibility(GONE);
        if (view.player != null) {
            view.player.setUiFullScreenState(false);
            // The player goes back at index 0 under the overlays before the activity is forced to
            // portrait and relaid out.
            view.addView(view.player, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.fullScreen = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        view.requestLayout();
    }

    // 屏幕朝向变化：竖屏时退出全屏，否则切换朝向
    static void onOrientationChanged(VideoView view, int orientation) {
        Activity activity = view.getActivity();
        if (activity != null && view.player != null) {
            // Turning to portrait while in full screen dismisses the dialog; any other case goes
            // to switchOrientation, which ignores portrait, so a portrait turn outside full screen
            // does nothing.
            if (view.fullScreen && orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (view.fullDialog != null) {
                    view.fullDialog.dismiss(activity, false);
                    return;
                }
            } else {
                view.switchOrientation(activity, orientation);
            }
        }
    }
}
