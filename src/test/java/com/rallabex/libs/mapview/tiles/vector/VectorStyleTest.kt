/*
 * Checks VectorStyle against the default tables: paint looks up a class table for class-aware
 * layers and returns a single style for the others, place gives label sizes, and callers can swap
 * in their own tables or null out a style. Most tests use one shared default style.
 */
package com.rallabex.libs.mapview.tiles.vector

import androidx.compose.ui.graphics.Color
import kotlin.test.*

class VectorStyleTest {
    private val style = VectorStyle()

    @Test
    fun paintLooksUpTablesOrTheLayersOneStyle() {
        assertEquals(defaultRoad("primary"), style.paint("transportation", "primary"))
        assertEquals(defaultBoundary("2"), style.paint("boundary", "2"))
        // The casing layer takes no class and gets the shared casing style.
        assertEquals(style.roadCasing, style.paint("transportation_casing", null))
        assertNull(style.paint("landuse", null))
        assertNull(style.paint("poi", "cafe"))
    }

    @Test
    fun classAwareLayersAreExactlyTheOnesPaintLooksUp() {
        val seen = mutableListOf<String>()
        // A probe table records each class it is asked for and paints nothing.
        val t: (String) -> LayerStyle? = { seen += it; null }
        val probe = VectorStyle(landcover = t, landuse = t, road = t, aeroway = t, boundary = t)
        val layers = "landcover landuse park water waterway building transportation_casing transportation aeroway boundary"
        // A layer counts only if paint asked the probe once, with exactly that class; clearing
        // first keeps earlier layers from leaking in.
        val looksUp = layers.split(" ").filter { seen.clear(); probe.paint(it, it); seen == listOf(it) }
        assertEquals(looksUp.toSet(), VectorStyle.CLASS_AWARE_LAYERS.keys)
        assertEquals("admin_level", VectorStyle.CLASS_AWARE_LAYERS["boundary"])
    }

    @Test
    fun defaultTablesPaintTheirClassesOnly() {
        val tables = mapOf(
            "wood" to ::defaultLandcover, "residential" to ::defaultLanduse, "minor" to ::defaultRoad,
            "runway" to ::defaultAeroway, "2" to ::defaultBoundary,
        )
        for ((cls, table) in tables) {
            assertNotNull(table(cls), cls)
            // Empty and unknown classes fall to the else branch and give null.
            assertNull(table(""))
            assertNull(table("unknown"))
        }
        assertEquals(15, style.building?.fromZoom)
        val minor = defaultRoad("minor")!!.strokeWidth!!
        val casing = style.roadCasing!!.strokeWidth!!
        assertTrue(defaultRoad("motorway")!!.strokeWidth!!.near > minor.near)
        // The casing must be wider than a minor road at both ends.
        assertTrue(casing.far > minor.far && casing.near > minor.near)
    }

    @Test
    fun placeLabelsRankBySize() {
        assertTrue(style.place("country")!! > style.place("city")!!)
        assertTrue(style.place("city")!! > style.place("village")!!)
        assertNull(style.place("bus_stop"))
    }

    @Test
    fun callersTablesAndNullStylesChangePaint() {
        val mine = LayerStyle(stroke = Color.Red)
        val custom = VectorStyle(road = { if (it == "minor") mine else null })
        assertEquals(mine, custom.paint("transportation", "minor"))
        // A custom table's null is final; paint does not fall back to the default table.
        assertNull(custom.paint("transportation", "motorway"))
        assertNull(style.copy(water = null).paint("water", "lake"))
    }
}
