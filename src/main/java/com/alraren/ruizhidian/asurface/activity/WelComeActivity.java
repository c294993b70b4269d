/*
 * Start screen that has no visible content of its own and decides where to go once the main looper
 * is idle. If the activity is not the root of its task it finishes at once, before any layout is
 * set. On a first open it has a dialog presenter show the default protocol; on later opens it
 * starts the main activity, finishes itself and plays a slide transition.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.pop.DialogProviderPresenter;

public class WelComeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        verticalContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        titleLayout.setVisibility(View.GONE);
        SharedPreferenceUtil.putBoolean("is_main_exit", false);

        // Returning false from checkFirstOpen removes the idle handler after its first run, so the
        // routing happens exactly once.
        Looper.myQueue().addIdleHandler(() -> checkFirstOpen());
    }


    private boolean checkFirstOpen() {
        // The first-open flag defaults to true, so a missing preference counts as a first open.
        boolean isFirstOpen = SharedPreferenceUtil.getBoolean(SharedPreferenceUtil.IS_FIRST_OPEN, true);
        if (isFirstOpen) {
            DialogProviderPresenter presenter = new DialogProviderPresenter(null);
            presenter.attachContext(this);
            presenter.showDefaultProtocol();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The transition is set right after finish so the swap to the main screen slides from
            // the right.
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
        return false;
    }
}
