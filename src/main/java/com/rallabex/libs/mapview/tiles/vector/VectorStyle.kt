package com.rallabex.libs.mapview.tiles.vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A paint table that turns vector-tile features into [LayerStyle]s: it looks
 * a feature up by the layer it came from and its `class` property.
 *
 * Which property each layer is keyed on is described by [CLASS_AWARE_LAYERS]
 * (usually `class`; admin boundaries use `admin_level` instead).
 */
data class VectorStyle(
    val background: Color = LAND,
    val ink: Color = Color(0xFF2B2B2B),
    val halo: Color = Color.White,
    /** Ink for water-body names. */
    val waterInk: Color = Color(0xFF15495F),
    // Regions.
    val water: LayerStyle? = LayerStyle(fill = WATER),
    val waterway: LayerStyle? = LayerStyle(
        stroke = WATER, strokeWidth = ZoomWidth(0.8.dp, 2.2.dp),
    ),
    val park: LayerStyle? = LayerStyle(fill = PARKLAND),
    val building: LayerStyle? = LayerStyle(
        fill = BUILDING, stroke = BUILDING_OUTLINE,
        strokeWidth = ZoomWidth(0.25.dp, 0.7.dp), fromZoom = 15,
    ),
    // Ways: the road casings.
    val roadCasing: LayerStyle? = LayerStyle(
        stroke = ROAD_CASING,
        strokeWidth = ZoomWidth(
            casingFor(MINOR_FAR),
            casingFor(MINOR_NEAR),
        ),
    ),
    // Per-class resolvers; a resolver returning null leaves that class unpainted.
    val landcover: (String) -> LayerStyle? = ::defaultLandcover,
    val landuse: (String) -> LayerStyle? = ::defaultLanduse,
    val road: (String) -> LayerStyle? = ::defaultRoad,
    val aeroway: (String) -> LayerStyle? = ::defaultAeroway,
    /** Admin boundary lines, by `admin_level` as a `class` token. */
    val boundary: (String) -> LayerStyle? = ::defaultBoundary,
    // Labels.
    val place: (String) -> Float? = ::defaultPlace,
    val roadName: Float? = 10f,
    // What fills a polygon and strokes a line whose class no table drew.
    val polygonFallback: LayerStyle? = LayerStyle(
        fill = Color(0x11000000),
    ),
    val lineFallback: LayerStyle? = LayerStyle(
        stroke = Color(0x33000000),
        strokeWidth = ZoomWidth(1.dp),
    ),
) {
    /**
     * The style for one feature of [layer] with the given class (a missing
     * class is looked up as an empty string), or null when nothing paints it.
     */
    fun paint(layer: String, featureClass: String?): LayerStyle? {
        // A null class becomes "", so every resolver must accept an empty token and decide whether
        // an unclassed feature is painted; returning null leaves it unpainted.
        val cls = featureClass ?: ""
        // Only the layers listed here can be painted; any other layer name yields null, and the
        // per-class resolvers are consulted only for landcover, landuse, transportation, aeroway
        // and boundary. Park, water, waterway, building and casing ignore the class entirely, so
        // one style covers every feature in those layers.
        return when (layer) {
            "landcover" -> landcover(cls)
            "landuse" -> landuse(cls)
            "park" -> park
            "water" -> water
            "waterway" -> waterway
            "building" -> building
            "transportation_casing" -> roadCasing
            "transportation" -> road(cls)
            "aeroway" -> aeroway(cls)
            "boundary" -> boundary(cls)
            else -> null
        }
    }

    /**
     * CLASS_AWARE_LAYERS must name the same layers whose branch above calls a resolver; if a layer
     * is added to the when with a resolver but left out of this map, callers reading the map will
     * not know which property to pass as featureClass. Boundary is keyed on admin_level, so its
     * resolver receives that value as the class string.
     */
    companion object {
        /**
         * Which feature property each class-aware layer discriminates its
         * classes on, keyed by layer name.
         */
        val CLASS_AWARE_LAYERS: Map<String, String> = mapOf(
            "aeroway" to "class",
            "boundary" to "admin_level",
            "landcover" to "class",
            "landuse" to "class",
            "transportation" to "class",
        )
    }
}
