package app.maps.model;

/** Provides tiles for a tile overlay. */
public interface TileProvider {
    /**
     * A shared sentinel tile with width and height -1 and no image data.
     */
    Tile2 NO_TILE = new Tile2(-1, -1, null);

    /**
     * Returns the tile at the given position and zoom level.
     *
     * @param x The x index of the tile.
     * @param y The y index of the tile.
     * @param zoom The zoom level.
     */
    Tile2 getTile(int x, int y, int zoom);
}
