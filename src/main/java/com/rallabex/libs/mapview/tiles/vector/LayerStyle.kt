package com.rallabex.libs.mapview.tiles.vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a feature is painted: its fill, its stroke, and the zoom it shows from. */
data class LayerStyle(
    val fill: Color? = null,
    val stroke: Color? = null,
    val strokeWidth: ZoomWidth? = null,
    val fromZoom: Int = 0,
)

/** A stroke width that goes from [far] at low zoom to [near] at high zoom. */
data class ZoomWidth(val far: Dp, val near: Dp = far)

/**
 * Colours are 0xAARRGGBB; every one here is fully opaque.
 */
val LAND = Color(0xFFF2EFE9)
val WATER = Color(0xFFAAD3DF)
val PARKLAND = Color(0xFFC8E6B0)
val BUILDING = Color(0xFFD9D0C9)
val BUILDING_OUTLINE = Color(0xFFBFB0A5)
val ROAD_CASING = Color(0xFFB0A8A0)
/**
 * The minor road widths. The road casing is expected to be wider than both, e.g. casingFor gives
 * 1.5 dp far and 6 dp near.
 */
val MINOR_FAR = 0.5.dp
val MINOR_NEAR = 5.dp

/** The casing's width for a road [width] wide: an edge of 0.5 dp on each side. */
fun casingFor(width: Dp): Dp = width + 1.dp

/**
 * Area style: a fill with no stroke, so strokeWidth stays null.
 */
private fun fill(color: Long) = LayerStyle(fill = Color(color))

/**
 * Line style: a stroke with no fill, widening from far to near as zoom grows.
 */
private fun line(color: Long, far: Dp, near: Dp) =
    LayerStyle(stroke = Color(color), strokeWidth = ZoomWidth(far, near))

/**
 * Each table returns null for any class it does not list, the empty string included, so such
 * features get no style from it.
 */
fun defaultLandcover(cls: String): LayerStyle? = when (cls) {
    "grass" -> LayerStyle(fill = PARKLAND)
    "wood" -> fill(0xFFADD19E)
    "farmland" -> fill(0xFFEEF0D5)
    "wetland" -> fill(0xFFD6E9E4)
    "sand", "rock" -> fill(0xFFEDE4D0)
    "ice" -> fill(0xFFF4FAFD)
    else -> null
}

fun defaultLanduse(cls: String): LayerStyle? = when (cls) {
    "residential", "suburb", "quarter", "neighbourhood" -> fill(0xFFE6E1DA)
    "commercial", "retail" -> fill(0xFFF2DAD9)
    "industrial", "railway", "garages" -> fill(0xFFEBDBE8)
    "school", "university", "hospital" -> fill(0xFFFFF6D6)
    "stadium", "pitch", "playground" -> fill(0xFFDCEFD2)
    "cemetery" -> fill(0xFFAACBAF)
    else -> null
}

/** Road lines of the `transportation` layer, wider and stronger from minor up to motorway. */
fun defaultRoad(cls: String): LayerStyle? = when (cls) {
    "motorway" -> line(0xFFE3788C, 1.5.dp, 10.dp)
    "trunk", "primary" -> line(0xFFF5B971, 1.2.dp, 8.dp)
    "secondary", "tertiary" -> line(0xFFF7F3A8, 0.8.dp, 6.5.dp)
    "minor", "service" -> line(0xFFFFFFFF, MINOR_FAR, MINOR_NEAR)
    "path", "track" -> line(0xFFA08A6E, 0.3.dp, 1.5.dp)
    "rail", "transit" -> line(0xFF8C8C8C, 0.5.dp, 2.dp)
    else -> null
}

/**
 * Aerodrome areas are filled, while runways and taxiways are drawn as lines.
 */
fun defaultAeroway(cls: String): LayerStyle? = when (cls) {
    "aerodrome", "apron", "helipad" -> fill(0xFFDDDDE6)
    "runway" -> line(0xFFBBBBCC, 1.dp, 16.dp)
    "taxiway" -> line(0xFFBBBBCC, 0.5.dp, 5.dp)
    else -> null
}

/** Admin boundary lines by `admin_level`: "2" countries, "4" states, and so on down. */
fun defaultBoundary(adminLevel: String): LayerStyle? = when (adminLevel) {
    "2" -> line(0xFF9E6A9E, 0.8.dp, 2.dp)
    "3", "4" -> line(0xFFB48FB4, 0.5.dp, 1.2.dp)
    "5", "6", "7", "8" -> line(0xFFCDB8CD, 0.3.dp, 0.8.dp)
    else -> null
}

/** The label text size for a place class, larger for bigger places; null for no label. */
fun defaultPlace(cls: String): Float? = when (cls) {
    "continent", "country" -> 16f
    "city" -> 14f
    "state", "province", "town" -> 12f
    "village", "suburb", "island" -> 11f
    "hamlet", "quarter", "neighbourhood" -> 10f
    else -> null
}
