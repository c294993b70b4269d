/*
 * Does the same blur as the platform variant, but with the androidx.renderscript support classes.
 * setup builds the RenderScript context and the blur script once, then on every call sets the
 * radius and recreates the allocations sized to the buffer. blur copies the input in, runs the
 * script and writes the result into the output. release frees all native objects, and setup must
 * return true before blur is used.
 */
package com.alraren.ruizhidian.view.blurview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import androidx.renderscript.RSRuntimeException;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class AndroidXBlurImpl implements BlurImpl {
    /**
     * Its own static cache, separate from the one in the platform variant; it stays null until a
     * context is given.
     */
    static Boolean debuggable;

    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;

    static boolean isAppDebuggable(Context ctx) {
        if (debuggable == null && ctx != null)
            debuggable = (0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        return debuggable == Boolean.TRUE;
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        // The bitmaps must match the buffer passed to the last setup, since both allocations take
        // its type.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }

    @Override
    public boolean setup(Context context, Bitmap buffer, float radius) {
        // Created only when missing, so repeated setups reuse the context and change only the
        // radius and allocations.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // A debug build surfaces the failure; a release build frees any partial state and
                // reports false.
                if (isAppDebuggable(context)) {
                    throw e;
                } else {
                    release();
                    return false;
                }
            }
        }

        blurScript.setRadius(radius);
        // The fields are nulled after destroy here, so a failure while creating the new allocation
        // leaves no destroyed object behind.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        inputAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // The output takes the input's type, so its size matches the buffer.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        return true;
    }

    @Override
    public void release() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
