/*
 * Exercises the map house-finder screen, its filter panel, the building search and the house
 * location map against the local backend. Houses are seeded by posting the add-house form, and the
 * device is placed at 30.2741,120.1551 before each test. The map's markers are read from the Baidu
 * map within a fixed box and tapped with synthesized touch events. Most tests open the screen
 * through a module call whose callback records its answers in plugin.answers. They wait on the
 * main looper for server replies, then check markers, list adapters, the request map or activity
 * results.
 */
package io.dcloud.uniplugin

import android.os.Looper
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.SDKInitializer
import com.quatalio.agentport.view.xtab.XTabLayout
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import io.dcloud.uniplugin.bean.MapFindHouse
import io.dcloud.uniplugin.map.FilterView
import io.dcloud.uniplugin.map.HouseListAdapter
import io.dcloud.uniplugin.map.HouseLocationMapActivity
import io.dcloud.uniplugin.map.MapFindHouseActivity
import io.dcloud.uniplugin.map.MapSearchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import uni.dcloud.io.uniplugin_module.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    @get:Rule val plugin = PluginHost()

    /**
     * Runs before every test, so each MapView the tests inflate finds the SDK already initialized;
     * privacy is agreed first, then initialize is called.
     */
    @Before fun mapAndPlace() {
        // as the app does at start once the user agreed to its privacy terms; the device stands at 演示花园
        SDKInitializer.setAgreePrivacy(RuntimeEnvironment.getApplication(), true)
        SDKInitializer.initialize(RuntimeEnvironment.getApplication())
        System.setProperty("agentport.location", "30.2741,120.1551")
    }

    /**
     * Clears the position so that it does not carry into tests outside this class.
     */
    @After fun noPlace() { System.clearProperty("agentport.location") }

    /** A house stored as the add-house form posts it (with its building's [name] where given). */
    private fun house(building: Int, trade: Int, price: String, name: String = "", area: String = ""): Int {
        // Posts the add-house form directly and returns the new PropertyCode. BuildingName and MJ
        // are appended only when given, so an empty name or area leaves the field out of the body.
        // Title is 房源 plus the price, for example 房源268.
        val c = URL("http://127.0.0.1:${plugin.server.port()}/HouseApi/Property/AddProperty").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.write("BuildingCode=$building&Trade=$trade&Price=$price&PriceUnit=万&Title=房源$price${if (name.isEmpty()) "" else "&BuildingName=$name"}${if (area.isEmpty()) "" else "&MJ=$area"}".toByteArray())
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("Data").getInt("PropertyCode")
    }

    /**
     * The box from 29,119 to 32,122 is wide enough that a building missing from this list was not
     * drawn by the map, rather than being outside the query.
     */
    private fun MapView.markers(): List<Marker> =
        map.getMarkersInBounds(LatLngBounds.Builder().include(LatLng(29.0, 119.0)).include(LatLng(32.0, 122.0)).build())

    private fun MapView.tap(marker: Marker) {
        // Converts the marker's map position to screen pixels through the current projection, so
        // the result matches the camera as it stands after the markers loaded.
        val p = map.projection.toScreenLocation(marker.position)
        val t = SystemClock.uptimeMillis()
        // Down and up share x and a y 4 px above the projected point and come 50 ms apart, so the
        // map reads them as one short tap.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y - 4f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y - 4f, 0))
    }

    @Test
    fun theMapShowsTheStoredHousesByBuildingAndAnswersTheChosenHouse() {
        // Building 5 gets two houses for trade 2 and one for trade 3; building 6, 8 km away, gets
        // one, to show what the map leaves out.
        house(5, 2, "268")
        val newest = house(5, 2, "300")
        house(5, 3, "3500")
        house(6, 2, "180") // 滨江新城, 8 km away
        plugin.module.mapFindHouse(plugin.callback("map"))
        val screen = plugin.launch<MapFindHouseActivity>(plugin.opened()!!)
        val map = screen.findViewById<MapView>(R.id.mvFindHouse)

        // at the device's place the buildings in sight show with their houses on sale
        assertTrue(plugin.await { map.markers().isNotEmpty() })
        // single() fails if building 6 is drawn or if building 5 gets more than one marker; one
        // marker stands for the whole building.
        val marker = map.markers().single()
        val building = marker.extraInfo.getSerializable("MapFindHouse") as MapFindHouse
        assertEquals("演示花园", building.name)
        // Only the two trade-2 houses count as on sale; the trade-3 house is left out. Their
        // average, (268 + 300) / 2 = 284, gives 284万.
        assertEquals(2, building.esfNum)
        assertEquals("284万", building.avgPriceStr)

        // the building tapped: its houses listed, one chosen answers the page's callback
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a while after the screen opened (not a double tap)
        map.tap(marker)
        val list = screen.findViewById<RecyclerView>(R.id.rlMapHouseList)
        // The wait covers both the adapter data and a laid-out row, because performClick needs a
        // child view.
        assertTrue(plugin.await { (list.adapter as HouseListAdapter).data.size == 2 && list.childCount > 0 }) // its two on sale, newest first
        list.getChildAt(0).performClick()
        // The callback is kept alive, so the answer carries the + mark. It holds the chosen
        // house's PropertyCode, here that of the 300 house added last.
        assertEquals(listOf("map+:$newest"), plugin.answers)
    }

    /** With an area range of 50-90 m² chosen on the map, a building's list shows only its houses in that range. */
    @Test
    fun aBuildingsListKeepsTheChosenAreaRange() {
        // Areas of 60 and 120 m² straddle the 50-90 range: one falls inside it, one above it.
        house(5, 2, "268", area = "60")
        house(5, 2, "300", area = "120")
        plugin.module.mapFindHouse(plugin.callback("map"))
        val screen = plugin.launch<MapFindHouseActivity>(plugin.opened()!!)
        val map = screen.findViewById<MapView>(R.id.mvFindHouse)
        assertTrue(plugin.await { map.markers().isNotEmpty() })
        // Sets the bounds on the screen's request map directly, without driving the filter UI; the
        // building's list request then carries them.
        screen.getRequestMap().run { minMJ = "50"; maxMJ = "90" } // as the filter's 50-90 sets them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        map.tap(map.markers().single())
        val list = screen.findViewById<RecyclerView>(R.id.rlMapHouseList)
        assertTrue(plugin.await { list.childCount > 0 })
        // Only the 60 m² house, priced 268, remains in the list.
        assertEquals(listOf("268"), (list.adapter as HouseListAdapter).data.map { it.price })
    }

    @Test
    fun filterOptionsArrivingBeforeTheFiltersAreShownSetTheirDefaultsOnceShown() {
        plugin.module.mapFindHouse(plugin.callback("map"))
        // Builds the screen without visible(), so its views are not yet laid out when the filter
        // options arrive.
        val controller = Robolectric.buildActivity(MapFindHouseActivity::class.java, plugin.opened()).create().start().resume()
        // A condition that never holds makes await just run ten rounds of looper and sleep,
        // letting the options reply land.
        plugin.await(10) { false } // the options arrive while the screen is not yet laid out
        val screen = controller.visible().get()
        plugin.await(5) { false }
        val more = screen.findViewById<ViewGroup>(R.id.llMore)
        // The first option in the llMore group reads 有效, which shows the defaults were applied
        // once the views existed.
        assertEquals("有效", (more.getChildAt(0) as TextView).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawing view copies itself into a bitmap to draw on
    fun aShapeClosedOnTheOtherTabNoLongerLimitsTheFirst() {
        // There is one building on sale, so the markers coming back on tab 0 prove the closed
        // shape no longer limits that tab.
        house(5, 2, "268")
        plugin.module.mapFindHouse(plugin.callback("map"))
        val screen = plugin.launch<MapFindHouseActivity>(plugin.opened()!!)
        val map = screen.findViewById<MapView>(R.id.mvFindHouse)
        assertTrue(plugin.await { map.markers().isNotEmpty() })

        // a shape drawn in a corner, away from the building, on sale
        screen.findViewById<View>(R.id.llDrawCircleFindHouse).performClick()
        // Lets the screen switch into drawing mode before the pen view receives any touches.
        plugin.await(5) { false }
        val pen = screen.findViewById<View>(R.id.fhView)
        val t = SystemClock.uptimeMillis()
        // Three events 50 ms apart: down at (5,5), a move to (80,5) and up at (5,80), tracing a
        // small shape in the top-left corner.
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 5f).forEachIndexed { i, (action, x) ->
            pen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, if (i == 2) 80f else 5f, 0))
        }
        // still drawing, the rent tab shown and the drawing closed there; back on sale the building shows again
        val tabs = screen.findViewById<XTabLayout>(R.id.xTabScreenLayout)
        // Tab 1 is the rent tab; the drawing is closed there and must also stop limiting tab 0.
        tabs.getTabAt(1)!!.select()
        screen.findViewById<View>(R.id.ivMapQuanClose).performClick()
        tabs.getTabAt(0)!!.select()
        assertTrue(plugin.await { map.markers().isNotEmpty() })
    }

    @Test
    fun aPresetPriceTappedAfterATypedRangeIsThePriceFilterChosen() {
        plugin.module.mapFindHouse(plugin.callback("map"))
        val screen = plugin.launch<MapFindHouseActivity>(plugin.opened()!!)
        // Clicking the price FilterView expands its panel, whose rvPrice list holds one row per
        // filter group.
        val price = screen.findViewById<FilterView>(R.id.llPrice)
        price.performClick()
        val rows = price.expandedView.findViewById<RecyclerView>(R.id.rvPrice)
        // The chip lists fill from the server's options, so the test waits until the first row has
        // more than one chip.
        assertTrue(plugin.await { (rows.getChildAt(0)?.findViewById<RecyclerView>(R.id.recyclerViewItem)?.childCount ?: 0) > 1 })

        // 售价: a typed range 100-300万, then the preset 100万以下 tapped instead, then 确定
        val sale = rows.getChildAt(0)
        // The typed minimum and maximum are set before the preset chip is tapped; the check is
        // that the later tap wins over the typed range.
        sale.findViewById<EditText>(R.id.editMinFloor).setText("100")
        sale.findViewById<EditText>(R.id.editMaxFloor).setText("300")
        sale.findViewById<RecyclerView>(R.id.recyclerViewItem).getChildAt(1).performClick()
        price.expandedView.findViewById<View>(R.id.tvPriceSubmit).performClick()
        // The filter's label shows the preset's text, not the typed 100-300 range.
        assertEquals("100万以下", price.txtName.text.toString())
    }

    /** 面积: a single area the server offers (90平) chosen, then the range 50-90平 instead: the range alone is sent. */
    @Test
    fun anAreaRangeChosenAfterASingleAreaIsSentAlone() {
        // Appends a 90平 choice to the MJ option's SubParam in the server's data before the screen
        // fetches its options, so the choice appears as the chip at index 4 of the area row.
        plugin.server.data.getAsJsonObject("options").getAsJsonObject("GetPropertyListOptions").getAsJsonArray("Options")
            .map { it.asJsonObject }.single { it.get("Value").asString == "MJ" }.getAsJsonArray("SubParam")
            .add(JsonParser.parseString("""{"Text": "90平", "Value": "90"}"""))
        plugin.module.mapFindHouse(plugin.callback("map"))
        val screen = plugin.launch<MapFindHouseActivity>(plugin.opened()!!)
        val price = screen.findViewById<FilterView>(R.id.llPrice)
        price.performClick()
        val rows = price.expandedView.findViewById<RecyclerView>(R.id.rvPrice)
        // Row index 2 is the area group. The lambda looks the chip up afresh on every call because
        // the panel is closed and reopened between taps.
        val area = { chip: Int -> rows.getChildAt(2).findViewById<RecyclerView>(R.id.recyclerViewItem).getChildAt(chip) } // 售价, 户型, 面积
        // More than four chips means the appended 90平 chip has arrived.
        assertTrue(plugin.await { (rows.getChildAt(2)?.findViewById<RecyclerView>(R.id.recyclerViewItem)?.childCount ?: 0) > 4 })
        area(4).performClick() // 90平
        price.expandedView.findViewById<View>(R.id.tvPriceSubmit).performClick()
        // Reopens the panel and lets it lay out before the choice is changed.
        price.performClick()
        plugin.await(5) { false }
        area(4).performClick() // 90平 off
        area(2).performClick() // 50-90平
        price.expandedView.findViewById<View>(R.id.tvPriceSubmit).performClick()
        // Once the 50-90 range is chosen, the single-area field mJ reads -1 while minMJ and maxMJ
        // carry 50 and 90, so only the range goes into the request.
        assertEquals(listOf("-1", "50", "90"), screen.getRequestMap().run { listOf(mJ, minMJ, maxMJ) })
    }

    @Test
    fun aBuildingSearchedByNameIsAnsweredToTheMapAsItsPlace() {
        // Both houses carry building names so the search can match by name; the house with another
        // name must not match.
        house(5, 2, "268", "演示花园")
        house(6, 2, "180", "滨江新城")
        plugin.module.mapFindHouse(plugin.callback("map"))
        val screen = plugin.launch<MapFindHouseActivity>(plugin.opened()!!)
        screen.findViewById<View>(R.id.llSearchLayout).performClick()
        // opened() picks up the search screen that the tap on the search bar started.
        val search = plugin.launch<MapSearchActivity>(plugin.opened()!!)
        search.findViewById<EditText>(R.id.etMapSearch).setText("演示花园")
        search.findViewById<View>(R.id.tvMapSearch).performClick()

        // the building of that name, with its house on sale; the one chosen goes back to the map as its place
        val list = search.findViewById<RecyclerView>(R.id.rlvMapSearchList)
        // Exactly one row means only 演示花园 matched.
        assertTrue(plugin.await { list.childCount == 1 })
        assertEquals("演示花园", list.getChildAt(0).findViewById<TextView>(R.id.tvMapSearchName).text.toString())
        // 1在售 counts building 5's single house on sale.
        assertEquals("1在售", list.getChildAt(0).findViewById<TextView>(R.id.tvMapNum).text.toString())
        list.getChildAt(0).performClick()
        // The tap closes the search with RESULT_OK and hands back the building's position as a
        // LatLng extra, the same point the device stands at.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals(LatLng(30.2741, 120.1551), shadowOf(search).resultIntent.getParcelableExtra<LatLng>("LatLng"))
    }

    @Test
    fun theSurroundingsMapShowsTheHouseUnderItsBuildingsName() {
        // The title bar takes the name passed in, and the map gets a marker at the given
        // coordinates.
        plugin.module.jumpToHouseLocationMap(30.2741, 120.1551, "演示花园")
        val screen = plugin.launch<HouseLocationMapActivity>(plugin.opened()!!)
        assertEquals("演示花园", screen.findViewById<TextView>(R.id.textBar).text.toString())
        val map = screen.findViewById<MapView>(R.id.mapView)
        // singleOrNull stays null until exactly one marker exists, so the wait also fails if extra
        // markers are drawn.
        assertTrue(plugin.await { map.markers().singleOrNull()?.position == LatLng(30.2741, 120.1551) })
        screen.findViewById<View>(R.id.relativeLayoutBack).performClick()
        // The back control finishes the screen at once, without a looper turn.
        assertTrue(screen.isFinishing)
    }
}
