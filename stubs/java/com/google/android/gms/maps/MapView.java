/*
 * Stand-in for com.google.android.gms.maps.MapView (Google Maps needs Google Play services, which
 * this host lacks). It draws a plain placeholder: a solid background, the camera's coordinates as
 * text in the middle and a dot per marker. getMapAsync calls back with its GoogleMap; a tap on it
 * is a map click at the tapped point (the centre when clicked without a touch point). It draws
 * without its owner's lifecycle, so onCreate, onStart, onResume, onPause, onStop and onDestroy do
 * nothing.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final TextView coordinates;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0));
        markerPaint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        coordinates = new TextView(context);
        coordinates.setTextColor(Color.BLACK);
        addView(coordinates, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        showCamera();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    void showCamera() {
        LatLng target = map.getCameraPosition().target;
        coordinates.setText(String.format(Locale.US, "%.5f, %.5f", target.latitude, target.longitude));
        invalidate();
    }

    /**
     * Degrees per pixel at the camera's zoom (a world 256dp wide at zoom 0).
     */
    private double degreesPerPixel() {
        CameraPosition camera = map.getCameraPosition();
        return 360.0 / (256.0 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density);
    }

    private LatLng pointAt(float x, float y) {
        LatLng target = map.getCameraPosition().target;
        double perPixel = degreesPerPixel();
        return new LatLng(target.latitude - (y - getHeight() / 2f) * perPixel,
                target.longitude + (x - getWidth() / 2f) * perPixel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.click(pointAt(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.click(map.getCameraPosition().target);
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        LatLng target = map.getCameraPosition().target;
        double perPixel = degreesPerPixel();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            LatLng position = marker.getPosition();
            float x = (float) (getWidth() / 2f + (position.longitude - target.longitude) / perPixel);
            float y = (float) (getHeight() / 2f - (position.latitude - target.latitude) / perPixel);
            canvas.drawCircle(x, y, radius, markerPaint);
        }
    }
}
