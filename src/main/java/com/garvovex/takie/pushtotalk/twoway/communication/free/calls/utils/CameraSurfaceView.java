/*
 * Hosts one child SurfaceView and shows an android.hardware.Camera preview on it. The two-argument
 * constructor sets up the preferences, the child view and the surface callback. The one-argument
 * constructor does none of this, so myPref and surfaceView stay null there. START_CAMERA_PREVIEW
 * opens camera myCameraid, sets its orientation, preview size and focus, resizes this view's width
 * to the preview's aspect ratio and attaches the stored frame callback; STOP_CAMERA_PREVIEW
 * detaches and releases it. The surface callbacks use the stop flag so that a preview torn down
 * with the surface is reopened when the surface returns, and the size, camera-id, zoom and torch
 * methods act on whichever camera is open.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CameraSurfaceView extends ViewGroup implements SurfaceHolder.Callback {

    /**
     * The open camera, or null when none is open or Camera.open failed.
     */
    Camera myCamera;
    int myCameraid;
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;
    /**
     * Set when the surface is destroyed while a camera was open; surfaceChanged clears it and
     * reopens the preview.
     */
    boolean stop;
    /**
     * The caller's frame callback, kept so that every START_CAMERA_PREVIEW reattaches it after a
     * reopen.
     */
    Camera.PreviewCallback previewCallback;
    /**
     * Holds the chosen preview size under the keys "width" and "height", read on every start.
     */
    SharedPreferences myPref;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        myPref = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        stop = false;
        myCameraid = 0;
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
        surfaceHolder = surfaceView.getHolder();
        // Registering this view as the holder's callback lets the surface lifecycle start and stop
        // the camera.
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.RGB_565);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // After a destroy and recreate the camera was released, so it has to be reopened rather
        // than just pointed at the new holder.
        if (stop) {
            stop = false;
            START_CAMERA_PREVIEW();
        } else if (myCamera != null) {
            try {
                // Otherwise an already open camera is only rebound to the holder, and any failure
                // is ignored.
                myCamera.setPreviewDisplay(holder);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (myCamera != null) {
            // The flag is set before stopping so that the next surfaceChanged knows to restart.
            stop = true;
            STOP_CAMERA_PREVIEW();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child is placed in this view's own coordinates.
        surfaceView.layout(0, 0, right - left, bottom - top);
        requestLayout();
    }


    public void START_CAMERA_PREVIEW() {

        // Releases any camera still held, so repeated calls never keep the old handle.
        if (myCamera != null) {
            myCamera.release();
            myCamera = null;
        }
        try {
            // A RuntimeException from open, such as a busy or missing camera, leaves myCamera null
            // and the whole setup below is skipped.
            myCamera = Camera.open(myCameraid);
        } catch (RuntimeException ignored) {
        }
        if (myCamera != null) {

            myCamera.stopPreview();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(myCameraid, info);
            int rotation = 0;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // Example: a back camera mounted at 90 gives (90 - 90 + 360) % 360 = 0, so the
                // display orientation set below becomes 90.
                rotation = (info.orientation - 90 + 360) % 360;
            } else {  // front-facing
                // Example: a front camera at 270 gives (360 - 0) % 360 = 0, so the display becomes
                // 90; one at 90 gives 180, so the display becomes 270.
                rotation = (360 - (info.orientation + 90) % 360) % 360;
            }

            myCamera.setDisplayOrientation((rotation + 90) % 360);

            try {
                myCamera.setPreviewDisplay(surfaceHolder);
            } catch (IOException ignored) {
            }

            // Sorting ascending by pixel count puts the smallest supported size at index 0.
            List<Camera.Size> sizes = myCamera.getParameters().getSupportedPreviewSizes();
            Collections.sort(sizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size lhs, Camera.Size rhs) {
                    Integer item1 = lhs.width * lhs.height;
                    Integer item2 = rhs.width * rhs.height;
                    return item1.compareTo(item2);
                }
            });

            Camera.Size previewSize;
            int width = myPref.getInt("width", -1);
            int height = myPref.getInt("height", -1);
            // A size saved by SETPREVIEW_SIZE takes priority while this camera supports it.
            // Otherwise, or with both keys missing (-1), the smallest size is used.
            if (width > -1 && height > -1 && sizes.contains(myCamera.new Size(width, height))) {
                // Camera.Size equality compares width and height, which is what lets contains
                // match a newly built Size.
                previewSize = myCamera.new Size(width, height);
            } else {
                previewSize = sizes.get(0);
            }

            // Height and width are passed swapped to suit the rotated display: a 640x480 preview
            // makes the view 100 dp * 480 / 640 = 75 dp wide.
            ADJUST_WIDTH(previewSize.height, previewSize.width);
            // The parameters are fetched again and every change is written back in one
            // setParameters call.
            Camera.Parameters params = myCamera.getParameters();
            params.setPreviewSize(previewSize.width, previewSize.height);

            // Continuous video focus is used only where the camera lists it, and the default mode
            // is kept otherwise.
            if (params.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            myCamera.setParameters(params);

            myCamera.startPreview();
            requestLayout();

            // Attaches the callback through the wrapper that hands each frame off this thread.
            SETPREVIEW_CALLBACK(previewCallback);
        }
    }

    public void STOP_CAMERA_PREVIEW() {

        if (myCamera != null) {
            // The frame callback is cleared before stopping, so no frame is delivered for a
            // released camera.
            myCamera.setPreviewCallback(null);
            myCamera.stopPreview();
            myCamera.release();
            myCamera = null;
        }
    }

    /**
     * Returns null when no camera is open.
     */
    public Camera.Size GETPREVIEW_SIZE() {
        Camera.Size previewSize = null;
        if (myCamera != null) {
            previewSize = myCamera.getParameters().getPreviewSize();
        }
        return previewSize;
    }

    /**
     * Returns an empty list with no camera; otherwise the supported sizes sorted smallest to
     * largest by area, the same order START_CAMERA_PREVIEW picks from.
     */
    public List<Camera.Size> GETPREVIEW_SIZES() {
        List<Camera.Size> sizes = new ArrayList<>();
        if (myCamera != null && myCamera.getParameters().getSupportedPreviewSizes() != null) {
            sizes = myCamera.getParameters().getSupportedPreviewSizes();
            Collections.sort(sizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size lhs, Camera.Size rhs) {
                    Integer item1 = lhs.width * lhs.height;
                    Integer item2 = rhs.width * rhs.height;
                    return item1.compareTo(item2);
                }
            });
        }
        return sizes;
    }

    /**
     * The size is saved only while a camera is open, then the restart reads it back from
     * preferences; a size this camera doesn't list falls back to the smallest.
     */
    public void SETPREVIEW_SIZE(Camera.Size trysize) {
        if (myCamera != null) {
            myPref.edit().putInt("width", trysize.width).putInt("height", trysize.height).apply();
            STOP_CAMERA_PREVIEW();
            START_CAMERA_PREVIEW();
        }

    }

    /**
     * Sets the layout width to 100 dp scaled by the ratio ratioWidth/ratioHeight; the height is left
     * unchanged.
     */
    public void ADJUST_WIDTH(int ratioWidth, int ratioHeight) {
        Resources resources = getContext().getResources();
        final float scale = resources.getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The arithmetic is done in float and then truncated: at density 2.0 with ratio 480/640
        // the width is (int) (100 * 2 * 480 / 640) = 150 px.
        layoutParams.width = (int) (100 * scale * ratioWidth / ratioHeight);
        setLayoutParams(layoutParams);
    }

    public int GETCAMERA_ID() {
        return myCameraid;
    }

    /**
     * Any change of id reopens the camera; with none open, the stop does nothing and the open uses
     * the new id.
     */
    public void SETCAMERA_ID(int cameraId) {
        myCameraid = cameraId;

        STOP_CAMERA_PREVIEW();
        START_CAMERA_PREVIEW();
    }

    public void SETPREVIEW_CALLBACK(Camera.PreviewCallback previewCallback) {
        // The callback is stored even with no camera open, so the next START_CAMERA_PREVIEW
        // attaches it.
        this.previewCallback = previewCallback;
        if (myCamera == null) {
            return;
        }
        // Passing null detaches frame delivery from the open camera, ignoring any exception.
        if(previewCallback==null){
            try {
                myCamera.setPreviewCallback(null);
            }
            catch (Exception ignored){
            }
        }else {
            myCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(final byte[] bytes, final Camera camera) {
                    // Each frame runs the stored callback on RxJava's computation scheduler
                    // instead of the camera's callback thread. The subscriber ignores every event,
                    // so exceptions thrown by the callback are swallowed.
                    Observable.create(new Observable.OnSubscribe<Object>() {
                        @Override
                        public void call(Subscriber<? super Object> subscriber) {
                            CameraSurfaceView.this.previewCallback.onPreviewFrame(bytes, camera);
                        }
                    }).subscribeOn(Schedulers.computation())
                            .subscribe(new Observer<Object>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Object o) {
                                }
                            });
                }
            });
        }
    }

    /**
     * False when no camera is open or it reports no zoom support.
     */
    public boolean IS_ZOOMABLE() {
        return myCamera != null
                && myCamera.getParameters() != null
                && myCamera.getParameters().isZoomSupported();
    }

    /**
     * fraction is a share of the maximum zoom: with max 30 and fraction 0.5 the level is 15.
     * Requires an open camera, since myCamera is used without a check.
     */
    public void CHANGE_ZOOM(float fraction) {
        // The preview is paused while the new zoom level is applied.
        myCamera.stopPreview();
        int zoomlevel = (int) (myCamera.getParameters().getMaxZoom() * fraction);
        Camera.Parameters parameters = myCamera.getParameters();
        parameters.setZoom(zoomlevel);
        myCamera.setParameters(parameters);
        myCamera.startPreview();
    }

    /**
     * True only when an open camera lists FLASH_MODE_TORCH among its flash modes.
     */
    public boolean CHECK_FLASH() {
        if (myCamera == null) {
            return false;
        }
        Camera.Parameters parameters = myCamera.getParameters();
        if (parameters == null) {
            return false;
        }
        if (myCamera.getParameters().getSupportedFlashModes() == null) {
            return false;
        }
        if (myCamera.getParameters().getSupportedFlashModes()
                .contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return true;
        }
        return false;

    }

    /**
     * Turns the torch on when it is supported and not already on; in every other case with flash
     * modes listed, FLASH_MODE_OFF is written.
     */
    public void FLASH_ONOFF() {
        if (myCamera != null) {
            Camera.Parameters parameters = myCamera.getParameters();
            if (parameters != null && parameters.getSupportedFlashModes() != null) {
                if (parameters.getSupportedFlashModes().contains(
                        Camera.Parameters.FLASH_MODE_TORCH)
                        && !Camera.Parameters.FLASH_MODE_TORCH
                        .equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    myCamera.setParameters(parameters);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    myCamera.setParameters(parameters);
                }
            }
        }
    }
}
