/*
 * Blurs bitmaps with the platform RenderScript's ScriptIntrinsicBlur. setup creates the
 * RenderScript context and the script once, then on each call sets the radius and rebuilds the
 * input and output allocations to match the buffer. blur copies the input in, runs the script and
 * copies the result out, so setup must have returned true first. release destroys everything, and
 * a later setup builds it all again.
 */
package com.alraren.ruizhidian.view.blurview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class AndroidStockBlurImpl implements BlurImpl {
    /**
     * Static, so it is shared by all instances; it stays null until a non-null context is seen.
     */
    static Boolean debuggable;

    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;

    static boolean isAppDebuggable(Context ctx) {
        if (debuggable == null && ctx != null)
            debuggable = (0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // Gives false while the flag is still unknown.
        return debuggable == Boolean.TRUE;
    }

    @Override
    public void blur(final Bitmap input, final Bitmap output) {
        // The allocations were built from the setup buffer, so the input and output bitmaps must
        // match that buffer's size and config.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }

    @Override
    public boolean setup(final Context context, final Bitmap buffer, final float radius) {
        // The context and the script are built only on the first setup, or after release.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // A debuggable app rethrows the failure; otherwise everything is freed and false
                // is returned so the caller can fall back.
                if (isAppDebuggable(context)) {
                    throw e;
                } else {
                    release();
                    return false;
                }
            }
        }

        // The platform accepts radii above 0 up to 25.
        blurScript.setRadius(radius);
        // The old allocations are destroyed before they are replaced, so a new buffer size does
        // not leave them alive.
        if (inputAllocation != null) {
            inputAllocation.destroy();
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
        inputAllocation = Allocation.createFromBitmap(renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // The output copies the input's type, so both have the buffer's dimensions.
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
