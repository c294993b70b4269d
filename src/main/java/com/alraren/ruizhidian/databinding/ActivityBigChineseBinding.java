/*
 * Binds the activity_big_chinese layout, whose root is a ConstraintLayout. bind fetches fourteen
 * required child views by id, including containers, image views, a RecyclerView, custom status,
 * countdown and speech widgets, and a DakaWebView. It also exposes the root a second time as the
 * field main. inflate creates the tree and defers to bind. The first id that cannot be found ends
 * the lookup with an exception, so an instance exists only when the layout supplies every view
 * with the expected class.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bigChinese.BGStageStatusView;
import com.alraren.ruizhidian.bigChinese.BGStudentStatusLayout;
import com.alraren.ruizhidian.bigChinese.BGTeacherPrepareView;
import com.alraren.ruizhidian.math.widget.AiMathCountdownView;
import com.alraren.ruizhidian.math.widget.AiMathProgressStarsView;
import com.alraren.ruizhidian.math.widget.AiMathSpeechButtonView;
import com.alraren.ruizhidian.web.DakaWebView;

/**
 * Every field is final and non-null once built. Instances come only from bind, either directly or
 * through inflate.
 */
public final class ActivityBigChineseBinding implements ViewBinding {
    /**
     * Holds the same object as main, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPrepare;

    @NonNull
    public final FrameLayout flWebview;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivStudentBg;

    /**
     * This field is not looked up by id. bind assigns the root itself, so main and getRoot()
     * always refer to one view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final AiMathProgressStarsView progressStarsView;

    @NonNull
    public final RecyclerView rvChatList;

    @NonNull
    public final AiMathSpeechButtonView speechButtonView;

    @NonNull
    public final BGStageStatusView stageStatusView;

    @NonNull
    public final BGStudentStatusLayout studentStatusLayout;

    @NonNull
    public final AiMathCountdownView viewCountDown;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final BGTeacherPrepareView viewTeacherPrepare;

    @NonNull
    public final DakaWebView webView;

    /**
     * bind passes rootView and main as the same instance; the constructor only stores them.
     */
    private ActivityBigChineseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPrepare,
            @NonNull FrameLayout flWebview, @NonNull ImageView ivBack, @NonNull ImageView ivSettings,
            @NonNull ImageView ivStudentBg, @NonNull ConstraintLayout main,
            @NonNull AiMathProgressStarsView progressStarsView, @NonNull RecyclerView rvChatList,
            @NonNull AiMathSpeechButtonView speechButtonView, @NonNull BGStageStatusView stageStatusView,
            @NonNull BGStudentStatusLayout studentStatusLayout, @NonNull AiMathCountdownView viewCountDown,
            @NonNull View viewStatus, @NonNull BGTeacherPrepareView viewTeacherPrepare, @NonNull DakaWebView webView) {
        this.rootView = rootView;
        this.clPrepare = clPrepare;
        this.flWebview = flWebview;
        this.ivBack = ivBack;
        this.ivSettings = ivSettings;
        this.ivStudentBg = ivStudentBg;
        this.main = main;
        this.progressStarsView = progressStarsView;
        this.rvChatList = rvChatList;
        this.speechButtonView = speechButtonView;
        this.stageStatusView = stageStatusView;
        this.studentStatusLayout = studentStatusLayout;
        this.viewCountDown = viewCountDown;
        this.viewStatus = viewStatus;
        this.viewTeacherPrepare = viewTeacherPrepare;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBigChineseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root keeps the layout params that inflation gives it without one
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBigChineseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the layout root rather than the parent; the parent is used
        // only to derive layout params.
        View root = inflater.inflate(R.layout.activity_big_chinese, parent, false);
        if (attachToParent) {
            // parent is dereferenced when attachToParent is true, so a null parent cannot be
            // combined with attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written here, and only the first missing id is reported, because
     * later ids are never searched after a break.
     */
    @NonNull
    public static ActivityBigChineseBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id holding
        // whichever lookup failed last.
        missingId: {
            id = R.id.cl_prepare;
            ConstraintLayout clPrepare = ViewBindings.findChildViewById(rootView, id);
            if (clPrepare == null) {
                break missingId;
            }

            id = R.id.fl_webview;
            FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
            if (flWebview == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.iv_student_bg;
            ImageView ivStudentBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentBg == null) {
                break missingId;
            }

            // findChildViewById skips rootView itself and searches only its descendants, so the
            // root's own id could not be found that way. The cast throws ClassCastException if the
            // top element is another class.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Each typed lookup casts its result to the declared class, so a view under this id
            // with a different class throws ClassCastException instead of being reported as
            // missing.
            id = R.id.progress_stars_view;
            AiMathProgressStarsView progressStarsView = ViewBindings.findChildViewById(rootView, id);
            if (progressStarsView == null) {
                break missingId;
            }

            id = R.id.rv_chat_list;
            RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
            if (rvChatList == null) {
                break missingId;
            }

            id = R.id.speech_button_view;
            AiMathSpeechButtonView speechButtonView = ViewBindings.findChildViewById(rootView, id);
            if (speechButtonView == null) {
                break missingId;
            }

            id = R.id.stage_status_view;
            BGStageStatusView stageStatusView = ViewBindings.findChildViewById(rootView, id);
            if (stageStatusView == null) {
                break missingId;
            }

            id = R.id.student_status_layout;
            BGStudentStatusLayout studentStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (studentStatusLayout == null) {
                break missingId;
            }

            // The id is spelled view_countDown with mixed case, and the reference here must match
            // the layout's id exactly.
            id = R.id.view_countDown;
            AiMathCountdownView viewCountDown = ViewBindings.findChildViewById(rootView, id);
            if (viewCountDown == null) {
                break missingId;
            }

            id = R.id.view_status;
            // Typed only as View, so any view class under view_status is accepted without a cast
            // failure.
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.view_teacher_prepare;
            BGTeacherPrepareView viewTeacherPrepare = ViewBindings.findChildViewById(rootView, id);
            if (viewTeacherPrepare == null) {
                break missingId;
            }

            id = R.id.webView;
            // The last required lookup; if it fails, the message names webView even though every
            // earlier view was found.
            DakaWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; rootView is passed both as the root
            // and as main.
            return new ActivityBigChineseBinding((ConstraintLayout) rootView, clPrepare, flWebview, ivBack, ivSettings,
                    ivStudentBg, main, progressStarsView, rvChatList, speechButtonView, stageStatusView,
                    studentStatusLayout, viewCountDown, viewStatus, viewTeacherPrepare, webView);
        }
        // Resolves the failed numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
