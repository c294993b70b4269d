/*
 * Blocks edits to the personal-info header in MineFragment while an audit is pending. When the
 * base strategy checks a version, it installs a header intercept that shows a toast and consumes
 * the click, and onVersionRejected removes it.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.widget.Toast;

import com.alraren.ruizhidian.audit.VersionAuditStrategy;

import org.jetbrains.annotations.NotNull;

class PersonalInfoAuditStrategy extends VersionAuditStrategy {
    final MineFragment fragment;

    PersonalInfoAuditStrategy(final MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private boolean showPersonalInfoAuditing() {
        Toast.makeText(
                fragment.getActivity(),
                "个人信息正在审核中，审核通过后可再次修改。",
                Toast.LENGTH_SHORT
        ).show();
        return true; // consume click
    }

    @Override
    public boolean isVersionAllowed(@NotNull String currVersion) {
        // Returns true for any version; the real effect of the call is installing the intercept.
        fragment.mineInfoView.setHeaderIntercept(
                () -> showPersonalInfoAuditing()
        );
        return true;
    }

    @Override
    public void onVersionRejected() {
        // Passing null removes the intercept, so header clicks behave normally again.
        fragment.mineInfoView.setHeaderIntercept(null);
    }
}
