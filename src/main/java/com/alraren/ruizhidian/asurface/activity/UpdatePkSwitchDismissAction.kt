/*
 * Closes the given dialog fragment when invoked, as a no-argument callback.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.fragment.app.DialogFragment

class UpdatePkSwitchDismissAction(val fragment: DialogFragment) : Function0<Unit> {
    override fun invoke() { fragment.dismiss() }
}
