/*
 * Declares the contract a map implementation fulfils for the public map API. It covers camera,
 * zoom and projection queries, and factory methods that turn an options object into a live model
 * object such as a Marker, Polyline or Circle. It also covers listener registration, OpenGL
 * drawing callbacks that take GL10 and EGLConfig, and activity-style lifecycle calls. Many methods
 * declare the checked RemoteException, so every caller must catch or rethrow it even when the
 * implementation runs in the same process.
 */
package com.autonavi.amap.mapcore.delegate;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.autonavi.ae.gmap.glanimation.AdglMapAnimationMgr;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;
import com.amap.api.maps.model.LogoPosition;
import com.autonavi.ae.gmap.GLMapState;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Callers reach the sub-parts of the map through getters on this type: markers, projection, UI
 * settings, the render object and the animation manager.
 */
public interface IAMapDelegate {
    void clearCache(boolean enabled);

    float calculateLineDistance(LatLng start, LatLng end);

    /**
     * Returns a float and a LatLng packed in one Pair, so both values come from a single call; the
     * four ints are passed in the order left, right, top, bottom.
     */
    Pair<Float, LatLng> calculateZoomToSpanLevel(int left, int right, int top, int bottom, LatLng start, LatLng end);

    CameraPosition getCameraPosition() throws RemoteException;

    float getMaxZoomLevel();

    float getMinZoomLevel();

    int getMapMode()throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    boolean isMyLocationEnabled()throws RemoteException;

    Location getMyLocation()throws RemoteException;

    List<Marker> getMarkers() throws RemoteException;

    Marker addMarker(MarkerOptions markerOptions) throws RemoteException;

    MultiPointOverlay addOverlayItem(MultiPointOverlayOptions options) throws RemoteException;

    /**
     * Takes and returns ArrayList rather than List; the boolean is passed through so the
     * implementation can also move the camera for the batch.
     */
    ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToCenter)throws RemoteException;

    void setPointToCenter(int x, int y)throws RemoteException;

    void setMapMode(int mode);

    /**
     * Five unnamed int values and a long timestamp form one status update; their meaning is fixed
     * by the implementation, not by this signature.
     */
    void updateMapStatus(int value0, int value1, int value2, int value3, int value4, long timestamp);

    void setOverlayLayer(int layer, com.autonavi.ae.gmap.gloverlay.GLOverlay overlay);

    /**
     * The style is passed as raw bytes tagged with an int type rather than as a parsed object.
     */
    void setCustomMapStyleData(int type, byte[] data);

    void setOnCameraChangeListener(com.amap.api.maps.AMap.OnCameraChangeListener listener) throws RemoteException;

    void setOnMapLoadedListener(com.amap.api.maps.AMap.OnMapLoadedListener listener)throws RemoteException;

    void setOnMapClickListener(com.amap.api.maps.AMap.OnMapClickListener listener)throws RemoteException;

    void setOnMapLongClickListener(com.amap.api.maps.AMap.OnMapLongClickListener listener)throws RemoteException;

    void setOnMapCallback(com.amap.api.maps.OnMapCallback callback)throws RemoteException;

    void setOnMarkerDragListener(com.amap.api.maps.AMap.OnMarkerDragListener listener)throws RemoteException;

    void setOnInfoWindowClickListener(com.amap.api.maps.AMap.OnInfoWindowClickListener listener)throws RemoteException;

    void setInfoWindowAdapter(com.amap.api.maps.AMap.InfoWindowAdapter adapter)throws RemoteException;

    void setOnPOIClickListener(com.amap.api.maps.AMap.OnPOIClickListener listener)throws RemoteException;

    void setOnMapTouchListener(com.amap.api.maps.AMap.OnMapTouchListener listener);

    void setOnPolylineClickListener(com.amap.api.maps.AMap.OnPolylineClickListener listener)throws RemoteException;

    void setOnCircleClickListener(com.amap.api.maps.OnCircleClickListener listener)throws RemoteException;

    void setOnPolygonClickListener(com.amap.api.maps.OnPolygonClickListener listener)throws RemoteException;

    void setPointOverlayListener(com.amap.api.maps.AMap.OnMultiPointClickListener listener);

    void setOnGroundOverlayClickListener(com.amap.api.maps.OnGroundOverlayClickListener listener)throws RemoteException;

    void setHeatMapOverlayListener(com.amap.api.maps.OnHeatMapOverlayListener listener)throws RemoteException;

    void setOnMapDrawListener(com.amap.api.maps.OnMapDrawListener listener)throws RemoteException;

    void setOnMarkerInfoWindowListener(com.amap.api.maps.OnMarkerInfoWindowListener listener);

    /**
     * Takes a CameraUpdate, not a location provider type, despite the method name.
     */
    void setLocationSource(com.amap.api.maps.CameraUpdate update)throws RemoteException;

    void animateCamera(com.amap.api.maps.CameraUpdate update, com.amap.api.maps.AMap.CancelableCallback callback)throws RemoteException;

    /**
     * Unlike animateCamera, this overload takes an explicit duration as a long.
     */
    void startAnimation(com.amap.api.maps.CameraUpdate update, long duration, com.amap.api.maps.AMap.CancelableCallback callback)throws RemoteException;

    void setOnMapStatusCallback(com.amap.api.maps.OnMapStatusCallback callback)throws RemoteException;

    void setOnMapDoubleClickListener(com.amap.api.maps.OnMapDoubleClickListener listener)throws RemoteException;

    void setMyLocationStyle(MyLocationStyle style)throws RemoteException;

    void setIndoorBuildingListener(AMap.OnIndoorBuildingActiveListener listener)throws RemoteException;

    void setMapStyleOptions(com.amap.api.maps.model.CustomMapStyleOptions options);

    void setLogoPosition(LogoPosition position)throws RemoteException;

    float getScalePerPixel()throws RemoteException;

    String getMapContentApprovalNumber();

    String getSatelliteImageApprovalNumber();

    NavigateArrow addNavigateArrow(NavigateArrowOptions options)throws RemoteException;

    Polygon addPolygon(PolygonOptions options)throws RemoteException;

    Polyline addPolyline(PolylineOptions options)throws RemoteException;

    Text addText(TextOptions options)throws RemoteException;

    TileOverlay addTileOverlay(TileOverlayOptions options)throws RemoteException;

    com.amap.api.maps.model.Arc addArc(ArcOptions options)throws RemoteException;

    com.amap.api.maps.model.Circle addCircle(CircleOptions options)throws RemoteException;

    com.amap.api.maps.model.HeatMapLayer addHeatMapOverlay(com.amap.api.maps.model.HeatMapLayerOptions options);

    com.amap.api.maps.model.particle.ParticleOverlay addParticleOverlay(ParticleOverlayOptions options);

    com.amap.api.maps.model.PointOverlay addPointOverlay(com.amap.api.maps.model.PointOverlayOptions options);

    com.amap.api.maps.model.GroundOverlay addGroundOverlay(GroundOverlayOptions options)throws RemoteException;

    /**
     * Receives the same GL10 handle that the frame callbacks below receive.
     */
    void drawGLOverlay(GL10 gl);

    /**
     * Takes a CameraUpdate as its only argument, like setLocationSource.
     */
    void removeOverlay(com.amap.api.maps.CameraUpdate update) throws RemoteException;

    void clearMap() throws RemoteException;

    void setMaxZoomLevel(float zoomLevel);

    void setMinZoomLevel(float zoomLevel);

    /**
     * Pairs with getRenderTimestamp and isRenderFinished further down.
     */
    void resetRenderTime();

    IMarkerDelegate getMarkerDelegate();

    /**
     * The five lifecycle calls below mirror an Android activity's onStart, onStop, onPause and
     * onResume, plus destroy for final teardown.
     */
    void onStart();

    void onStop();

    void destroy();

    void onPause();

    void onResume();

    void refreshMap();

    void setMapLanguage(String language);

    void setMapType(int mapType);

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setZoom(float zoom);

    void setCameraBearing(float bearing) throws RemoteException;

    void setMapTextEnabled(boolean enabled) throws RemoteException;

    void setCustomStylePath(String path);

    int getMapType();

    /**
     * Hands in the GLMapState that the map's state listeners also receive.
     */
    void bindGLMapState(GLMapState mapState);

    void setGLOverlayManager(com.autonavi.ae.gmap.gloverlay.GLOverlayBundle overlayManager);

    /**
     * These three callbacks have the same signatures as GLSurfaceView.Renderer's onDrawFrame,
     * onSurfaceChanged and onSurfaceCreated, so an implementation can be plugged into that
     * renderer's methods.
     */
    void onDrawFrame(GL10 gl);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void setRenderMode(int renderMode);

    void requestRender();

    /**
     * Returns the interval for the given render mode as a long; the mode is the same int used by
     * setRenderMode.
     */
    long getRenderInterval(int mode);

    int getRenderMode() throws RemoteException;

    /**
     * Takes an array, so several gesture listeners can be set in one call.
     */
    void setGestureListeners(com.amap.api.maps.model.AMapGestureListener[] listeners);

    /**
     * Returns a boolean, in the same way as View.onTouchEvent returns whether the event was
     * handled.
     */
    boolean onTouchEvent(MotionEvent event);

    void zoomIn()throws RemoteException;

    void zoomOut() throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setRotateLimit(int limit) throws RemoteException;

    void setMyLocationType(int type) throws RemoteException;

    int getWidth();

    int getHeight();

    void setIndoorEnabled(boolean enabled) throws RemoteException;

    void setMyLocationInterval(int interval) throws RemoteException;

    void setCustomStyleId(String styleId);

    void setMapStyleId(String styleId);

    void setZoomType(int zoomType);

    void setLatLngBoundsRestriction(LatLngBounds bounds);

    void setCustomStyleEnable(boolean enabled);

    /**
     * getMainHandler and postRunnable give callers a way to queue work through the map rather than
     * call it directly.
     */
    Handler getMainHandler();

    void postRunnable(Runnable runnable);

    com.autonavi.ae.gmap.GLMapRender getGLRender();

    IProjectionDelegate getProjectionDelegate();

    com.autonavi.amap.mapcore.interfaces.IUiSettings getUiSettingsDelegate() throws RemoteException;

    View getMapView()throws RemoteException;

    com.amap.api.maps.MapController getMapController()throws RemoteException;

    com.autonavi.amap.mapcore.MapProjection getMapProjection();

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    AdglMapAnimationMgr getAnimationManager();

    float getMapZoomLevel();

    float getCameraBearing();

    boolean isMapLoaded();

    MyLocationStyle getMyLocationStyle() throws RemoteException;

    /**
     * The projection and view matrices are returned as raw float arrays.
     */
    float[] getProjectionMatrix();

    float[] getViewMatrix();

    boolean isRenderFinished();

    long getRenderTimestamp();

    /**
     * Has no arguments and no RemoteException, unlike most mutators here.
     */
    void onRemove();
}
