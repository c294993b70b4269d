/*
 * Builds and shows the foreground notification for course audio playback, from a lazily created
 * singleton. showNotification returns early during trial learning. Otherwise it builds an expanded
 * and a compact RemoteViews with the same logic, each filled with the current lecture name, play
 * state and cover image from the course data managers. Their buttons broadcast play/pause, next,
 * previous and close actions. It then makes sure the channel exists, calls startForeground with a
 * fixed id, and repeats that call one second later with the same notification.
 * showPlaceholderNotification posts an almost empty notification under the same id and channel.
 */
package com.alraren.ruizhidian.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

public class MediaPlayNotificationUtils {
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MediaPlayNotificationUtils instance;
    /**
     * The same id is used on every call, so each new notification replaces the previous one rather
     * than adding another.
     */
    private final int notificationId = 10000;
    private final String channelId = "audioChannel";
    /**
     * Created on the thread that first calls getInstance; a plain Handler() requires that thread
     * to have a Looper.
     */
    private final Handler handler = new Handler();


    private MediaPlayNotificationUtils() {
    }

    private void createNotificationChannel(Service context) {
        // Channels exist only from Android O. Creating a channel again with the same id is
        // allowed, so this runs before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, "audioPlayerName", importance);
            mChannel.setDescription("音频课程播放");
            mChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            // Low importance and no sound keep repeated playback updates silent.
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public static MediaPlayNotificationUtils getInstance() {
        // The second check inside the lock stops two threads that both saw no instance from
        // creating two.
        if (EmptyUtils.isEmpty(instance)) {
            synchronized (MediaPlayNotificationUtils.class) {
                if (EmptyUtils.isEmpty(instance)) {
                    instance = new MediaPlayNotificationUtils();
                }
            }
        }
        return instance;
    }

    private RemoteViews buildRemoteViews(Service context, StudyCatalogBean mStudyCatalogBean, int layoutId, boolean isPlay) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        // The title and play state are read from CourseStudySectionDataManage.
        remoteViews.setTextViewText(R.id.tv_audio_title, CourseStudySectionDataManage.getInstance().getLectureName());
        // A play state of 3 or below shows the play icon; higher values show the pause icon.
        if (CourseStudySectionDataManage.getInstance().getPlayState() <= 3) {
            remoteViews.setImageViewResource(R.id.iv_play, R.mipmap.notification_play);
        } else {
            remoteViews.setImageViewResource(R.id.iv_play, R.mipmap.notification_pause);
        }
        // The cover loads asynchronously and is set into these RemoteViews only when it arrives. A
        // bitmap that arrives after posting appears only when the notification is posted again, as
        // showNotification does a second later.
        Glide.with(context)
                .asBitmap()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false from both listener methods leaves Glide's normal
                        // handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        remoteViews.setImageViewBitmap(R.id.iv_audio_icon, resource);
                        return false;
                    }
                }).load(GlideUtil.toGlideUrl(CourseStudyDataManage.getInstance().getCoverImage()))
                .preload(360, 360);
        Intent playIntent = new Intent("audio_play_state_change_action");
        // The play button broadcasts the opposite of the current state: with isPlay true, the
        // broadcast carries is_play false.
        playIntent.putExtra("is_play", !isPlay);
        // FLAG_UPDATE_CURRENT replaces the extra each time. The other three intents carry no
        // extras and differ by action, so each still gets its own PendingIntent under request code
        // 0.
        remoteViews.setOnClickPendingIntent(R.id.iv_play, PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent nextIntent = new Intent("play_audio_next_action");
        remoteViews.setOnClickPendingIntent(R.id.iv_next, PendingIntent.getBroadcast(context, 0, nextIntent, 0));
        Intent preIntent = new Intent("play_audio_pre_action");
        remoteViews.setOnClickPendingIntent(R.id.iv_pre, PendingIntent.getBroadcast(context, 0, preIntent, 0));
        Intent closeIntent = new Intent("close_notification_action");
        remoteViews.setOnClickPendingIntent(R.id.iv_close, PendingIntent.getBroadcast(context, 0, closeIntent, 0));
        return remoteViews;
    }

    private void updateForegroundNotification(Service context, Notification notification) {
        // Skips the repost when the service is empty.
        if (EmptyUtils.isEmpty(context)) {
            return;
        }
        context.startForeground(notificationId, notification);
    }

    private Intent buildPlayIntent(Service context, StudyCatalogBean mStudyCatalogBean) {
        Intent intent = null;
        // Video lectures open the video activity; every other lecture type opens the audio player.
        if (mStudyCatalogBean.getLectureType() == LectureType.VIDEO.getValue()) {
            intent = new Intent(context, CourseVideoActivity.class);
        } else {
            intent = new Intent(context, CourseAudioPlayActivity.class);
        }
        intent.putExtra("lectureId", mStudyCatalogBean.getLectureId());
        intent.putExtra("trial_lecture_code", mStudyCatalogBean.getTrialLectureCode());
        intent.putExtra("lecture_name", mStudyCatalogBean.getLectureName());
        return intent;
    }

    public void showNotification(Service context, StudyCatalogBean mStudyCatalogBean, boolean isPlay) {
        // In trial learning, nothing is built and startForeground is not called.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }
        RemoteViews expandedView = buildRemoteViews(context, mStudyCatalogBean, R.layout.audio_play_notification_layout, isPlay);
        RemoteViews contentView = buildRemoteViews(context, mStudyCatalogBean, R.layout.audio_play_notification_small_layout, isPlay);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M, the content intent is immutable and gets a random request code from
            // 1 to 1000. Earlier versions cancel and replace the previous PendingIntent under
            // request code 0.
            pendingIntent = PendingIntent.getActivity(context, (int) (Math.random() * 1000) + 1, buildPlayIntent(context, mStudyCatalogBean), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, buildPlayIntent(context, mStudyCatalogBean), PendingIntent.FLAG_CANCEL_CURRENT);
        }
        createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setCustomBigContentView(expandedView)
                .setCustomContentView(contentView).setContentIntent(pendingIntent).setSmallIcon(R.mipmap.icon)
                .setPriority(NotificationCompat.PRIORITY_MAX).build();
        Notification notification = builder.build();
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;  //常驻通知栏
        notification.when = System.currentTimeMillis();//通知发出的时间
        // Posted now, then posted again after one second through updateForegroundNotification with
        // the same Notification object.
        context.startForeground(notificationId, notification);
        handler.postDelayed(() -> updateForegroundNotification(context, notification), 1000);

    }

    /**
     * Fills the foreground slot with a blank entry: a transparent icon and no timestamp. It uses
     * the same id, so a later showNotification replaces it.
     */
    public void showPlaceholderNotification(Service context) {
        createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        //Necessary or else notification times will be shown
        builder.setShowWhen(false)
                //设置何时发出通知
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.transparent);

        // getInstance().notificationId is the same constant used by showNotification.
        context.startForeground(getInstance().notificationId, builder.build());
    }
}
