// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapObject;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The map of a MapView: keeps the camera and moves it (firing the move-started, move and idle listeners, the idle
 * one posted on the main looper as a map fires it once the move has drawn), keeps the markers, shapes and overlays
 * added to it, draws them on its view (tile overlays by asking their TileProvider for the visible tiles, markers'
 * icons at their projected points) and hit-tests a tap: markers first, then the map-click listener.
 * No base map is drawn: the background is plain. Map type, style and UI settings are kept, not applied.
 */
public final class GoogleMap implements MapObject.Host {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final int[] padding = new int[4];
    private final List<MapObject> objects = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean buildingsEnabled = true, myLocationEnabled;
    private OnCameraIdleListener onCameraIdle;
    private OnCameraMoveStartedListener onCameraMoveStarted;
    private OnCameraMoveListener onCameraMove;
    private OnMapClickListener onMapClick;
    private OnMapLongClickListener onMapLongClick;
    private OnMarkerClickListener onMarkerClick;
    private OnPolygonClickListener onPolygonClick;
    private OnPolylineClickListener onPolylineClick;
    private InfoWindowAdapter infoWindowAdapter;
    private CancelableCallback pendingAnimation;
    private int moveGeneration;
    private boolean loaded;

    private final java.util.Map<String, Tile> tiles = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> asked = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final java.util.concurrent.ExecutorService TILE_WORKER = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "map tiles");
        thread.setDaemon(true);
        return thread;
    });

    GoogleMap(View view) { this.view = view; }

    // ---- camera

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() { return new Projection(this); }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) { animateCamera(update, null); }

    /** Moves at once; the idle listener and callback's onFinish follow on the main looper (a later move cancels). */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cancelAnimation();
        pendingAnimation = callback;
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public void stopAnimation() { cancelAnimation(); }

    private void cancelAnimation() {
        CancelableCallback pending = pendingAnimation;
        pendingAnimation = null;
        if (pending != null) pending.onCancel();
    }

    private void move(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = update.move.apply(this);
        next = new CameraPosition(next.target, Math.max(2f, Math.min(21f, next.zoom)), next.tilt, next.bearing);
        if (onCameraMoveStarted != null) onCameraMoveStarted.onCameraMoveStarted(reason);
        camera = next;
        if (onCameraMove != null) onCameraMove.onCameraMove();
        view.invalidate();
        int generation = ++moveGeneration;
        main.post(() -> {
            if (generation != moveGeneration) return;
            if (callback != null && pendingAnimation == callback) {
                pendingAnimation = null;
                callback.onFinish();
            }
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }

    /** The camera that fits bounds into the view less padding pixels on each side (and the map's padding). */
    CameraPosition fit(LatLngBounds bounds, int pad) {
        double[] sw = project(bounds.southwest), ne = project(bounds.northeast);
        double spanX = ne[0] - sw[0];
        if (spanX < 0) spanX += 1;
        double spanY = sw[1] - ne[1];
        double w = viewWidth() - padding[0] - padding[2] - 2.0 * pad;
        double h = viewHeight() - padding[1] - padding[3] - 2.0 * pad;
        if (w <= 0 || h <= 0) throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): View size is too small after padding is applied.");
        double unit = 256.0 * density();
        double zx = spanX > 0 ? log2(w / (spanX * unit)) : 21;
        double zy = spanY > 0 ? log2(h / (spanY * unit)) : 21;
        double cx = sw[0] + spanX / 2, cy = (sw[1] + ne[1]) / 2;
        return new CameraPosition(unproject(cx, cy), (float) Math.min(zx, zy), 0f, 0f);
    }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    // ---- Web Mercator, in world units (0..1 across the world)

    static double[] project(LatLng p) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return new double[] {(p.longitude + 180.0) / 360.0, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    static LatLng unproject(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360.0 - 180.0);
    }

    static double worldSize(float density, float zoom) { return 256.0 * density * Math.pow(2, zoom); }

    float density() { return view.getResources().getDisplayMetrics().density; }

    int viewWidth() { return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels; }

    int viewHeight() { return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels; }

    int[] padding() { return padding; }

    // ---- what the map keeps

    public Marker addMarker(MarkerOptions options) { return keep(new Marker(this, options)); }

    public TileOverlay addTileOverlay(TileOverlayOptions options) { return keep(new TileOverlay(this, options)); }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) { return keep(new GroundOverlay(this, options)); }

    public Polygon addPolygon(PolygonOptions options) { return keep(new Polygon(this, options)); }

    public Polyline addPolyline(PolylineOptions options) { return keep(new Polyline(this, options)); }

    private <T extends MapObject> T keep(T object) {
        objects.add(object);
        view.invalidate();
        return object;
    }

    public void clear() {
        for (MapObject o : new ArrayList<>(objects)) o.remove();
    }

    /** Stand-in only: what the map holds now of a kind (Marker, TileOverlay, ...), in the order added. */
    public <T extends MapObject> List<T> getObjects(Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (MapObject o : objects) if (kind.isInstance(o)) out.add(kind.cast(o));
        return out;
    }

    @Override public void changed(MapObject object) { view.invalidate(); }

    @Override public void removed(MapObject object) {
        objects.remove(object);
        view.invalidate();
    }

    // ---- settings, kept

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.invalidate(); }
    public boolean setMapStyle(MapStyleOptions style) { mapStyle = style; return true; }
    /** Stand-in only. */
    public MapStyleOptions getMapStyle() { return mapStyle; }
    public UiSettings getUiSettings() { return uiSettings; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    // ---- listeners

    public void setOnCameraIdleListener(OnCameraIdleListener l) { onCameraIdle = l; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { onCameraMoveStarted = l; }
    public void setOnCameraMoveListener(OnCameraMoveListener l) { onCameraMove = l; }
    public void setOnMapClickListener(OnMapClickListener l) { onMapClick = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { onMapLongClick = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClick = l; }
    public void setOnPolygonClickListener(OnPolygonClickListener l) { onPolygonClick = l; }
    public void setOnPolylineClickListener(OnPolylineClickListener l) { onPolylineClick = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** Called back on the main looper once the map has drawn (at once, posted, if it already has). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback == null) return;
        main.post(() -> {
            loaded = true;
            callback.onMapLoaded();
        });
    }

    // ---- taps

    /** A tap at (x, y) of the view: the topmost visible marker whose icon holds it, else a clickable polygon, else the map. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> markers = getObjects(Marker.class);
        markers.sort(Comparator.comparingDouble(Marker::getZIndex));
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.isVisible() && iconRect(m, projection).contains(x, y)) {
                if (onMarkerClick != null && onMarkerClick.onMarkerClick(m)) return;
                // a map's default: centre on the marker and show its info window
                m.showInfoWindow();
                moveCamera(CameraUpdateFactory.newLatLng(m.getPosition()));
                return;
            }
        }
        LatLng point = projection.fromScreenLocation(new Point((int) x, (int) y));
        for (Polygon p : getObjects(Polygon.class)) {
            if (p.isVisible() && p.isClickable() && contains(p.getPoints(), point)) {
                if (onPolygonClick != null) onPolygonClick.onPolygonClick(p);
                return;
            }
        }
        if (onMapClick != null) onMapClick.onMapClick(point);
    }

    void longPress(float x, float y) {
        if (onMapLongClick != null) onMapLongClick.onMapLongClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
    }

    private RectF iconRect(Marker m, Projection projection) {
        Bitmap icon = bitmap(m.getIcon());
        float w = icon != null ? icon.getWidth() : 20 * density(), h = icon != null ? icon.getHeight() : 34 * density();
        double[] p = projection.toScreen(m.getPosition());
        float left = (float) (p[0] - m.getAnchorU() * w), top = (float) (p[1] - m.getAnchorV() * h);
        return new RectF(left, top, left + w, top + h);
    }

    private static boolean contains(List<LatLng> ring, LatLng p) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i), b = ring.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    private Bitmap bitmap(BitmapDescriptor d) { return d == null ? null : d.getBitmap(view.getContext()); }

    // ---- drawing

    /** Stand-in only: the tiles (x, y, zoom) that cover the view at the camera's zoom, as a map asks for them. */
    public List<int[]> visibleTiles() {
        List<int[]> tiles = new ArrayList<>();
        int z = Math.max(0, Math.round(camera.zoom));
        int n = 1 << z;
        LatLngBounds b = getProjection().getVisibleRegion().latLngBounds;
        double[] nw = project(new LatLng(b.northeast.latitude, b.southwest.longitude));
        double[] se = project(new LatLng(b.southwest.latitude, b.northeast.longitude));
        int x0 = (int) Math.floor(nw[0] * n), x1 = (int) Math.floor(se[0] * n);
        if (x1 < x0) x1 += n;
        if (x1 - x0 >= n) { x0 = 0; x1 = n - 1; }
        int y0 = Math.max(0, (int) Math.floor(nw[1] * n)), y1 = Math.min(n - 1, (int) Math.floor(se[1] * n));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) tiles.add(new int[] {((x % n) + n) % n, y, z});
        }
        return tiles;
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID ? Color.rgb(60, 70, 60) : Color.rgb(236, 234, 228));
        List<MapObject> ordered = new ArrayList<>(objects);
        ordered.sort(Comparator.comparingInt((MapObject o) -> o instanceof Marker ? 1 : 0).thenComparingDouble(GoogleMap::zIndex));
        for (MapObject o : ordered) {
            paint.reset();
            paint.setAntiAlias(true);
            if (o instanceof TileOverlay) drawTiles((TileOverlay) o, canvas, paint);
            else if (o instanceof GroundOverlay) drawGround((GroundOverlay) o, canvas, projection, paint);
            else if (o instanceof Polygon) drawPolygon((Polygon) o, canvas, projection, paint);
            else if (o instanceof Polyline) drawPolyline((Polyline) o, canvas, projection, paint);
            else if (o instanceof Marker) drawMarker((Marker) o, canvas, projection, paint);
        }
        if (!loaded) loaded = true;
    }

    private static float zIndex(MapObject o) {
        if (o instanceof Marker) return ((Marker) o).getZIndex();
        if (o instanceof TileOverlay) return ((TileOverlay) o).getZIndex();
        if (o instanceof GroundOverlay) return ((GroundOverlay) o).getZIndex();
        if (o instanceof Polygon) return ((Polygon) o).getZIndex();
        if (o instanceof Polyline) return ((Polyline) o).getZIndex();
        return 0f;
    }

    private void drawTiles(TileOverlay overlay, Canvas canvas, Paint paint) {
        TileProvider provider = overlay.getTileProvider();
        if (!overlay.isVisible() || provider == null) return;
        Projection projection = getProjection();
        paint.setAlpha(Math.round(255 * (1 - overlay.getTransparency())));
        for (int[] t : visibleTiles()) {
            // as Google's renderer does, a tile provider is asked off the main thread (its fetch may await it);
            // the map is drawn again when the tile comes
            String key = System.identityHashCode(overlay) + "@" + overlay.getCacheGeneration() + "/" + t[0] + "/" + t[1] + "/" + t[2];
            Tile tile = tiles.get(key);
            if (tile == null) {
                if (asked.add(key)) TILE_WORKER.execute(() -> {
                    Tile got = provider.getTile(t[0], t[1], t[2]);
                    if (got != null) tiles.put(key, got);
                    view.postInvalidate();
                });
                continue;
            }
            if (tile == null || tile == TileProvider.NO_TILE || tile.data == null) continue;
            Bitmap image = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
            if (image == null) continue;
            int n = 1 << t[2];
            double[] a = projection.toScreen(unproject((double) t[0] / n, (double) t[1] / n));
            double[] b = projection.toScreen(unproject((double) (t[0] + 1) / n, (double) (t[1] + 1) / n));
            if (b[0] < a[0]) b[0] += worldSize(density(), camera.zoom); // the tile at the antimeridian
            canvas.drawBitmap(image, null, new RectF((float) a[0], (float) a[1], (float) b[0], (float) b[1]), paint);
        }
    }

    private void drawGround(GroundOverlay g, Canvas canvas, Projection projection, Paint paint) {
        Bitmap image = bitmap(g.getImage());
        if (!g.isVisible() || image == null || g.getPosition() == null) return;
        RectF rect;
        if (g.getBounds() != null) {
            double[] sw = projection.toScreen(g.getBounds().southwest), ne = projection.toScreen(g.getBounds().northeast);
            rect = new RectF((float) sw[0], (float) ne[1], (float) ne[0], (float) sw[1]);
        } else {
            // meters to pixels at the overlay's latitude
            double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(g.getPosition().latitude)) / Math.pow(2, camera.zoom) / density();
            double w = g.getWidth() / metersPerPixel;
            double h = g.getHeight() > 0 ? g.getHeight() / metersPerPixel : w * image.getHeight() / Math.max(1, image.getWidth());
            double[] c = projection.toScreen(g.getPosition());
            rect = new RectF((float) (c[0] - w / 2), (float) (c[1] - h / 2), (float) (c[0] + w / 2), (float) (c[1] + h / 2));
        }
        paint.setAlpha(Math.round(255 * (1 - g.getTransparency())));
        canvas.drawBitmap(image, null, rect, paint);
    }

    private static Path path(List<LatLng> points, Projection projection, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            double[] p = projection.toScreen(points.get(i));
            if (i == 0) path.moveTo((float) p[0], (float) p[1]);
            else path.lineTo((float) p[0], (float) p[1]);
        }
        if (close) path.close();
        return path;
    }

    private void drawPolygon(Polygon p, Canvas canvas, Projection projection, Paint paint) {
        if (!p.isVisible() || p.getPoints().isEmpty()) return;
        Path path = path(p.getPoints(), projection, true);
        for (List<LatLng> hole : p.getHoles()) path.addPath(path(hole, projection, true));
        path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(p.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(p.getStrokeColor());
        paint.setStrokeWidth(p.getStrokeWidth());
        canvas.drawPath(path, paint);
    }

    private void drawPolyline(Polyline l, Canvas canvas, Projection projection, Paint paint) {
        if (!l.isVisible() || l.getPoints().isEmpty()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(l.getColor());
        paint.setStrokeWidth(l.getWidth());
        canvas.drawPath(path(l.getPoints(), projection, false), paint);
    }

    private void drawMarker(Marker m, Canvas canvas, Projection projection, Paint paint) {
        if (!m.isVisible() || m.getPosition() == null) return;
        RectF rect = iconRect(m, projection);
        paint.setAlpha(Math.round(255 * m.getAlpha()));
        Bitmap icon = bitmap(m.getIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, null, rect, paint);
        } else { // Google's default pin, roughly
            paint.setColor(Color.rgb(234, 67, 53));
            canvas.drawCircle(rect.centerX(), rect.top + rect.width() / 2, rect.width() / 2, paint);
            canvas.drawRect(rect.centerX() - 2, rect.top + rect.width() / 2, rect.centerX() + 2, rect.bottom, paint);
        }
    }
}
