package com.alraren.ruizhidian.view.media;

import android.view.Surface;
import android.view.View;

/**
 * 视频渲染的 Interface
 */
public interface IRenderView {

	public View getView();

	public void setRenderCallback(IRenderCallback renderCallback);

	/**
	 * Surface lifecycle callbacks from the render view.
	 */
	interface IRenderCallback {

		void onSurfaceCreated(Surface surface);

		/**
		 * @param width  the width of the new size
         * @param height the height of the new size
         */
		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();

	}

}
