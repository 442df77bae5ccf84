/*
 * Tests the home screen as a returning user reaches it through the splash, with location granted
 * at the seeded city unless a test denies it. Helpers read the map's Marker overlays, tap a
 * venue's marker by latitude through the map's own listener, and take the image from a pop-up
 * dialog. The tests then check the venue card, collecting, the sport tiles, search, the person
 * entry and double back against the stub server's seeded venues and accounts. openHome is
 * package-visible and static so that HomeCodesTest reuses it.
 */
package com.app.rockerpark.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.rockerpark.AppTestCase;
import com.app.rockerpark.MainModifyActivity;
import com.app.rockerpark.R;
import com.app.rockerpark.login.LoginModifyActivity;
import com.app.rockerpark.login.WelcomeTwoActivity;
import com.app.rockerpark.personalcenter.PersonalCenterActivity;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.app.rockerpark.venueinfo.VenueInfoActivity;
import com.app.rockerpark.venueinfo.VenueListActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.mylhyl.acp.AcpActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's map, venue card, tiles and entries, from the start the splash leads to. */
public class HomeScreenTest extends AppTestCase {

    @Before
    public void locateUser() {
        allowLocation();
    }

    /** A returning user (guide seen) starts the app; the splash leads to the home screen. */
    static MainModifyActivity openHome() {
        // Marking the guide as seen lets the splash go straight on to home, which follow waits
        // for.
        SharedPreferenceUtils.setFirstGuided(RuntimeEnvironment.getApplication());
        Activity splash = launch(WelcomeTwoActivity.class);
        return (MainModifyActivity) follow(splash, MainModifyActivity.class);
    }

    static BaiduMap map(Activity home) {
        return ((MapView) home.findViewById(R.id.bmapView)).getMap();
    }

    static List<Marker> markers(Activity home) {
        List<Marker> list = new ArrayList<>();
        for (Overlay o : map(home).getOverlays()) {
            // Only Marker overlays are kept; other overlay kinds are skipped.
            if (o instanceof Marker) {
                list.add((Marker) o);
            }
        }
        return list;
    }

    /** Taps the marker of the seeded venue at that latitude and waits for its card. */
    static void tapVenue(MainModifyActivity home, double latitude) {
        // Six markers means every seeded venue is placed; tapping earlier could miss the venue.
        waitUntil(() -> markers(home).size() == 6);
        for (Marker m : markers(home)) {
            // Compared with exact double equality, so the latitude must be given exactly as the
            // marker holds it. With no match, nothing is tapped and the wait below times out.
            if (m.getPosition().latitude == latitude) {
                // Calls the listener the map has registered, the same handler a tap on the marker
                // reaches.
                map(home).getOnMarkerClickListener().onMarkerClick(m);
            }
        }
        waitUntil(() -> home.findViewById(R.id.linear_venue).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mapShowsMyPlaceVenueMarkersAndSportCounts() {
        MainModifyActivity home = openHome();
        waitUntil(() -> markers(home).size() == 6);
        // The location layer holds the stubbed latitude 30.27.
        assertEquals(30.27, map(home).getLocationData().latitude, 1e-9);
        // the first fix centres the map on it
        assertEquals(30.27, map(home).getMapStatus().target.latitude, 1e-9);
        assertEquals(13f, map(home).getMapStatus().zoom, 0);
        // The counts show 0 until the reply arrives, so a nonzero basketball count means it has
        // landed.
        waitUntil(() -> !text(home, R.id.tv_basketball).equals("0"));
        // seeded venues: 4 with basketball, 3 badminton, 1 football, 1 tennis, 2 volleyball
        assertEquals("4", text(home, R.id.tv_basketball));
        assertEquals("3", text(home, R.id.tv_badminton));
        assertEquals("1", text(home, R.id.tv_football));
        assertEquals("1", text(home, R.id.tv_tennis));
        assertEquals("2", text(home, R.id.tv_volleyball));
    }

    @Test
    public void withoutLocationPermissionCountsComeForTheStoredPlace() {
        // Denied before home opens, so home asks through the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainModifyActivity home = openHome();
        // the permission screen asks; the user refuses
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The app-wide next started activity is that permission request; launching it by hand lets
        // the refusal be fed back.
        Activity acp = launch(AcpActivity.class, ask);
        String[] asked = shadowOf(acp).getLastRequestedPermission().requestedPermissions;
        // The result array has one denial for each of the two location permissions.
        acp.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitUntil(() -> !text(home, R.id.tv_basketball).equals("0"));
        assertEquals("4", text(home, R.id.tv_basketball));
        // Counts still arrive, but without a location no venue markers are placed.
        assertTrue(markers(home).isEmpty());
    }

    @Test
    public void homePopUpShowsTheFirstHomeImage() {
        openHome();
        Dialog popUp = shownDialog();
        // The dialog can show before its image is set, so the test waits for a non-null drawable.
        waitUntil(() -> drawableOf(popUp) != null);
    }

    static Drawable drawableOf(Dialog dialog) {
        // Assumes the dialog's content is a single ImageView as its first child; any other layout
        // fails the cast.
        View content = ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((ImageView) content).getDrawable();
    }

    @Test
    public void markerOpensTheVenueCardWithCallAndDetails() {
        MainModifyActivity home = openHome();
        // 30.2741 is the latitude of the seeded venue whose details link carries venuesId 1, as
        // checked at the end.
        tapVenue(home, 30.2741);
        assertEquals("橙星运动中心（西湖店）", text(home, R.id.tv_venue_name));
        assertEquals("浙江省 杭州市", text(home, R.id.tv_district));
        assertEquals("浙江省杭州市西湖区文三路 398 号", text(home, R.id.tv_location_detail));
        assertTrue(text(home, R.id.tv_popularity_value).startsWith("人气："));
        // The type icons follow the venue's sports: the first is shown and the third is gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_type1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_type3).getVisibility());

        click(home, R.id.iv_telephone);
        // The phone tap shows a confirm dialog holding the number; only confirming starts the dial
        // intent.
        Dialog tele = ShadowDialog.getLatestDialog();
        assertEquals("0571-88880001", text(tele, R.id.tv_dialog_title));
        tele.findViewById(R.id.tv_dialog_confirm).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        click(home, R.id.linear_venue_info);
        assertEquals("1", started(home, VenueInfoActivity.class).getStringExtra("venuesId"));
    }

    @Test
    public void collectAndUncollectTheVenue() throws Exception {
        String token = loginAs("13900004001");
        MainModifyActivity home = openHome();
        // the seeded user 1 collects venue 1, so its count differs from the layout's "0人收藏"
        int before = call(token, "/u/whetherCollect?client=app&venuesId=1").getJSONObject("data").getInt("sum");
        // The expected label is read from the server first, so it follows whatever collections are
        // seeded.
        tapVenue(home, 30.2741);
        waitUntil(() -> text(home, R.id.tv_like_count).equals(before + "人收藏"));

        click(home, R.id.tv_like_count);
        waitToast("收藏成功");
        // Once the venue is collected, the label shows the collected state instead of the count.
        assertEquals("已收藏", text(home, R.id.tv_like_count));
        // Each change is checked on the server as well, through this user's collect list.
        assertTrue(reply(token, "/u/collectList?client=app&pageIndex=1").contains("橙星运动中心（西湖店）"));

        click(home, R.id.tv_like_count);
        waitToast("取消收藏成功");
        assertEquals(before + "人收藏", text(home, R.id.tv_like_count));
        assertFalse(reply(token, "/u/collectList?client=app&pageIndex=1").contains("橙星运动中心（西湖店）"));
    }

    @Test
    public void collectWhenLoggedOutOpensLogin() {
        MainModifyActivity home = openHome();
        // 30.208 picks another seeded venue; with no session, the collect tap goes to login.
        tapVenue(home, 30.208);
        click(home, R.id.tv_like_count);
        assertTrue(started(home, LoginModifyActivity.class).getBooleanExtra("message", false));
    }

    @Test
    public void sportTileOpensTheVenueListOfThatSport() {
        MainModifyActivity home = openHome();
        click(home, R.id.linear_tennis);
        // The tennis tile passes sport type 4 to the venue list.
        assertEquals(4, started(home, VenueListActivity.class).getIntExtra("sportsType", 0));
    }

    @Test
    public void regionControlIsOffAndRecentreReturnsToMyPlace() {
        MainModifyActivity home = openHome();
        waitUntil(() -> markers(home).size() == 6);
        // The region control is disabled once the map has its markers.
        assertFalse(home.findViewById(R.id.tv_location).isEnabled());
        // Moves the map away first, so that the recentre has a change to undo.
        map(home).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.0, 121.0)));
        click(home, R.id.iv_reset_location);
        assertEquals(30.27, map(home).getMapStatus().target.latitude, 1e-9);
        assertEquals(120.15, map(home).getMapStatus().target.longitude, 1e-9);
        assertEquals(13f, map(home).getMapStatus().zoom, 0);
    }

    @Test
    public void searchShowsRecommendedVenuesAndSearches() {
        MainModifyActivity home = openHome();
        waitUntil(() -> !text(home, R.id.tv_basketball).equals("0"));
        click(home, R.id.et_search);
        Activity search = follow(home, SearchActivity.class);
        assertEquals("4", text(search, R.id.tv_basketball));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Six recommended venues, one for each seeded venue.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // A manual measure and a layout at 1080×2000 give the list child views, so the first row
        // can be read and tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View first = list.getChildAt(0);
        String name = ((android.widget.TextView) first.findViewById(R.id.tv_venue_name)).getText().toString();
        assertTrue(name.startsWith("橙星"));
        first.performClick();
        // Any of the six seeded venue ids, 1 to 6, is accepted.
        assertTrue(started(search, VenueInfoActivity.class).getStringExtra("venuesId").matches("[1-6]"));

        click(search, R.id.img_serch);
        // An empty search is refused with a toast and opens nothing.
        assertEquals("请输入搜索的内容", lastToast());
        type(search, R.id.et_search, "网球");
        click(search, R.id.img_serch);
        // The typed text reaches the venue list as its message extra, and search finishes itself.
        assertEquals("网球", started(search, VenueListActivity.class).getStringExtra("message"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void personalCenterOpensWhenLoggedInElseLogin() {
        MainModifyActivity home = openHome();
        click(home, R.id.iv_person_info);
        // Logged out, the person entry opens login with the message flag; after loginAs stores a
        // session, the same tap opens the personal centre.
        assertTrue(started(home, LoginModifyActivity.class).getBooleanExtra("message", false));
        loginAs("13900004002");
        click(home, R.id.iv_person_info);
        started(home, PersonalCenterActivity.class);
    }

    @Test
    public void backTwiceExits() {
        MainModifyActivity home = openHome();
        home.onBackPressed();
        // The first back press only warns with a toast and keeps the screen; the second, made
        // right after, finishes it.
        assertEquals("请再按一次退出", lastToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
