/*
 * Turns touches on one view into player gestures: horizontal drags, vertical drags on the left or
 * right side, single taps and double taps, all reported to a GestureView.GestureListener. A touch
 * listener feeds every event to a GestureDetector. The detector's scroll callback picks the
 * gesture kind and its double-tap listener reports taps. Three flags lock the kind chosen for a
 * drag until the finger lifts or the gesture is cancelled; the touch listener then reports the end
 * and clears the flags.
 */
package com.alraren.ruizhidian.view.media;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alraren.ruizhidian.utils.ScreenUtils;

public class GestureControl {
    private static final String TAG = "GestureControl";

    private View gestureView;
    public Context context;
    private GestureDetector gestureDetector; //手势处理
    private boolean multiWindow; // 判断是否为多屏
    private View contentView;
    private GestureView.GestureListener gestureListener;
    private boolean gestureEnabled = true;

    private boolean horizontalScrolling = false;
    private boolean volumeScrolling = false;
    private boolean brightnessScrolling = false;


    private final GestureDetector.OnGestureListener gestureCallback = new GestureDetector.OnGestureListener() {
        // X of the latest down event; the vertical branch of onScroll uses it to choose between
        // brightness and volume.
        private float lastDownX;

        @Override
        public boolean onDown(MotionEvent e) {
            lastDownX = e.getX();
            // Returning true for the down event lets the touch listener claim the gesture, so
            // later move and up events keep reaching the detector.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Disabling affects scrolls only; taps still reach the listener.
            if (!gestureEnabled || e1 == null || e2 == null) {
                return false;
            }

            // A drag becomes horizontal the first time a step moves more sideways than vertically,
            // unless a brightness or volume drag has already started. Once set, it holds until the
            // gesture ends.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (!brightnessScrolling && !volumeScrolling) {
                    horizontalScrolling = true;
                }
            } else if (Math.abs(distanceX) < Math.abs(distanceY) && !horizontalScrolling) {
                horizontalScrolling = false;
            }
            if (horizontalScrolling) {
                if (gestureListener != null) {
                    // Passes the down X and the current X, so the listener sees the total travel
                    // since the finger went down rather than the per-step distance.
                    gestureListener.onHorizontalScroll(e1.getX(), e2.getX());
                }
            } else {
                // In multi-window mode the side test uses the content view's context, so
                // setContentView must be called before a vertical drag in that mode.
                if (!multiWindow) {
                    //按下位置决定是亮度手势还是音量手势
                    if (ScreenUtils.isInLeftArea(context, (int) lastDownX)) {
                        // Marking the drag as brightness stops it from turning horizontal later in
                        // the same gesture.
                        brightnessScrolling = true;
                        if (gestureListener != null) {
                            gestureListener.onBrightnessScroll(e1.getY(), e2.getY());
                        }
                    } else if (ScreenUtils.isInRightArea(context, (int) lastDownX)) {
                        volumeScrolling = true;
                        if (gestureListener != null) {
                            gestureListener.onVolumeScroll(e1.getY(), e2.getY());
                        }
                    }
                } else {
                    if (ScreenUtils.isInLeftArea(contentView.getContext(), (int) lastDownX)) {
                        brightnessScrolling = true;
                        if (gestureListener != null) {
                            gestureListener.onBrightnessScroll(e1.getY(), e2.getY());
                        }
                    } else if (ScreenUtils.isInRightArea(contentView.getContext(), (int) lastDownX)) {
                        volumeScrolling = true;
                        if (gestureListener != null) {
                            gestureListener.onVolumeScroll(e1.getY(), e2.getY());
                        }
                    }
                }
            }
            // A down point outside both areas reports nothing, but the scroll is still consumed.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    };

    public GestureControl(Context context, View gestureView) {
        this.context = context;
        this.gestureView = gestureView;
        setupListeners();
    }

    private void setupListeners() {
        gestureDetector = new GestureDetector(context, gestureCallback);

        //左右滑动监听
        gestureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                //如果手指离开屏幕左右滑动结束
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // The end is reported before the flags are cleared. The event is then still
                    // passed to the detector so it can finish tap detection.
                    if (gestureListener != null) {
                        gestureListener.onGestureEnd();
                    }
                    brightnessScrolling = false;
                    volumeScrolling = false;
                    horizontalScrolling = false;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });

        //双击监听
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also reports a single tap.
                if (gestureListener != null) {
                    gestureListener.onSingleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDoubleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setMultiWindow(boolean multiWindow) {
        this.multiWindow = multiWindow;
    }

    void setGestureListener(GestureView.GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
